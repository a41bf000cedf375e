/*
 * Holds typed references to the views of the rectangle_banner_layout layout: a frame layout for an
 * ad, a relative layout for a loading shimmer and an included layout reached through its own
 * binding class. bind resolves the three children by id, hands the included one to
 * AdShimmerForNativeAdBinding.bind, and then builds the holder; a missing child ends in an
 * exception naming its id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class RectangleBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adaptiveAd;

  @NonNull
  public final RelativeLayout parentShimmerLoading;

  @NonNull
  public final AdShimmerForNativeAdBinding parentShimmerLoadingNativeAdapter;

  /**
   * Same object as rootView and getRoot, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout root;

  private RectangleBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adaptiveAd, @NonNull RelativeLayout parentShimmerLoading,
      @NonNull AdShimmerForNativeAdBinding parentShimmerLoadingNativeAdapter,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.adaptiveAd = adaptiveAd;
    this.parentShimmerLoading = parentShimmerLoading;
    this.parentShimmerLoadingNativeAdapter = parentShimmerLoadingNativeAdapter;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rectangle_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adaptive_ad;
      FrameLayout adaptiveAd = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAd == null) {
        break missingId;
      }

      id = R.id.parent_shimmer_loading;
      RelativeLayout parentShimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (parentShimmerLoading == null) {
        break missingId;
      }

      id = R.id.parent_shimmer_loading_native_adapter;
      // Typed as plain View because it is only handed on to the nested binding's bind.
      View parentShimmerLoadingNativeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (parentShimmerLoadingNativeAdapter == null) {
        break missingId;
      }
      // Runs only after the nested root was found; what is checked inside that nested layout is
      // left to AdShimmerForNativeAdBinding.
      AdShimmerForNativeAdBinding binding_parentShimmerLoadingNativeAdapter = AdShimmerForNativeAdBinding.bind(parentShimmerLoadingNativeAdapter);

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RectangleBannerLayoutBinding((ConstraintLayout) rootView, adaptiveAd,
          parentShimmerLoading, binding_parentShimmerLoadingNativeAdapter, root);
    }
    // Reached only by a break, with id naming the first of the three children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
