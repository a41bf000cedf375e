/*
 * Holds typed references to the views of the fragment_edit_screen layout, whose root is a
 * ScrollView, including a nested binding for an included shimmer section. inflate creates the view
 * tree and passes it to bind. bind looks up each id in order and builds the nested binding from
 * the shimmer view it found. It then either returns a complete instance or throws, naming the
 * first absent id. The root view is stored twice, once privately for getRoot and once in a public
 * field.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Instances are created only in bind, after all lookups succeeded, and never change afterwards.
 */
public final class FragmentEditScreenBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same ScrollView here and to the public rootView field.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final CardView btCompressMyVideo;

  @NonNull
  public final CardView btCropMyVideo;

  @NonNull
  public final CardView btMergeMyVideo;

  @NonNull
  public final CardView btTrimMyVideo;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final ImageView ivCompress;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivMerge;

  @NonNull
  public final ImageView ivTrim;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout mainAdLayoutContainer;

  @NonNull
  public final ImageView mergeProIcon;

  @NonNull
  public final FrameLayout nativeAdd;

  /**
   * Public alias of the root, the same object that getRoot returns; it does not come from an id
   * lookup.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Binding for an included layout, built from the view with id shimmer_native_ad rather than
   * holding that view directly.
   */
  @NonNull
  public final AdShimmerForNativeAdBinding shimmerNativeAd;

  @NonNull
  public final ImageView trimProIcon;

  private FragmentEditScreenBinding(@NonNull ScrollView rootScrollView,
      @NonNull CardView btCompressMyVideo, @NonNull CardView btCropMyVideo,
      @NonNull CardView btMergeMyVideo, @NonNull CardView btTrimMyVideo,
      @NonNull ConstraintLayout buttonsLayout, @NonNull ImageView ivCompress,
      @NonNull ImageView ivCrop, @NonNull ImageView ivMerge, @NonNull ImageView ivTrim,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout mainAdLayoutContainer,
      @NonNull ImageView mergeProIcon, @NonNull FrameLayout nativeAdd, @NonNull ScrollView rootView,
      @NonNull AdShimmerForNativeAdBinding shimmerNativeAd, @NonNull ImageView trimProIcon) {
    this.rootScrollView = rootScrollView;
    this.btCompressMyVideo = btCompressMyVideo;
    this.btCropMyVideo = btCropMyVideo;
    this.btMergeMyVideo = btMergeMyVideo;
    this.btTrimMyVideo = btTrimMyVideo;
    this.buttonsLayout = buttonsLayout;
    this.ivCompress = ivCompress;
    this.ivCrop = ivCrop;
    this.ivMerge = ivMerge;
    this.ivTrim = ivTrim;
    this.layout1 = layout1;
    this.mainAdLayoutContainer = mainAdLayoutContainer;
    this.mergeProIcon = mergeProIcon;
    this.nativeAdd = nativeAdd;
    this.rootView = rootView;
    this.shimmerNativeAd = shimmerNativeAd;
    this.trimProIcon = trimProIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; the addView
    // below attaches only when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same lookup path as callers that already hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static FragmentEditScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is updated before each lookup, so on an early exit it holds the first missing id. If
    // bt_compress_my_video through iv_trim are all found but layout1 is absent, the exception
    // names layout1 and no later lookups run.
    missingId: {
      id = R.id.bt_compress_my_video;
      CardView btCompressMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btCompressMyVideo == null) {
        break missingId;
      }

      id = R.id.bt_crop_my_video;
      CardView btCropMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btCropMyVideo == null) {
        break missingId;
      }

      id = R.id.bt_merge_my_video;
      CardView btMergeMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btMergeMyVideo == null) {
        break missingId;
      }

      id = R.id.bt_trim_my_video;
      CardView btTrimMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (btTrimMyVideo == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.iv_compress;
      ImageView ivCompress = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_merge;
      ImageView ivMerge = ViewBindings.findChildViewById(rootView, id);
      if (ivMerge == null) {
        break missingId;
      }

      id = R.id.iv_trim;
      ImageView ivTrim = ViewBindings.findChildViewById(rootView, id);
      if (ivTrim == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.main_ad_layout_container;
      RelativeLayout mainAdLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAdLayoutContainer == null) {
        break missingId;
      }

      id = R.id.merge_pro_icon;
      ImageView mergeProIcon = ViewBindings.findChildViewById(rootView, id);
      if (mergeProIcon == null) {
        break missingId;
      }

      id = R.id.native_add;
      FrameLayout nativeAdd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches below the
      // root; a root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollRoot = (ScrollView) rootView;

      id = R.id.shimmer_native_ad;
      // Typed as a plain View because only the nested binding uses it.
      View shimmerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNativeAd == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included layout; any exception it throws
      // leaves this method unchanged, since nothing here catches it.
      AdShimmerForNativeAdBinding binding_shimmerNativeAd = AdShimmerForNativeAdBinding.bind(shimmerNativeAd);

      id = R.id.trim_pro_icon;
      ImageView trimProIcon = ViewBindings.findChildViewById(rootView, id);
      if (trimProIcon == null) {
        break missingId;
      }

      // rootView is cast again here, and scrollRoot is the same object, so both root fields end up
      // identical.
      return new FragmentEditScreenBinding((ScrollView) rootView, btCompressMyVideo, btCropMyVideo,
          btMergeMyVideo, btTrimMyVideo, buttonsLayout, ivCompress, ivCrop, ivMerge, ivTrim,
          layout1, mainAdLayoutContainer, mergeProIcon, nativeAdd, scrollRoot, binding_shimmerNativeAd,
          trimProIcon);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // All missing-view failures share this exception type and differ only in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
