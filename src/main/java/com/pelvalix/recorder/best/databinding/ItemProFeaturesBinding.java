/*
 * Gives typed access to the item_pro_features layout: two image views, one text view and the
 * ConstraintLayout root. Instances come only from bind, which the inflate overloads call after
 * building the view tree, so every instance holds all three children.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ItemProFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCheckedFree;

  @NonNull
  public final ImageView imageCheckedPro;

  @NonNull
  public final TextView tvFeatureName;

  private ItemProFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheckedFree, @NonNull ImageView imageCheckedPro,
      @NonNull TextView tvFeatureName) {
    this.rootView = rootView;
    this.imageCheckedFree = imageCheckedFree;
    this.imageCheckedPro = imageCheckedPro;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pro_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if imageCheckedPro is absent, the break happens
    // with id still set to R.id.imageCheckedPro, and getResourceName turns it into a name of the
    // form package:id/imageCheckedPro for the exception message.
    missingId: {
      id = R.id.imageCheckedFree;
      ImageView imageCheckedFree = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckedFree == null) {
        break missingId;
      }

      id = R.id.imageCheckedPro;
      ImageView imageCheckedPro = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckedPro == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      return new ItemProFeaturesBinding((ConstraintLayout) rootView, imageCheckedFree,
          imageCheckedPro, tvFeatureName);
    }
    // Reaching here means a break fired. An unchecked NullPointerException, not a checked
    // exception, signals a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
