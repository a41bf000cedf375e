/*
 * Binds the views of R.layout.fragment_setting_screen to typed final fields, so callers reach each
 * view without their own findViewById calls. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed order and wraps the two ad
 * containers in their own binding classes. Only when every lookup succeeds does it hand the
 * results to the private constructor; the first id not found aborts with a NullPointerException
 * naming that id. After that the instance holds the views for as long as the caller keeps it and
 * adds no state of its own.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Holds one reference per required view of the settings layout. The class is final and the
 * constructor private, so bind is the only way to get an instance, and every field comes from a
 * lookup that succeeded.
 */
public final class FragmentSettingScreenBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind passes the same cast object here and to the public
   * rootView field, so both fields name one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Found by R.id.containerAd, an id that is already camelCase, so field and id share one
   * spelling. The snake_case ids elsewhere map to camelCase fields, as cv_parent_info becomes
   * cvParentInfo.
   */
  @NonNull
  public final ConstraintLayout containerAd;

  /**
   * Typed CardView, so bind assigns its lookup result to that type. A view of another class under
   * cv_parent_info fails with ClassCastException at that assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public final CardView cvParentInfo;

  /**
   * Bound from cv_parent_recording_setting. Like every field here it is final and set once in the
   * constructor, so pointing it at a different view means inflating or binding anew.
   */
  @NonNull
  public final CardView cvParentRecordingSetting;

  /**
   * bind looks up cv_parent_tools before any iv_* id, so if this card and an ImageView are both
   * absent, the card's id is the one reported.
   */
  @NonNull
  public final CardView cvParentTools;

  /**
   * From cv_parent_video_setting, the last CardView lookup in bind.
   */
  @NonNull
  public final CardView cvParentVideoSetting;

  /**
   * First of the iv_* lookups in bind. Like each ImageView field, it accepts an ImageView or any
   * subclass placed under its id in the layout.
   */
  @NonNull
  public final ImageView ivActionBitrateSettingBtn;

  /**
   * From iv_action_count_down_timer_btn, which splits count_down, while tv_countdown_timer_title
   * writes countdown as one word. Each field name follows its own id, so searching for one
   * spelling misses the other.
   */
  @NonNull
  public final ImageView ivActionCountDownTimerBtn;

  @NonNull
  public final ImageView ivActionFpsBtn;

  @NonNull
  public final ImageView ivActionOrientationBtn;

  @NonNull
  public final ImageView ivActionRecordVideoVoiceBtn;

  @NonNull
  public final ImageView ivActionVideoResolutionBtn;

  @NonNull
  public final ImageView ivBrushSetting;

  @NonNull
  public final ImageView ivCameraSetting;

  @NonNull
  public final ImageView ivCountDownTimer;

  @NonNull
  public final ImageView ivFloatingControls;

  @NonNull
  public final ImageView ivHideScreenshot;

  @NonNull
  public final ImageView ivHideVideoRecording;

  @NonNull
  public final ImageView ivHideWaterMark;

  @NonNull
  public final ImageView ivMicSetting;

  @NonNull
  public final ImageView ivNoAdss;

  @NonNull
  public final ImageView ivSavedDataLocation;

  @NonNull
  public final ImageView ivScreenshotButton;

  @NonNull
  public final ImageView ivVibratorSetting;

  @NonNull
  public final ImageView ivVideoBitRate;

  @NonNull
  public final ImageView ivVideoFps;

  @NonNull
  public final ImageView ivVideoOrientation;

  @NonNull
  public final ImageView ivVideoResolution;

  /**
   * Holds the AdSmartUnifiedBinding built from the view found under R.id.layoutAd, not that view
   * itself. Reach the container's children through this nested binding.
   */
  @NonNull
  public final AdSmartUnifiedBinding layoutAd;

  /**
   * Holds the AdaptiveBannerLayoutBinding built in bind from the view under R.id.layoutBannerAd,
   * in the same way as layoutAd.
   */
  @NonNull
  public final AdaptiveBannerLayoutBinding layoutBannerAd;

  /**
   * Typed ConstraintLayout, as is each parent* field. The layout must place a ConstraintLayout, or
   * a subclass of it, under parent_brush_tool_button, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout parentBrushToolButton;

  @NonNull
  public final ConstraintLayout parentCameraToolButton;

  @NonNull
  public final ConstraintLayout parentCountDownTimer;

  @NonNull
  public final ConstraintLayout parentFloatingControls;

  @NonNull
  public final ConstraintLayout parentHideScreenshotCompleteDialog;

  @NonNull
  public final ConstraintLayout parentHideVideoRecordingCompleteDialog;

  @NonNull
  public final ConstraintLayout parentHideWaterMark;

  @NonNull
  public final ConstraintLayout parentNoAdsButton;

  @NonNull
  public final ConstraintLayout parentRecordingAudioSetting;

  @NonNull
  public final ConstraintLayout parentSavedVideoLocation;

  @NonNull
  public final ConstraintLayout parentScreenshotButton;

  @NonNull
  public final ConstraintLayout parentVibrateSetting;

  @NonNull
  public final ConstraintLayout parentVideoBitrateSetting;

  @NonNull
  public final ConstraintLayout parentVideoFpsSetting;

  @NonNull
  public final ConstraintLayout parentVideoOrientationSetting;

  @NonNull
  public final ConstraintLayout parentVideoResolutionSetting;

  /**
   * Same LinearLayout object as the private rootView_ returned by getRoot. bind fills it by
   * casting the root it was given rather than by an id lookup, so it is never a child of that
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed ImageView, like every switchFor* field, so it carries no checked state of its own. Any
   * on or off state has to be kept elsewhere and shown through what the caller sets on the image.
   */
  @NonNull
  public final ImageView switchForEnableBrushOverlay;

  @NonNull
  public final ImageView switchForEnableCameraOverlay;

  @NonNull
  public final ImageView switchForEnableFloatingControls;

  @NonNull
  public final ImageView switchForEnableScreenshotOverlay;

  @NonNull
  public final ImageView switchForEnableVibration;

  @NonNull
  public final ImageView switchForHideScreenshot;

  @NonNull
  public final ImageView switchForHideVideoRecording;

  @NonNull
  public final ImageView switchForHideWaterMark;

  @NonNull
  public final ImageView switchForNoAdss;

  /**
   * Bound from tv_action_bit_rate_setting_value_title, which splits bit_rate, while
   * iv_action_bitrate_setting_btn and tv_video_bitrate_title keep bitrate whole. The field names
   * differ in the same way.
   */
  @NonNull
  public final TextView tvActionBitRateSettingValueTitle;

  @NonNull
  public final TextView tvActionFpsValueTitle;

  @NonNull
  public final TextView tvActionOrientationValueTitle;

  @NonNull
  public final TextView tvBrushToolTitle;

  @NonNull
  public final TextView tvCamTitle;

  @NonNull
  public final TextView tvCountdownTimerTitle;

  @NonNull
  public final TextView tvFloatingControlsSettins;

  @NonNull
  public final TextView tvHideScreenshotTitle;

  @NonNull
  public final TextView tvHideVideoRecordingTitle;

  @NonNull
  public final TextView tvHideWaterMarkTitle;

  @NonNull
  public final TextView tvNoAdssTitle;

  @NonNull
  public final TextView tvRecordAudioTitle;

  @NonNull
  public final TextView tvRecordingSettingTitle;

  @NonNull
  public final TextView tvSavedLocationDescp;

  @NonNull
  public final TextView tvSavedLocationTitle;

  @NonNull
  public final TextView tvScreenshotTitle;

  /**
   * Id R.id.tvTimerValue is camelCase, unlike the tv_* ids around it, so the field name equals the
   * id unchanged.
   */
  @NonNull
  public final TextView tvTimerValue;

  @NonNull
  public final TextView tvToolsInfo;

  @NonNull
  public final TextView tvToolsSettingTitle;

  @NonNull
  public final TextView tvVibrationTitleHighlighter;

  @NonNull
  public final TextView tvVideoBitrateTitle;

  @NonNull
  public final TextView tvVideoFpsTitle;

  @NonNull
  public final TextView tvVideoOrientationTitle;

  @NonNull
  public final TextView tvVideoResolutionTitle;

  /**
   * From tv_video_resolution_value. bind looks up tvVideoResolutionTitle first, so a layout
   * missing both views reports the title's id.
   */
  @NonNull
  public final TextView tvVideoResolutionValue;

  @NonNull
  public final TextView tvVideoSettingTitle;

  /**
   * Last field, last lookup in bind and last constructor argument. Adding a view means adding it
   * in all three places, in matching order.
   */
  @NonNull
  public final TextView tvVoiceOptions;

  private FragmentSettingScreenBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout containerAd, @NonNull CardView cvParentInfo,
      @NonNull CardView cvParentRecordingSetting, @NonNull CardView cvParentTools,
      @NonNull CardView cvParentVideoSetting, @NonNull ImageView ivActionBitrateSettingBtn,
      @NonNull ImageView ivActionCountDownTimerBtn, @NonNull ImageView ivActionFpsBtn,
      @NonNull ImageView ivActionOrientationBtn, @NonNull ImageView ivActionRecordVideoVoiceBtn,
      @NonNull ImageView ivActionVideoResolutionBtn, @NonNull ImageView ivBrushSetting,
      @NonNull ImageView ivCameraSetting, @NonNull ImageView ivCountDownTimer,
      @NonNull ImageView ivFloatingControls, @NonNull ImageView ivHideScreenshot,
      @NonNull ImageView ivHideVideoRecording, @NonNull ImageView ivHideWaterMark,
      @NonNull ImageView ivMicSetting, @NonNull ImageView ivNoAdss,
      @NonNull ImageView ivSavedDataLocation, @NonNull ImageView ivScreenshotButton,
      @NonNull ImageView ivVibratorSetting, @NonNull ImageView ivVideoBitRate,
      @NonNull ImageView ivVideoFps, @NonNull ImageView ivVideoOrientation,
      @NonNull ImageView ivVideoResolution, @NonNull AdSmartUnifiedBinding layoutAd,
      @NonNull AdaptiveBannerLayoutBinding layoutBannerAd,
      @NonNull ConstraintLayout parentBrushToolButton,
      @NonNull ConstraintLayout parentCameraToolButton,
      @NonNull ConstraintLayout parentCountDownTimer,
      @NonNull ConstraintLayout parentFloatingControls,
      @NonNull ConstraintLayout parentHideScreenshotCompleteDialog,
      @NonNull ConstraintLayout parentHideVideoRecordingCompleteDialog,
      @NonNull ConstraintLayout parentHideWaterMark, @NonNull ConstraintLayout parentNoAdsButton,
      @NonNull ConstraintLayout parentRecordingAudioSetting,
      @NonNull ConstraintLayout parentSavedVideoLocation,
      @NonNull ConstraintLayout parentScreenshotButton,
      @NonNull ConstraintLayout parentVibrateSetting,
      @NonNull ConstraintLayout parentVideoBitrateSetting,
      @NonNull ConstraintLayout parentVideoFpsSetting,
      @NonNull ConstraintLayout parentVideoOrientationSetting,
      @NonNull ConstraintLayout parentVideoResolutionSetting, @NonNull LinearLayout rootView,
      @NonNull ImageView switchForEnableBrushOverlay,
      @NonNull ImageView switchForEnableCameraOverlay,
      @NonNull ImageView switchForEnableFloatingControls,
      @NonNull ImageView switchForEnableScreenshotOverlay,
      @NonNull ImageView switchForEnableVibration, @NonNull ImageView switchForHideScreenshot,
      @NonNull ImageView switchForHideVideoRecording, @NonNull ImageView switchForHideWaterMark,
      @NonNull ImageView switchForNoAdss, @NonNull TextView tvActionBitRateSettingValueTitle,
      @NonNull TextView tvActionFpsValueTitle, @NonNull TextView tvActionOrientationValueTitle,
      @NonNull TextView tvBrushToolTitle, @NonNull TextView tvCamTitle,
      @NonNull TextView tvCountdownTimerTitle, @NonNull TextView tvFloatingControlsSettins,
      @NonNull TextView tvHideScreenshotTitle, @NonNull TextView tvHideVideoRecordingTitle,
      @NonNull TextView tvHideWaterMarkTitle, @NonNull TextView tvNoAdssTitle,
      @NonNull TextView tvRecordAudioTitle, @NonNull TextView tvRecordingSettingTitle,
      @NonNull TextView tvSavedLocationDescp, @NonNull TextView tvSavedLocationTitle,
      @NonNull TextView tvScreenshotTitle, @NonNull TextView tvTimerValue,
      @NonNull TextView tvToolsInfo, @NonNull TextView tvToolsSettingTitle,
      @NonNull TextView tvVibrationTitleHighlighter, @NonNull TextView tvVideoBitrateTitle,
      @NonNull TextView tvVideoFpsTitle, @NonNull TextView tvVideoOrientationTitle,
      @NonNull TextView tvVideoResolutionTitle, @NonNull TextView tvVideoResolutionValue,
      @NonNull TextView tvVideoSettingTitle, @NonNull TextView tvVoiceOptions) {
    // Receives the root cast in bind; getRoot returns this field.
    this.rootView_ = rootView_;
    this.containerAd = containerAd;
    this.cvParentInfo = cvParentInfo;
    this.cvParentRecordingSetting = cvParentRecordingSetting;
    this.cvParentTools = cvParentTools;
    this.cvParentVideoSetting = cvParentVideoSetting;
    this.ivActionBitrateSettingBtn = ivActionBitrateSettingBtn;
    this.ivActionCountDownTimerBtn = ivActionCountDownTimerBtn;
    this.ivActionFpsBtn = ivActionFpsBtn;
    this.ivActionOrientationBtn = ivActionOrientationBtn;
    this.ivActionRecordVideoVoiceBtn = ivActionRecordVideoVoiceBtn;
    this.ivActionVideoResolutionBtn = ivActionVideoResolutionBtn;
    this.ivBrushSetting = ivBrushSetting;
    this.ivCameraSetting = ivCameraSetting;
    this.ivCountDownTimer = ivCountDownTimer;
    this.ivFloatingControls = ivFloatingControls;
    this.ivHideScreenshot = ivHideScreenshot;
    this.ivHideVideoRecording = ivHideVideoRecording;
    this.ivHideWaterMark = ivHideWaterMark;
    this.ivMicSetting = ivMicSetting;
    this.ivNoAdss = ivNoAdss;
    this.ivSavedDataLocation = ivSavedDataLocation;
    this.ivScreenshotButton = ivScreenshotButton;
    this.ivVibratorSetting = ivVibratorSetting;
    this.ivVideoBitRate = ivVideoBitRate;
    this.ivVideoFps = ivVideoFps;
    this.ivVideoOrientation = ivVideoOrientation;
    this.ivVideoResolution = ivVideoResolution;
    // The nested bindings are stored here, not the raw ad container views.
    this.layoutAd = layoutAd;
    this.layoutBannerAd = layoutBannerAd;
    this.parentBrushToolButton = parentBrushToolButton;
    this.parentCameraToolButton = parentCameraToolButton;
    this.parentCountDownTimer = parentCountDownTimer;
    this.parentFloatingControls = parentFloatingControls;
    this.parentHideScreenshotCompleteDialog = parentHideScreenshotCompleteDialog;
    this.parentHideVideoRecordingCompleteDialog = parentHideVideoRecordingCompleteDialog;
    this.parentHideWaterMark = parentHideWaterMark;
    this.parentNoAdsButton = parentNoAdsButton;
    this.parentRecordingAudioSetting = parentRecordingAudioSetting;
    this.parentSavedVideoLocation = parentSavedVideoLocation;
    this.parentScreenshotButton = parentScreenshotButton;
    this.parentVibrateSetting = parentVibrateSetting;
    this.parentVideoBitrateSetting = parentVideoBitrateSetting;
    this.parentVideoFpsSetting = parentVideoFpsSetting;
    this.parentVideoOrientationSetting = parentVideoOrientationSetting;
    this.parentVideoResolutionSetting = parentVideoResolutionSetting;
    // Gets the same object as rootView_ above, passed as a separate argument by bind.
    this.rootView = rootView;
    this.switchForEnableBrushOverlay = switchForEnableBrushOverlay;
    this.switchForEnableCameraOverlay = switchForEnableCameraOverlay;
    this.switchForEnableFloatingControls = switchForEnableFloatingControls;
    this.switchForEnableScreenshotOverlay = switchForEnableScreenshotOverlay;
    this.switchForEnableVibration = switchForEnableVibration;
    this.switchForHideScreenshot = switchForHideScreenshot;
    this.switchForHideVideoRecording = switchForHideVideoRecording;
    this.switchForHideWaterMark = switchForHideWaterMark;
    this.switchForNoAdss = switchForNoAdss;
    this.tvActionBitRateSettingValueTitle = tvActionBitRateSettingValueTitle;
    this.tvActionFpsValueTitle = tvActionFpsValueTitle;
    this.tvActionOrientationValueTitle = tvActionOrientationValueTitle;
    this.tvBrushToolTitle = tvBrushToolTitle;
    this.tvCamTitle = tvCamTitle;
    this.tvCountdownTimerTitle = tvCountdownTimerTitle;
    this.tvFloatingControlsSettins = tvFloatingControlsSettins;
    this.tvHideScreenshotTitle = tvHideScreenshotTitle;
    this.tvHideVideoRecordingTitle = tvHideVideoRecordingTitle;
    this.tvHideWaterMarkTitle = tvHideWaterMarkTitle;
    this.tvNoAdssTitle = tvNoAdssTitle;
    this.tvRecordAudioTitle = tvRecordAudioTitle;
    this.tvRecordingSettingTitle = tvRecordingSettingTitle;
    this.tvSavedLocationDescp = tvSavedLocationDescp;
    this.tvSavedLocationTitle = tvSavedLocationTitle;
    this.tvScreenshotTitle = tvScreenshotTitle;
    this.tvTimerValue = tvTimerValue;
    this.tvToolsInfo = tvToolsInfo;
    this.tvToolsSettingTitle = tvToolsSettingTitle;
    this.tvVibrationTitleHighlighter = tvVibrationTitleHighlighter;
    this.tvVideoBitrateTitle = tvVideoBitrateTitle;
    this.tvVideoFpsTitle = tvVideoFpsTitle;
    this.tvVideoOrientationTitle = tvVideoOrientationTitle;
    this.tvVideoResolutionTitle = tvVideoResolutionTitle;
    this.tvVideoResolutionValue = tvVideoResolutionValue;
    this.tvVideoSettingTitle = tvVideoSettingTitle;
    this.tvVoiceOptions = tvVoiceOptions;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, typed as LinearLayout rather than
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater ignores the layout params written
   * on the XML root. Use the three-argument form when the parent container is known.
   */
  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout attributes become layout params of parent's type,
   * but always with attach set to false. It then adds the root itself when attachToParent is true.
   * parent may be null only when attachToParent is false; otherwise parent.addView runs on null
   * and throws NullPointerException. Either way the result comes from bind, so a layout missing a
   * required id fails here.
   */
  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, and bind needs that
    // root as its argument.
    View root = inflater.inflate(R.layout.fragment_setting_screen, parent, false);
    if (attachToParent) {
      // Added after inflation, so the view enters parent with the layout params created from
      // parent on the line above.
      parent.addView(root);
    }
    // Validation and field filling all happen in bind, so both inflate paths and direct bind calls
    // follow the same rules.
    return bind(root);
  }

  /**
   * Validates and collects every required view under rootView. Each step writes the id into id
   * before its lookup, so the reporting code after the block knows which lookup failed. Lookups
   * run in a fixed order, so when several ids are missing only the first in this order is
   * reported. For example, a layout lacking both cv_parent_tools and tv_voice_options reports
   * cv_parent_tools. rootView must be a LinearLayout, or the casts further down throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // A labelled block, not a loop: break missingId jumps just past its closing brace. The return
    // at the end of the block is the only way to leave it without an error.
    missingId: {
      id = R.id.containerAd;
      // findChildViewById returns null when no view under rootView carries the id. A non-null
      // result is cast to the declared local type, ConstraintLayout here.
      ConstraintLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.cv_parent_info;
      CardView cvParentInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvParentInfo == null) {
        break missingId;
      }

      id = R.id.cv_parent_recording_setting;
      CardView cvParentRecordingSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvParentRecordingSetting == null) {
        break missingId;
      }

      id = R.id.cv_parent_tools;
      CardView cvParentTools = ViewBindings.findChildViewById(rootView, id);
      if (cvParentTools == null) {
        break missingId;
      }

      id = R.id.cv_parent_video_setting;
      CardView cvParentVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvParentVideoSetting == null) {
        break missingId;
      }

      // Start of the ImageView lookups. Each one follows the same pattern of set id, look up,
      // break on null, so a new view fits in by copying one step.
      id = R.id.iv_action_bitrate_setting_btn;
      ImageView ivActionBitrateSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBitrateSettingBtn == null) {
        break missingId;
      }

      id = R.id.iv_action_count_down_timer_btn;
      ImageView ivActionCountDownTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCountDownTimerBtn == null) {
        break missingId;
      }

      id = R.id.iv_action_fps_btn;
      ImageView ivActionFpsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionFpsBtn == null) {
        break missingId;
      }

      id = R.id.iv_action_orientation_btn;
      ImageView ivActionOrientationBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionOrientationBtn == null) {
        break missingId;
      }

      id = R.id.iv_action_record_video_voice_btn;
      ImageView ivActionRecordVideoVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRecordVideoVoiceBtn == null) {
        break missingId;
      }

      id = R.id.iv_action_video_resolution_btn;
      ImageView ivActionVideoResolutionBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivActionVideoResolutionBtn == null) {
        break missingId;
      }

      id = R.id.iv_brush_setting;
      ImageView ivBrushSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushSetting == null) {
        break missingId;
      }

      id = R.id.iv_camera_setting;
      ImageView ivCameraSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSetting == null) {
        break missingId;
      }

      id = R.id.iv_count_down_timer;
      ImageView ivCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivCountDownTimer == null) {
        break missingId;
      }

      id = R.id.iv_floating_controls;
      ImageView ivFloatingControls = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingControls == null) {
        break missingId;
      }

      id = R.id.iv_hide_screenshot;
      ImageView ivHideScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivHideScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_hide_video_recording;
      ImageView ivHideVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivHideVideoRecording == null) {
        break missingId;
      }

      id = R.id.iv_hide_water_mark;
      ImageView ivHideWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivHideWaterMark == null) {
        break missingId;
      }

      id = R.id.iv_mic_setting;
      ImageView ivMicSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSetting == null) {
        break missingId;
      }

      id = R.id.iv_no_adss;
      ImageView ivNoAdss = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAdss == null) {
        break missingId;
      }

      id = R.id.iv_saved_data_location;
      ImageView ivSavedDataLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedDataLocation == null) {
        break missingId;
      }

      id = R.id.iv_screenshot_button;
      ImageView ivScreenshotButton = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshotButton == null) {
        break missingId;
      }

      id = R.id.iv_vibrator_setting;
      ImageView ivVibratorSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVibratorSetting == null) {
        break missingId;
      }

      id = R.id.iv_video_bit_rate;
      ImageView ivVideoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBitRate == null) {
        break missingId;
      }

      id = R.id.iv_video_fps;
      ImageView ivVideoFps = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFps == null) {
        break missingId;
      }

      id = R.id.iv_video_orientation;
      ImageView ivVideoOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOrientation == null) {
        break missingId;
      }

      id = R.id.iv_video_resolution;
      ImageView ivVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoResolution == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      // Declared as plain View, so no cast check applies here. The view is used only to build the
      // nested binding below.
      View layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }
      // Reached only once layoutAd is non-null. The found container goes to
      // AdSmartUnifiedBinding.bind, and its result, not the raw view, is what reaches the
      // constructor. Nothing here catches, so any exception from that call leaves this bind
      // unchanged.
      AdSmartUnifiedBinding binding_layoutAd = AdSmartUnifiedBinding.bind(layoutAd);

      id = R.id.layoutBannerAd;
      View layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }
      // Same wrapping as for layoutAd, with the banner container passed to
      // AdaptiveBannerLayoutBinding.bind.
      AdaptiveBannerLayoutBinding binding_layoutBannerAd = AdaptiveBannerLayoutBinding.bind(layoutBannerAd);

      // Start of the ConstraintLayout lookups for the parent_* ids.
      id = R.id.parent_brush_tool_button;
      ConstraintLayout parentBrushToolButton = ViewBindings.findChildViewById(rootView, id);
      if (parentBrushToolButton == null) {
        break missingId;
      }

      id = R.id.parent_camera_tool_button;
      ConstraintLayout parentCameraToolButton = ViewBindings.findChildViewById(rootView, id);
      if (parentCameraToolButton == null) {
        break missingId;
      }

      id = R.id.parent_count_down_timer;
      ConstraintLayout parentCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (parentCountDownTimer == null) {
        break missingId;
      }

      id = R.id.parent_floating_controls;
      ConstraintLayout parentFloatingControls = ViewBindings.findChildViewById(rootView, id);
      if (parentFloatingControls == null) {
        break missingId;
      }

      id = R.id.parent_hide_screenshot_complete_dialog;
      ConstraintLayout parentHideScreenshotCompleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentHideScreenshotCompleteDialog == null) {
        break missingId;
      }

      id = R.id.parent_hide_video_recording_complete_dialog;
      ConstraintLayout parentHideVideoRecordingCompleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentHideVideoRecordingCompleteDialog == null) {
        break missingId;
      }

      id = R.id.parent_hide_water_mark;
      ConstraintLayout parentHideWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (parentHideWaterMark == null) {
        break missingId;
      }

      id = R.id.parent_no_ads_button;
      ConstraintLayout parentNoAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (parentNoAdsButton == null) {
        break missingId;
      }

      id = R.id.parent_recording_audio_setting;
      ConstraintLayout parentRecordingAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentRecordingAudioSetting == null) {
        break missingId;
      }

      id = R.id.parent_saved_video_location;
      ConstraintLayout parentSavedVideoLocation = ViewBindings.findChildViewById(rootView, id);
      if (parentSavedVideoLocation == null) {
        break missingId;
      }

      id = R.id.parent_screenshot_button;
      ConstraintLayout parentScreenshotButton = ViewBindings.findChildViewById(rootView, id);
      if (parentScreenshotButton == null) {
        break missingId;
      }

      id = R.id.parent_vibrate_setting;
      ConstraintLayout parentVibrateSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentVibrateSetting == null) {
        break missingId;
      }

      id = R.id.parent_video_bitrate_setting;
      ConstraintLayout parentVideoBitrateSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoBitrateSetting == null) {
        break missingId;
      }

      id = R.id.parent_video_fps_setting;
      ConstraintLayout parentVideoFpsSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoFpsSetting == null) {
        break missingId;
      }

      id = R.id.parent_video_orientation_setting;
      ConstraintLayout parentVideoOrientationSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoOrientationSetting == null) {
        break missingId;
      }

      id = R.id.parent_video_resolution_setting;
      ConstraintLayout parentVideoResolutionSetting = ViewBindings.findChildViewById(rootView, id);
      if (parentVideoResolutionSetting == null) {
        break missingId;
      }

      // This cast sits among the lookups but performs none of its own, and it does not touch id. A
      // ClassCastException here therefore carries no id and skips the missing-view message. The
      // same root is cast again as the constructor's first argument.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The switch_for_* ids are assigned to ImageView locals, so the layout must put an ImageView
      // or a subclass under each. A widget of another class there fails with ClassCastException,
      // not with the missing-view error.
      id = R.id.switch_for_enable_brush_overlay;
      ImageView switchForEnableBrushOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchForEnableBrushOverlay == null) {
        break missingId;
      }

      id = R.id.switch_for_enable_camera_overlay;
      ImageView switchForEnableCameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchForEnableCameraOverlay == null) {
        break missingId;
      }

      id = R.id.switch_for_enable_floating_controls;
      ImageView switchForEnableFloatingControls = ViewBindings.findChildViewById(rootView, id);
      if (switchForEnableFloatingControls == null) {
        break missingId;
      }

      id = R.id.switch_for_enable_screenshot_overlay;
      ImageView switchForEnableScreenshotOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchForEnableScreenshotOverlay == null) {
        break missingId;
      }

      id = R.id.switch_for_enable_vibration;
      ImageView switchForEnableVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchForEnableVibration == null) {
        break missingId;
      }

      id = R.id.switch_for_hide_screenshot;
      ImageView switchForHideScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (switchForHideScreenshot == null) {
        break missingId;
      }

      id = R.id.switch_for_hide_video_recording;
      ImageView switchForHideVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (switchForHideVideoRecording == null) {
        break missingId;
      }

      id = R.id.switch_for_hide_water_mark;
      ImageView switchForHideWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (switchForHideWaterMark == null) {
        break missingId;
      }

      id = R.id.switch_for_no_adss;
      ImageView switchForNoAdss = ViewBindings.findChildViewById(rootView, id);
      if (switchForNoAdss == null) {
        break missingId;
      }

      // From here on every lookup is a TextView. An EditText or Button under these ids would pass,
      // since both extend TextView, while an ImageView would throw at the assignment.
      id = R.id.tv_action_bit_rate_setting_value_title;
      TextView tvActionBitRateSettingValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBitRateSettingValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_fps_value_title;
      TextView tvActionFpsValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFpsValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_orientation_value_title;
      TextView tvActionOrientationValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionOrientationValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_brush_tool_title;
      TextView tvBrushToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_cam_title;
      TextView tvCamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCamTitle == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer_title;
      TextView tvCountdownTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_floating_controls_settins;
      TextView tvFloatingControlsSettins = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingControlsSettins == null) {
        break missingId;
      }

      id = R.id.tv_hide_screenshot_title;
      TextView tvHideScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.tv_hide_video_recording_title;
      TextView tvHideVideoRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideVideoRecordingTitle == null) {
        break missingId;
      }

      id = R.id.tv_hide_water_mark_title;
      TextView tvHideWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideWaterMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_adss_title;
      TextView tvNoAdssTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdssTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_audio_title;
      TextView tvRecordAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_recording_setting_title;
      TextView tvRecordingSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_saved_location_descp;
      TextView tvSavedLocationDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedLocationDescp == null) {
        break missingId;
      }

      id = R.id.tv_saved_location_title;
      TextView tvSavedLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_title;
      TextView tvScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTitle == null) {
        break missingId;
      }

      // This id is camelCase, unlike the tv_* ids around it, so it is written R.id.tvTimerValue.
      // Renaming it in the layout means changing this reference too.
      id = R.id.tvTimerValue;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      id = R.id.tv_tools_info;
      TextView tvToolsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsInfo == null) {
        break missingId;
      }

      id = R.id.tv_tools_setting_title;
      TextView tvToolsSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibration_title_highlighter;
      TextView tvVibrationTitleHighlighter = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationTitleHighlighter == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_title;
      TextView tvVideoBitrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBitrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_fps_title;
      TextView tvVideoFpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFpsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_orientation_title;
      TextView tvVideoOrientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrientationTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_title;
      TextView tvVideoResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_value;
      TextView tvVideoResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionValue == null) {
        break missingId;
      }

      id = R.id.tv_video_setting_title;
      TextView tvVideoSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSettingTitle == null) {
        break missingId;
      }

      // Last lookup: if only this id is absent, every earlier view was found and the error still
      // names tv_voice_options.
      id = R.id.tv_voice_options;
      TextView tvVoiceOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceOptions == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The first argument and rootView_
      // are the same object, filling both the getRoot field and the public rootView field.
      return new FragmentSettingScreenBinding((LinearLayout) rootView, containerAd, cvParentInfo,
          cvParentRecordingSetting, cvParentTools, cvParentVideoSetting, ivActionBitrateSettingBtn,
          ivActionCountDownTimerBtn, ivActionFpsBtn, ivActionOrientationBtn,
          ivActionRecordVideoVoiceBtn, ivActionVideoResolutionBtn, ivBrushSetting, ivCameraSetting,
          ivCountDownTimer, ivFloatingControls, ivHideScreenshot, ivHideVideoRecording,
          ivHideWaterMark, ivMicSetting, ivNoAdss, ivSavedDataLocation, ivScreenshotButton,
          ivVibratorSetting, ivVideoBitRate, ivVideoFps, ivVideoOrientation, ivVideoResolution,
          binding_layoutAd, binding_layoutBannerAd, parentBrushToolButton, parentCameraToolButton,
          parentCountDownTimer, parentFloatingControls, parentHideScreenshotCompleteDialog,
          parentHideVideoRecordingCompleteDialog, parentHideWaterMark, parentNoAdsButton,
          parentRecordingAudioSetting, parentSavedVideoLocation, parentScreenshotButton,
          parentVibrateSetting, parentVideoBitrateSetting, parentVideoFpsSetting,
          parentVideoOrientationSetting, parentVideoResolutionSetting, rootView_,
          switchForEnableBrushOverlay, switchForEnableCameraOverlay, switchForEnableFloatingControls,
          switchForEnableScreenshotOverlay, switchForEnableVibration, switchForHideScreenshot,
          switchForHideVideoRecording, switchForHideWaterMark, switchForNoAdss,
          tvActionBitRateSettingValueTitle, tvActionFpsValueTitle, tvActionOrientationValueTitle,
          tvBrushToolTitle, tvCamTitle, tvCountdownTimerTitle, tvFloatingControlsSettins,
          tvHideScreenshotTitle, tvHideVideoRecordingTitle, tvHideWaterMarkTitle, tvNoAdssTitle,
          tvRecordAudioTitle, tvRecordingSettingTitle, tvSavedLocationDescp, tvSavedLocationTitle,
          tvScreenshotTitle, tvTimerValue, tvToolsInfo, tvToolsSettingTitle,
          tvVibrationTitleHighlighter, tvVideoBitrateTitle, tvVideoFpsTitle,
          tvVideoOrientationTitle, tvVideoResolutionTitle, tvVideoResolutionValue,
          tvVideoSettingTitle, tvVoiceOptions);
    }
    // Reached only through break missingId, so id still holds the id whose lookup failed.
    // getResourceName returns the full package:type/entry name, for example
    // com.pelvalix.recorder.best:id/tv_voice_options when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The id name is appended to the fixed text, giving "Missing required view with ID:
    // com.pelvalix.recorder.best:id/tv_voice_options" in that example. Nothing catches it here, so
    // it reaches whoever called bind or either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
