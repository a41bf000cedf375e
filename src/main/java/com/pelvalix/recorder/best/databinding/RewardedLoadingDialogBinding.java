/*
 * Holds typed references to the views of the rewarded_loading_dialog layout, whose root is a
 * CardView: two image views, a linear layout, a progress bar and two nested card views. Callers
 * inflate the layout or pass an existing root to bind, which resolves the six children by id in a
 * fixed order. The holder is built only when every child is found, so all public fields are
 * non-null; otherwise bind throws with the name of the first absent id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class RewardedLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView compressIcon;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ProgressBar progressAd;

  @NonNull
  public final CardView upgradeBtn;

  @NonNull
  public final CardView watchAd;

  private RewardedLoadingDialogBinding(@NonNull CardView rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView compressIcon, @NonNull LinearLayout layout1,
      @NonNull ProgressBar progressAd, @NonNull CardView upgradeBtn, @NonNull CardView watchAd) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.compressIcon = compressIcon;
    this.layout1 = layout1;
    this.progressAd = progressAd;
    this.upgradeBtn = upgradeBtn;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardedLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here; the addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rewarded_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardedLoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing child; a layout
    // lacking both progressAd and watchAd reports progressAd.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.compressIcon;
      ImageView compressIcon = ViewBindings.findChildViewById(rootView, id);
      if (compressIcon == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.progressAd;
      ProgressBar progressAd = ViewBindings.findChildViewById(rootView, id);
      if (progressAd == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      CardView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      id = R.id.watchAd;
      CardView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type shows up only after all six children
      // were found.
      return new RewardedLoadingDialogBinding((CardView) rootView, closeBtn, compressIcon, layout1,
          progressAd, upgradeBtn, watchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
