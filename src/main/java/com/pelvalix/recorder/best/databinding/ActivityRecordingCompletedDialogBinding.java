/*
 * Holds typed references to the views of the recording-completed dialog layout: its action
 * buttons, the thumbnail and play icon, an animation view, the ad containers and a nested shimmer
 * placeholder binding. Both inflate overloads create the layout and pass its root to bind, which
 * finds each required view by id and hands them all to the private constructor at once. A missing
 * view makes bind throw instead of returning, so an existing instance has every field set. The
 * field main is the root view itself rather than a looked-up child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.recorder.best.R;

public final class ActivityRecordingCompletedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageView btnCancel;

  /**
   * Same object as rootView, so main and getRoot() return one view; bind takes it by casting the
   * root, with no id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainAdLayoutContainer;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView recCompletedDeleteBtn;

  @NonNull
  public final ImageView recCompletedHomeBtn;

  @NonNull
  public final ImageView recCompletedShareBtn;

  @NonNull
  public final LottieAnimationView recordingCompletedAnim;

  /**
   * Nested binding for the shimmer placeholder; its own child views are reached through this
   * object, built in bind from the view found under shimmer_native_ad.
   */
  @NonNull
  public final AdShimmerForNativeAdBinding shimmerNativeAd;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvRecordingCompleteHeaderTitle;

  /**
   * Private, so only bind creates instances, after every lookup succeeded; the root arrives twice,
   * as rootView and as main.
   */
  private ActivityRecordingCompletedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAd, @NonNull ImageView btnCancel, @NonNull RelativeLayout main,
      @NonNull RelativeLayout mainAdLayoutContainer, @NonNull FrameLayout nativeAd,
      @NonNull ImageView play, @NonNull ImageView recCompletedDeleteBtn,
      @NonNull ImageView recCompletedHomeBtn, @NonNull ImageView recCompletedShareBtn,
      @NonNull LottieAnimationView recordingCompletedAnim,
      @NonNull AdShimmerForNativeAdBinding shimmerNativeAd, @NonNull ImageView thumbnail,
      @NonNull TextView tvRecordingCompleteHeaderTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnCancel = btnCancel;
    this.main = main;
    this.mainAdLayoutContainer = mainAdLayoutContainer;
    this.nativeAd = nativeAd;
    this.play = play;
    this.recCompletedDeleteBtn = recCompletedDeleteBtn;
    this.recCompletedHomeBtn = recCompletedHomeBtn;
    this.recCompletedShareBtn = recCompletedShareBtn;
    this.recordingCompletedAnim = recordingCompletedAnim;
    this.shimmerNativeAd = shimmerNativeAd;
    this.thumbnail = thumbnail;
    this.tvRecordingCompleteHeaderTitle = tvRecordingCompleteHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingCompletedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params for parent's type
    // while leaving the add to the check below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recording_completed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views under rootView in the listed order and stops at the first missing
   * one. Layout ids are snake_case while fields are camelCase, so the error names the layout id: a
   * missing btnCancel is reported with a name ending in id/btn_cancel.
   */
  @NonNull
  public static ActivityRecordingCompletedDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup here: a root that is not a RelativeLayout throws ClassCastException at this
      // cast, after bannerAd and btn_cancel were found and before the later lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main_ad_layout_container;
      RelativeLayout mainAdLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAdLayoutContainer == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rec_completed_delete_btn;
      ImageView recCompletedDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (recCompletedDeleteBtn == null) {
        break missingId;
      }

      id = R.id.rec_completed_home_btn;
      ImageView recCompletedHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (recCompletedHomeBtn == null) {
        break missingId;
      }

      id = R.id.rec_completed_share_btn;
      ImageView recCompletedShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (recCompletedShareBtn == null) {
        break missingId;
      }

      id = R.id.recording_completed_anim;
      LottieAnimationView recordingCompletedAnim = ViewBindings.findChildViewById(rootView, id);
      if (recordingCompletedAnim == null) {
        break missingId;
      }

      id = R.id.shimmer_native_ad;
      View shimmerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNativeAd == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null; only
      // the wrapper reaches the constructor.
      AdShimmerForNativeAdBinding binding_shimmerNativeAd = AdShimmerForNativeAdBinding.bind(shimmerNativeAd);

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_recording_complete_header_title;
      TextView tvRecordingCompleteHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingCompleteHeaderTitle == null) {
        break missingId;
      }

      return new ActivityRecordingCompletedDialogBinding((RelativeLayout) rootView, bannerAd,
          btnCancel, main, mainAdLayoutContainer, nativeAd, play, recCompletedDeleteBtn,
          recCompletedHomeBtn, recCompletedShareBtn, recordingCompletedAnim, binding_shimmerNativeAd,
          thumbnail, tvRecordingCompleteHeaderTitle);
    }
    // Converts the id left in place by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
