/*
 * Holds typed references to the views of the purchases screen layout, so callers reach them as
 * fields instead of doing their own id lookups. Both inflate overloads create the layout and hand
 * its root to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind finds each required view by id in a fixed order, wraps seven feature rows in nested
 * ItemProFeaturesBinding objects, and passes everything to the private constructor in one call.
 * When any lookup fails it throws instead of returning, so an existing instance has every field
 * set.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvalix.recorder.best.R;

/**
 * Every field is final and set once by the constructor, so an instance keeps pointing at the one
 * view tree it was bound to; inflating again produces a new instance with new views.
 */
public final class ActivityPurchasesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout containerBottomTextViews;

  @NonNull
  public final NestedScrollView containerMiddle;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ImageView iconStarFree;

  @NonNull
  public final ImageView iconStarPro;

  @NonNull
  public final TextView imgProText;

  /**
   * One of seven fields typed as ItemProFeaturesBinding rather than View: the row's child views
   * are reached through this nested object, which bind builds from the view found under this id.
   */
  @NonNull
  public final ItemProFeaturesBinding layoutAdText;

  @NonNull
  public final ConstraintLayout layoutAppFeatures;

  @NonNull
  public final ShimmerFrameLayout layoutBtnShimmer;

  @NonNull
  public final ConstraintLayout layoutFree;

  @NonNull
  public final MaterialCardView layoutHeader;

  @NonNull
  public final ItemProFeaturesBinding layoutHiResRecording;

  @NonNull
  public final ItemProFeaturesBinding layoutHidePopUp;

  @NonNull
  public final ItemProFeaturesBinding layoutNoAds;

  @NonNull
  public final ConstraintLayout layoutPackages;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final ItemProFeaturesBinding layoutRecordScreen;

  @NonNull
  public final ItemProFeaturesBinding layoutRemoveWaterMark;

  @NonNull
  public final ItemProFeaturesBinding layoutTrimVideo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View overLay;

  @NonNull
  public final RadioButton radioButtonMonthly;

  @NonNull
  public final RadioButton radioButtonWeekly;

  @NonNull
  public final RadioButton radioButtonYearly;

  /**
   * Found by searching from rootView, like the three radio buttons, which are held in their own
   * fields rather than reached through this group.
   */
  @NonNull
  public final RadioGroup radioGroupOffers;

  @NonNull
  public final TextView subscriptionDetailTv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null. Eight parameters are TextView, seven are ItemProFeaturesBinding and
   * seven are ConstraintLayout, so a swap in the argument order at the call in bind still compiles
   * and binds the wrong view to a field; keep both lists in the same order.
   */
  private ActivityPurchasesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImageView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull ConstraintLayout containerBottomTextViews, @NonNull NestedScrollView containerMiddle,
      @NonNull ConstraintLayout containerTop, @NonNull ImageView iconStarFree,
      @NonNull ImageView iconStarPro, @NonNull TextView imgProText,
      @NonNull ItemProFeaturesBinding layoutAdText, @NonNull ConstraintLayout layoutAppFeatures,
      @NonNull ShimmerFrameLayout layoutBtnShimmer, @NonNull ConstraintLayout layoutFree,
      @NonNull MaterialCardView layoutHeader, @NonNull ItemProFeaturesBinding layoutHiResRecording,
      @NonNull ItemProFeaturesBinding layoutHidePopUp, @NonNull ItemProFeaturesBinding layoutNoAds,
      @NonNull ConstraintLayout layoutPackages, @NonNull ConstraintLayout layoutPro,
      @NonNull ItemProFeaturesBinding layoutRecordScreen,
      @NonNull ItemProFeaturesBinding layoutRemoveWaterMark,
      @NonNull ItemProFeaturesBinding layoutTrimVideo, @NonNull View overLay,
      @NonNull RadioButton radioButtonMonthly, @NonNull RadioButton radioButtonWeekly,
      @NonNull RadioButton radioButtonYearly, @NonNull RadioGroup radioGroupOffers,
      @NonNull TextView subscriptionDetailTv, @NonNull TextView textView,
      @NonNull TextView tvFeatures, @NonNull TextView tvFree, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPro, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.containerBottomTextViews = containerBottomTextViews;
    this.containerMiddle = containerMiddle;
    this.containerTop = containerTop;
    this.iconStarFree = iconStarFree;
    this.iconStarPro = iconStarPro;
    this.imgProText = imgProText;
    this.layoutAdText = layoutAdText;
    this.layoutAppFeatures = layoutAppFeatures;
    this.layoutBtnShimmer = layoutBtnShimmer;
    this.layoutFree = layoutFree;
    this.layoutHeader = layoutHeader;
    this.layoutHiResRecording = layoutHiResRecording;
    this.layoutHidePopUp = layoutHidePopUp;
    this.layoutNoAds = layoutNoAds;
    this.layoutPackages = layoutPackages;
    this.layoutPro = layoutPro;
    this.layoutRecordScreen = layoutRecordScreen;
    this.layoutRemoveWaterMark = layoutRemoveWaterMark;
    this.layoutTrimVideo = layoutTrimVideo;
    this.overLay = overLay;
    this.radioButtonMonthly = radioButtonMonthly;
    this.radioButtonWeekly = radioButtonWeekly;
    this.radioButtonYearly = radioButtonYearly;
    this.radioGroupOffers = radioGroupOffers;
    this.subscriptionDetailTv = subscriptionDetailTv;
    this.textView = textView;
    this.tvFeatures = tvFeatures;
    this.tvFree = tvFree;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPro = tvPro;
    this.tvTerms = tvTerms;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast; this is the view a caller adds to a window or hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params from the root element's layout
   * attributes, and the returned root is not attached anywhere; the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly; with a null parent and true this throws NullPointerException before
   * bind runs.
   */
  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type from the root element's layout attributes without adding the view; the add is done
    // separately just below so it can depend on attachToParent.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown while the root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the listed order and stops at the first one not
   * found. Example: if layoutHidePopUp is absent, the lookups before it succeed, id then holds
   * R.id.layoutHidePopUp, the block is left, every view found so far is dropped, and the method
   * throws with that id's resource name. The order only decides which id is reported when several
   * are missing.
   */
  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, at the break, it still holds the id that
      // failed; the code after the block reads it.
      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.containerBottomTextViews;
      ConstraintLayout containerBottomTextViews = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomTextViews == null) {
        break missingId;
      }

      id = R.id.containerMiddle;
      NestedScrollView containerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = R.id.containerTop;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.iconStarFree;
      ImageView iconStarFree = ViewBindings.findChildViewById(rootView, id);
      if (iconStarFree == null) {
        break missingId;
      }

      id = R.id.iconStarPro;
      ImageView iconStarPro = ViewBindings.findChildViewById(rootView, id);
      if (iconStarPro == null) {
        break missingId;
      }

      id = R.id.imgProText;
      TextView imgProText = ViewBindings.findChildViewById(rootView, id);
      if (imgProText == null) {
        break missingId;
      }

      id = R.id.layoutAdText;
      // Feature rows are first found as plain View; the wrapping below runs only after the null
      // check, so the nested bind is never given null.
      View layoutAdText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdText == null) {
        break missingId;
      }
      // Only the wrapper is kept; the plain View local is not passed to the constructor.
      ItemProFeaturesBinding binding_layoutAdText = ItemProFeaturesBinding.bind(layoutAdText);

      id = R.id.layoutAppFeatures;
      ConstraintLayout layoutAppFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppFeatures == null) {
        break missingId;
      }

      id = R.id.layoutBtnShimmer;
      ShimmerFrameLayout layoutBtnShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnShimmer == null) {
        break missingId;
      }

      id = R.id.layoutFree;
      ConstraintLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      MaterialCardView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHiResRecording;
      View layoutHiResRecording = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiResRecording == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutHiResRecording = ItemProFeaturesBinding.bind(layoutHiResRecording);

      id = R.id.layoutHidePopUp;
      View layoutHidePopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidePopUp == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutHidePopUp = ItemProFeaturesBinding.bind(layoutHidePopUp);

      id = R.id.layoutNoAds;
      View layoutNoAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAds == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutNoAds = ItemProFeaturesBinding.bind(layoutNoAds);

      id = R.id.layoutPackages;
      ConstraintLayout layoutPackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackages == null) {
        break missingId;
      }

      id = R.id.layoutPro;
      ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layoutRecordScreen;
      View layoutRecordScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordScreen == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutRecordScreen = ItemProFeaturesBinding.bind(layoutRecordScreen);

      id = R.id.layoutRemoveWaterMark;
      View layoutRemoveWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveWaterMark == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutRemoveWaterMark = ItemProFeaturesBinding.bind(layoutRemoveWaterMark);

      id = R.id.layoutTrimVideo;
      View layoutTrimVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimVideo == null) {
        break missingId;
      }
      ItemProFeaturesBinding binding_layoutTrimVideo = ItemProFeaturesBinding.bind(layoutTrimVideo);

      id = R.id.overLay;
      View overLay = ViewBindings.findChildViewById(rootView, id);
      if (overLay == null) {
        break missingId;
      }

      id = R.id.radioButtonMonthly;
      RadioButton radioButtonMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMonthly == null) {
        break missingId;
      }

      id = R.id.radioButtonWeekly;
      RadioButton radioButtonWeekly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeekly == null) {
        break missingId;
      }

      id = R.id.radioButtonYearly;
      RadioButton radioButtonYearly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYearly == null) {
        break missingId;
      }

      id = R.id.radioGroupOffers;
      RadioGroup radioGroupOffers = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOffers == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailTv;
      TextView subscriptionDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvFeatures;
      TextView tvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatures == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // makes this throw ClassCastException rather than the missing-view exception.
      return new ActivityPurchasesBinding((ConstraintLayout) rootView, bgImageView, btnClose,
          btnContinue, containerBottomTextViews, containerMiddle, containerTop, iconStarFree,
          iconStarPro, imgProText, binding_layoutAdText, layoutAppFeatures, layoutBtnShimmer,
          layoutFree, layoutHeader, binding_layoutHiResRecording, binding_layoutHidePopUp,
          binding_layoutNoAds, layoutPackages, layoutPro, binding_layoutRecordScreen,
          binding_layoutRemoveWaterMark, binding_layoutTrimVideo, overLay, radioButtonMonthly,
          radioButtonWeekly, radioButtonYearly, radioGroupOffers, subscriptionDetailTv, textView,
          tvFeatures, tvFree, tvPrivacyPolicy, tvPro, tvTerms);
    }
    // Turns the numeric id into its resource name, a string of the form package:id/entry; for a
    // missing tvTerms the entry part is tvTerms, so the message names the view as it appears in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it leaves bind, and through it either inflate
    // overload, without any throws clause; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
