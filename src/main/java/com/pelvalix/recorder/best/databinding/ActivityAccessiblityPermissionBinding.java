/*
 * Holds the inflated root and two ConstraintLayout children of activity_accessiblity_permission.
 * Both inflate overloads inflate without attaching, add the root to the parent by hand when asked,
 * and pass it to bind. bind looks the children up by id and throws if one is absent.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Typed handles to the allow and don't-allow buttons of activity_accessiblity_permission.
 */
public final class ActivityAccessiblityPermissionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the given view to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentAllowingAccessPermission;

  @NonNull
  public final ConstraintLayout parentDontAllowPermission;

  private ActivityAccessiblityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentAllowingAccessPermission,
      @NonNull ConstraintLayout parentDontAllowPermission) {
    this.rootView = rootView;
    this.parentAllowingAccessPermission = parentAllowingAccessPermission;
    this.parentDontAllowPermission = parentDontAllowPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessiblityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessiblityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs;
    // inflating attached would return the parent instead. attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_accessiblity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the two ids in field order and stops at the first missing one.
   */
  @NonNull
  public static ActivityAccessiblityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_allowing_access_permission;
      // findChildViewById searches the root's descendants. A null result leaves id naming the
      // missing view for the message below.
      ConstraintLayout parentAllowingAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (parentAllowingAccessPermission == null) {
        break missingId;
      }

      id = R.id.parent_dont_allow_permission;
      ConstraintLayout parentDontAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (parentDontAllowPermission == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAccessiblityPermissionBinding((ConstraintLayout) rootView,
          parentAllowingAccessPermission, parentDontAllowPermission);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
