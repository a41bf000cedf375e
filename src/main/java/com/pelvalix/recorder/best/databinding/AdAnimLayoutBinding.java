/*
 * Gives the ad_anim_layout layout typed fields. The RelativeLayout root carries a
 * ShimmerFrameLayout from the Facebook shimmer library, an app icon image and a title text view.
 * inflate always ends in bind, which looks up those three children and takes the root itself as
 * shimmerRelativeParent. It constructs the binding only when all three are present, so rootView
 * and shimmerRelativeParent are the same object. Otherwise it throws, naming the first missing id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvalix.recorder.best.R;

public final class AdAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout bannerShinnerId;

  @NonNull
  public final ImageView ivAppIconLoader;

  /**
   * The root view itself, not found by id; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout shimmerRelativeParent;

  @NonNull
  public final TextView tvShimmerAdTitle;

  private AdAnimLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout bannerShinnerId, @NonNull ImageView ivAppIconLoader,
      @NonNull RelativeLayout shimmerRelativeParent, @NonNull TextView tvShimmerAdTitle) {
    this.rootView = rootView;
    this.bannerShinnerId = bannerShinnerId;
    this.ivAppIconLoader = ivAppIconLoader;
    this.shimmerRelativeParent = shimmerRelativeParent;
    this.tvShimmerAdTitle = tvShimmerAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAnimLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.banner_shinner_id;
      // findChildViewById looks only below the root's direct children and yields null on no match.
      // That null is what triggers the break.
      ShimmerFrameLayout bannerShinnerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerShinnerId == null) {
        break missingId;
      }

      id = R.id.iv_app_icon_loader;
      ImageView ivAppIconLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIconLoader == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.iv_app_icon_loader. This is harmless because the
      // cast cannot reach the break, although a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout shimmerRelativeParent = (RelativeLayout) rootView;

      id = R.id.tv_shimmer_ad_title;
      TextView tvShimmerAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerAdTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new AdAnimLayoutBinding((RelativeLayout) rootView, bannerShinnerId, ivAppIconLoader,
          shimmerRelativeParent, tvShimmerAdTitle);
    }
    // For example, a layout without tv_shimmer_ad_title yields a message ending in
    // ":id/tv_shimmer_ad_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
