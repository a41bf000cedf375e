/*
 * Wraps an inflated dialog_notification_permission layout and exposes six of its child views as
 * final fields, so callers read them directly instead of looking them up each time. Both inflate
 * overloads end in bind, and a caller that already has the root view can call bind alone. bind
 * finds each child by resource ID in a fixed order and builds the object only when every lookup
 * succeeds. After construction nothing changes, and getRoot returns the same view that bind was
 * given.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout denyNotifPermissionDialogParent;

  @NonNull
  public final ImageView ivNotifPermissionTop;

  @NonNull
  public final ConstraintLayout okayNotifPermissionDialogParent;

  @NonNull
  public final CardView parentCameraPermissionCard;

  @NonNull
  public final TextView tvNotifPermissionDescp;

  @NonNull
  public final TextView tvNotifPermissionTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout denyNotifPermissionDialogParent,
      @NonNull ImageView ivNotifPermissionTop,
      @NonNull ConstraintLayout okayNotifPermissionDialogParent,
      @NonNull CardView parentCameraPermissionCard, @NonNull TextView tvNotifPermissionDescp,
      @NonNull TextView tvNotifPermissionTitle) {
    this.rootView = rootView;
    this.denyNotifPermissionDialogParent = denyNotifPermissionDialogParent;
    this.ivNotifPermissionTop = ivNotifPermissionTop;
    this.okayNotifPermissionDialogParent = okayNotifPermissionDialogParent;
    this.parentCameraPermissionCard = parentCameraPermissionCard;
    this.tvNotifPermissionDescp = tvNotifPermissionDescp;
    this.tvNotifPermissionTitle = tvNotifPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root, which is the view to show or attach. Every field is a view found
    // beneath it.
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false stops it from
    // attaching the root. If it attached, inflate would return the parent instead of the root that
    // bind expects. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID that failed, so the exception names the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the throw.
    // Lookups run in the order listed, so if both the image and the title are absent, the image's
    // ID is the one reported.
    missingId: {
      id = R.id.deny_notif_permission_dialog_parent;
      ConstraintLayout denyNotifPermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (denyNotifPermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.iv_notif_permission_top;
      ImageView ivNotifPermissionTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifPermissionTop == null) {
        break missingId;
      }

      id = R.id.okay_notif_permission_dialog_parent;
      ConstraintLayout okayNotifPermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (okayNotifPermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.parent_camera_permission_card;
      CardView parentCameraPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCameraPermissionCard == null) {
        break missingId;
      }

      id = R.id.tv_notif_permission_descp;
      TextView tvNotifPermissionDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifPermissionDescp == null) {
        break missingId;
      }

      id = R.id.tv_notif_permission_title;
      TextView tvNotifPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifPermissionTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout. Any other root type fails this cast
      // with ClassCastException.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView,
          denyNotifPermissionDialogParent, ivNotifPermissionTop, okayNotifPermissionDialogParent,
          parentCameraPermissionCard, tvNotifPermissionDescp, tvNotifPermissionTitle);
    }
    // getResourceName returns the full name, such as
    // "com.pelvalix.recorder.best:id/tv_notif_permission_title", so the message says exactly which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
