/*
 * Wraps the medium_rectangle_banner layout, whose ConstraintLayout root is the only view it keeps.
 * Bind looks up no children, so any view of that root type can be bound.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.recorder.best.R;

public final class MediumRectangleBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MediumRectangleBannerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_rectangle_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleBannerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new MediumRectangleBannerBinding((ConstraintLayout) rootView);
  }
}
