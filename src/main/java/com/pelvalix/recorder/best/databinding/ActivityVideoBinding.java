/*
 * Gives the activity_video layout typed fields. The layout holds a VideoView, back, previous,
 * play/pause and forward images, a SeekBar with current and full time labels, a title and a
 * toolbar. It also holds two VerticalSeek sliders named for brightness and volume, each with its
 * own LinearLayout. inflate always ends in bind, which resolves sixteen child ids in field order
 * before calling the private constructor. rootView and parentL end up as the same ConstraintLayout
 * object. If a layout edit drops one of these views, bind throws; if it changes a view's type, the
 * typed assignment for that view fails with ClassCastException.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.ui.VerticalSeek;

public final class ActivityVideoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it refers to the same object as parentL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout controlsL;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView menuVideoPlayerAction;

  @NonNull
  public final ConstraintLayout myToolbar;

  /**
   * Not found by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout parentL;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView previousBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final VerticalSeek seekBarBrightness;

  @NonNull
  public final LinearLayout seekBarBrightnessL;

  @NonNull
  public final VerticalSeek seekBarVolume;

  @NonNull
  public final LinearLayout seekBarVolumeL;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFullTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout controlsL, @NonNull ImageView forwardBtn,
      @NonNull ImageView menuVideoPlayerAction, @NonNull ConstraintLayout myToolbar,
      @NonNull ConstraintLayout parentL, @NonNull ImageView playPauseBtn,
      @NonNull ImageView previousBtn, @NonNull SeekBar seekBar,
      @NonNull VerticalSeek seekBarBrightness, @NonNull LinearLayout seekBarBrightnessL,
      @NonNull VerticalSeek seekBarVolume, @NonNull LinearLayout seekBarVolumeL,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFullTime, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.controlsL = controlsL;
    this.forwardBtn = forwardBtn;
    this.menuVideoPlayerAction = menuVideoPlayerAction;
    this.myToolbar = myToolbar;
    this.parentL = parentL;
    this.playPauseBtn = playPauseBtn;
    this.previousBtn = previousBtn;
    this.seekBar = seekBar;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarBrightnessL = seekBarBrightnessL;
    this.seekBarVolume = seekBarVolume;
    this.seekBarVolumeL = seekBarVolumeL;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFullTime = tvFullTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument overload, the parent only shapes layout params. Attaching happens
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in field order. For example, if both controlsL and seekBar are absent, the
    // break happens at controlsL, and only that id reaches the message.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the subtrees of the root's direct children and never matches
      // the root itself. It returns null when nothing carries the id.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.controlsL;
      ConstraintLayout controlsL = ViewBindings.findChildViewById(rootView, id);
      if (controlsL == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.menu_video_player_action;
      ImageView menuVideoPlayerAction = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoPlayerAction == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      ConstraintLayout myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // The lookup helper skips the root, so the root is cast directly to fill parentL. id is left
      // unchanged because this step has no null case to report.
      ConstraintLayout parentL = (ConstraintLayout) rootView;

      id = R.id.playPauseBtn;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      ImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      VerticalSeek seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarBrightnessL;
      LinearLayout seekBarBrightnessL = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightnessL == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      VerticalSeek seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.seekBarVolumeL;
      LinearLayout seekBarVolumeL = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolumeL == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFullTime;
      TextView tvFullTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The root is cast again here, so
      // rootView and parentL hold one object.
      return new ActivityVideoBinding((ConstraintLayout) rootView, backBtn, controlsL, forwardBtn,
          menuVideoPlayerAction, myToolbar, parentL, playPauseBtn, previousBtn, seekBar,
          seekBarBrightness, seekBarBrightnessL, seekBarVolume, seekBarVolumeL, tvCurrentTime,
          tvFullTime, tvTitle, videoView);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tvTitle is
    // reported as "Missing required view with ID: " followed by the app package and ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
