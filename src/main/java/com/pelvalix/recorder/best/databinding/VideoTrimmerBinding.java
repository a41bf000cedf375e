/*
 * Typed view binding for the video_trimmer layout. inflate builds the view tree from
 * R.layout.video_trimmer and hands its root to bind, which finds fourteen required child views by
 * ID and stores them in public final fields beside the root. The constructor is private, so
 * instances come only from these static methods and every reference is already resolved. If any ID
 * is absent, bind throws instead of returning a partial binding, so callers can use the fields
 * without null checks.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.shrim.RangeSeekBarView;
import com.pelvalix.recorder.best.shrim.TimeLineView;

public final class VideoTrimmerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child of the root that bind finds by ID. A field's declared class
   * must match the view class in the layout, or bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout appTopBar;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView ivCloseTrimmer;

  @NonNull
  public final TextView parentBtnSave;

  @NonNull
  public final ImageView playIndicatorView;

  @NonNull
  public final TextView playbackTimeTextView;

  @NonNull
  public final RangeSeekBarView rangeSeekBarView;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final FrameLayout timeTextContainer;

  @NonNull
  public final TextView trimTimeRangeTextView;

  @NonNull
  public final FrameLayout trimmingContainer;

  @NonNull
  public final TextView videoFileSizeTextView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private VideoTrimmerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appTopBar,
      @NonNull RelativeLayout bottomContainer, @NonNull ImageView ivCloseTrimmer,
      @NonNull TextView parentBtnSave, @NonNull ImageView playIndicatorView,
      @NonNull TextView playbackTimeTextView, @NonNull RangeSeekBarView rangeSeekBarView,
      @NonNull TimeLineView timeLineView, @NonNull FrameLayout timeTextContainer,
      @NonNull TextView trimTimeRangeTextView, @NonNull FrameLayout trimmingContainer,
      @NonNull TextView videoFileSizeTextView, @NonNull VideoView videoView,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.appTopBar = appTopBar;
    this.bottomContainer = bottomContainer;
    this.ivCloseTrimmer = ivCloseTrimmer;
    this.parentBtnSave = parentBtnSave;
    this.playIndicatorView = playIndicatorView;
    this.playbackTimeTextView = playbackTimeTextView;
    this.rangeSeekBarView = rangeSeekBarView;
    this.timeLineView = timeLineView;
    this.timeTextContainer = timeTextContainer;
    this.trimTimeRangeTextView = trimTimeRangeTextView;
    this.trimmingContainer = trimmingContainer;
    this.videoFileSizeTextView = videoFileSizeTextView;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static VideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This way the returned view is always
    // the layout root itself, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.video_trimmer, parent, false);
    // A true attachToParent with a null parent throws here, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. id always holds the ID being tried, so after a
   * break it names the first view that was not found.
   */
  @NonNull
  public static VideoTrimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor call.
    missingId: {
      id = R.id.app_top_bar;
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_trimmer;
      ImageView ivCloseTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTrimmer == null) {
        break missingId;
      }

      id = R.id.parent_btn_save;
      TextView parentBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (parentBtnSave == null) {
        break missingId;
      }

      id = R.id.playIndicatorView;
      ImageView playIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (playIndicatorView == null) {
        break missingId;
      }

      id = R.id.playbackTimeTextView;
      TextView playbackTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (playbackTimeTextView == null) {
        break missingId;
      }

      id = R.id.rangeSeekBarView;
      RangeSeekBarView rangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBarView == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeTextContainer;
      FrameLayout timeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeTextContainer == null) {
        break missingId;
      }

      id = R.id.trimTimeRangeTextView;
      TextView trimTimeRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (trimTimeRangeTextView == null) {
        break missingId;
      }

      id = R.id.trimmingContainer;
      FrameLayout trimmingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trimmingContainer == null) {
        break missingId;
      }

      id = R.id.videoFileSizeTextView;
      TextView videoFileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoFileSizeTextView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new VideoTrimmerBinding((ConstraintLayout) rootView, appTopBar, bottomContainer,
          ivCloseTrimmer, parentBtnSave, playIndicatorView, playbackTimeTextView, rangeSeekBarView,
          timeLineView, timeTextContainer, trimTimeRangeTextView, trimmingContainer,
          videoFileSizeTextView, videoView, videoViewContainer);
    }
    // Turns the numeric ID into its resource name so the message points at the layout entry. For
    // example, if the first lookup failed, the name ends in app_top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout missing a required view fails at bind
    // time, not later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
