/*
 * Gives the ad_shimmer_for_native_ad layout typed fields. Its views are named for the parts of a
 * native ad: advertiser, app icon, body, call to action, headline, price, star rating and store.
 * The layout also has a ShimmerFrameLayout, two LinearLayouts and a test_ad label. inflate always
 * ends in bind, which resolves twelve child ids in field order and takes the root itself as
 * shimmerRelativeParent. bind builds the instance only when all twelve succeed. The class sets no
 * content on any view; it only holds references, so every public field is non-null on any
 * instance.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvalix.recorder.best.R;

public final class AdShimmerForNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adPrice;

  /**
   * Unlike the neighbouring ad fields, this is a RatingBar. The layout must declare ad_stars as a
   * RatingBar or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * Uses the same app-wide id constant as AdAnimLayoutBinding. Each binding searches only its own
   * inflated tree, so the two never pick up each other's view.
   */
  @NonNull
  public final ShimmerFrameLayout bannerShinnerId;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The root view itself, not a child; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout shimmerRelativeParent;

  @NonNull
  public final TextView testAd;

  @NonNull
  public final LinearLayout yes;

  private AdShimmerForNativeAdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull TextView adCallToAction, @NonNull TextView adHeadline, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull ShimmerFrameLayout bannerShinnerId, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout shimmerRelativeParent, @NonNull TextView testAd,
      @NonNull LinearLayout yes) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.bannerShinnerId = bannerShinnerId;
    this.linearLayout3 = linearLayout3;
    this.shimmerRelativeParent = shimmerRelativeParent;
    this.testAd = testAd;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static AdShimmerForNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdShimmerForNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching goes through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_shimmer_for_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdShimmerForNativeAdBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      // findChildViewById checks the subtrees under each direct child of the root and returns the
      // first match. It never checks the root itself, and it returns null when no view has the id.
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.banner_shinner_id;
      // The ShimmerFrameLayout comes from the Facebook shimmer library; the binding only keeps the
      // reference.
      ShimmerFrameLayout bannerShinnerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerShinnerId == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, so the root is taken by cast. id keeps
      // R.id.linearLayout3, which is never reported because this step has no break.
      RelativeLayout shimmerRelativeParent = (RelativeLayout) rootView;

      id = R.id.test_ad;
      TextView testAd = ViewBindings.findChildViewById(rootView, id);
      if (testAd == null) {
        break missingId;
      }

      id = R.id.yes;
      LinearLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root is cast again here, so
      // rootView and shimmerRelativeParent hold one object.
      return new AdShimmerForNativeAdBinding((RelativeLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adPrice, adStars, adStore, bannerShinnerId,
          linearLayout3, shimmerRelativeParent, testAd, yes);
    }
    // The reported id is the first one missing in field order. For example, with both ad_price and
    // yes absent, the message ends in ":id/ad_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
