/*
 * Resolves the views of the activity_intro layout: a ViewPager, text views, an ImageView, frame
 * and relative layout containers, and the views bound through AdShimmerForNativeAdBinding. inflate
 * builds the view tree and hands its root to bind, which looks up each id in order and stops at
 * the first one that is absent. The nested binding is created only after its host view is found.
 * The object is built only once every lookup and the nested bind have returned, so no field is
 * ever null.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvalix.recorder.best.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ConstraintLayout confirmNextBtn;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final ImageView ivProgressRepresenter;

  @NonNull
  public final RelativeLayout mainAdLayoutContainer;

  @NonNull
  public final TextView nextBtnTv;

  @NonNull
  public final ViewPager screenViewpager;

  /**
   * Binding for the subtree under shimmer_native_ad, built by passing that view to
   * AdShimmerForNativeAdBinding.bind.
   */
  @NonNull
  public final AdShimmerForNativeAdBinding shimmerNativeAd;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAd,
      @NonNull ConstraintLayout confirmNextBtn, @NonNull ConstraintLayout containerMain,
      @NonNull TextView introDescription, @NonNull TextView introTitle,
      @NonNull ImageView ivProgressRepresenter, @NonNull RelativeLayout mainAdLayoutContainer,
      @NonNull TextView nextBtnTv, @NonNull ViewPager screenViewpager,
      @NonNull AdShimmerForNativeAdBinding shimmerNativeAd) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.confirmNextBtn = confirmNextBtn;
    this.containerMain = containerMain;
    this.introDescription = introDescription;
    this.introTitle = introTitle;
    this.ivProgressRepresenter = ivProgressRepresenter;
    this.mainAdLayoutContainer = mainAdLayoutContainer;
    this.nextBtnTv = nextBtnTv;
    this.screenViewpager = screenViewpager;
    this.shimmerNativeAd = shimmerNativeAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. If
    // intro_title is missing, the lookups from bannerAd through intro_description have already
    // passed and id is R.id.intro_title.
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.confirm_next_btn;
      ConstraintLayout confirmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmNextBtn == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.iv_progress_representer;
      ImageView ivProgressRepresenter = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressRepresenter == null) {
        break missingId;
      }

      id = R.id.main_ad_layout_container;
      RelativeLayout mainAdLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAdLayoutContainer == null) {
        break missingId;
      }

      id = R.id.nextBtnTv;
      TextView nextBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnTv == null) {
        break missingId;
      }

      id = R.id.screen_viewpager;
      ViewPager screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      id = R.id.shimmer_native_ad;
      // This view is looked up as a plain View, and its children are resolved by the nested bind
      // below.
      View shimmerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNativeAd == null) {
        break missingId;
      }
      // This call is not inside any check of this block, so an exception from the nested bind
      // propagates unchanged rather than going through the missing-id report below.
      AdShimmerForNativeAdBinding binding_shimmerNativeAd = AdShimmerForNativeAdBinding.bind(shimmerNativeAd);

      // The root cast requires a ConstraintLayout root. Any other type throws ClassCastException
      // here, after all lookups have already run.
      return new ActivityIntroBinding((ConstraintLayout) rootView, bannerAd, confirmNextBtn,
          containerMain, introDescription, introTitle, ivProgressRepresenter, mainAdLayoutContainer,
          nextBtnTv, screenViewpager, binding_shimmerNativeAd);
    }
    // This line is reached only through a break, and getResourceName turns the numeric id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
