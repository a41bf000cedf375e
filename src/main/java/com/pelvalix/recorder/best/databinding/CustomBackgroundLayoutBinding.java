/*
 * Binding for custom_background_layout, which exposes only its root FrameLayout and no child
 * views. inflate builds the layout and bind wraps its root, so getRoot returns the very view
 * passed to bind.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.recorder.best.R;

public final class CustomBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomBackgroundLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBackgroundLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. It turns a null root into a
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout or a subclass of it throws ClassCastException.
    return new CustomBackgroundLayoutBinding((FrameLayout) rootView);
  }
}
