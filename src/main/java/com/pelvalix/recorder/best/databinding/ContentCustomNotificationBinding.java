/*
 * Gives typed access to the rows, icons and labels of one inflated custom notification layout, so
 * callers need not search the view tree. Both inflate overloads load the layout and pass its root
 * to bind. bind can also wrap a root that the caller inflated itself. bind finds every required
 * child in a fixed order and passes them all to the private constructor. If any child is absent,
 * bind throws before a binding exists, so a returned binding never has a null field.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ContentCustomNotificationBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the root it receives to FrameLayout only after
   * all lookups succeed, so a root of another type fails with ClassCastException rather than with
   * the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * FstL and SndL keep the names of their layout ids as written. Each must be a LinearLayout
   * somewhere below the root.
   */
  @NonNull
  public final LinearLayout FstL;

  @NonNull
  public final LinearLayout SndL;

  @NonNull
  public final ImageView btMtoolsBtn;

  /**
   * Each RelativeLayout container is looked up on its own, separately from the icons and labels.
   * If a layout change drops only a container, bind still fails.
   */
  @NonNull
  public final RelativeLayout capture;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final ImageView imvCapture;

  @NonNull
  public final ImageView imvExit;

  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final ImageView imvRecord;

  @NonNull
  public final ImageView imvRecordPause;

  @NonNull
  public final RelativeLayout notificationLayoutMainContainer;

  @NonNull
  public final RelativeLayout pauseRecording;

  @NonNull
  public final RelativeLayout record;

  /**
   * The field name mirrors the id resume_noif_btn. The lookup in bind depends only on that id, so
   * renaming this field does not change which view is bound.
   */
  @NonNull
  public final ImageView resumeNoifBtn;

  @NonNull
  public final RelativeLayout resumeRecording;

  @NonNull
  public final ImageView stopNotifBtn;

  @NonNull
  public final RelativeLayout stopRecording;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final RelativeLayout timerRecording;

  @NonNull
  public final RelativeLayout toolsRecording;

  @NonNull
  public final TextView tvRecExit;

  @NonNull
  public final TextView tvRecHome;

  @NonNull
  public final TextView tvRecPause;

  @NonNull
  public final TextView tvRecResume;

  @NonNull
  public final TextView tvRecScreenshots;

  @NonNull
  public final TextView tvRecStop;

  @NonNull
  public final TextView tvRecTools;

  @NonNull
  public final TextView tvStartRecord;

  @NonNull
  public final TextView tvTimerNotification;

  /**
   * Private, so instances come only from bind, which passes only non-null views. The constructor
   * stores the references and does no checks of its own.
   */
  private ContentCustomNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout FstL, @NonNull LinearLayout SndL, @NonNull ImageView btMtoolsBtn,
      @NonNull RelativeLayout capture, @NonNull RelativeLayout close, @NonNull ImageView imvCapture,
      @NonNull ImageView imvExit, @NonNull ImageView imvHome, @NonNull ImageView imvRecord,
      @NonNull ImageView imvRecordPause,
      @NonNull RelativeLayout notificationLayoutMainContainer,
      @NonNull RelativeLayout pauseRecording, @NonNull RelativeLayout record,
      @NonNull ImageView resumeNoifBtn, @NonNull RelativeLayout resumeRecording,
      @NonNull ImageView stopNotifBtn, @NonNull RelativeLayout stopRecording,
      @NonNull ImageView timer, @NonNull RelativeLayout timerRecording,
      @NonNull RelativeLayout toolsRecording, @NonNull TextView tvRecExit,
      @NonNull TextView tvRecHome, @NonNull TextView tvRecPause, @NonNull TextView tvRecResume,
      @NonNull TextView tvRecScreenshots, @NonNull TextView tvRecStop,
      @NonNull TextView tvRecTools, @NonNull TextView tvStartRecord,
      @NonNull TextView tvTimerNotification) {
    this.rootView = rootView;
    this.FstL = FstL;
    this.SndL = SndL;
    this.btMtoolsBtn = btMtoolsBtn;
    this.capture = capture;
    this.close = close;
    this.imvCapture = imvCapture;
    this.imvExit = imvExit;
    this.imvHome = imvHome;
    this.imvRecord = imvRecord;
    this.imvRecordPause = imvRecordPause;
    this.notificationLayoutMainContainer = notificationLayoutMainContainer;
    this.pauseRecording = pauseRecording;
    this.record = record;
    this.resumeNoifBtn = resumeNoifBtn;
    this.resumeRecording = resumeRecording;
    this.stopNotifBtn = stopNotifBtn;
    this.stopRecording = stopRecording;
    this.timer = timer;
    this.timerRecording = timerRecording;
    this.toolsRecording = toolsRecording;
    this.tvRecExit = tvRecExit;
    this.tvRecHome = tvRecHome;
    this.tvRecPause = tvRecPause;
    this.tvRecResume = tvRecResume;
    this.tvRecScreenshots = tvRecScreenshots;
    this.tvRecStop = tvRecStop;
    this.tvRecTools = tvRecTools;
    this.tvStartRecord = tvStartRecord;
    this.tvTimerNotification = tvTimerNotification;
  }

  /**
   * Returns the FrameLayout that bind received. The return type is narrowed from the interface's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere. The
   * caller decides where the view goes.
   */
  @NonNull
  public static ContentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called without a
   * null check.
   */
  @NonNull
  public static ContentCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach. This lets it build layout params
    // from the parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.content_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere. findChildViewById searches the root's
   * descendants, so each id must be on a view below rootView, not on rootView itself.
   */
  @NonNull
  public static ContentCustomNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every id. bind then
      // stops at this first lookup and reports FstL.
      id = R.id.FstL;
      // Lookups run in field order. For example, if FstL exists and SndL does not, id is R.id.SndL
      // at the break, and the message names SndL even if later views are missing too.
      LinearLayout FstL = ViewBindings.findChildViewById(rootView, id);
      if (FstL == null) {
        break missingId;
      }

      id = R.id.SndL;
      LinearLayout SndL = ViewBindings.findChildViewById(rootView, id);
      if (SndL == null) {
        break missingId;
      }

      id = R.id.bt_mtools_btn;
      ImageView btMtoolsBtn = ViewBindings.findChildViewById(rootView, id);
      if (btMtoolsBtn == null) {
        break missingId;
      }

      id = R.id.capture;
      RelativeLayout capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imv_capture;
      ImageView imvCapture = ViewBindings.findChildViewById(rootView, id);
      if (imvCapture == null) {
        break missingId;
      }

      id = R.id.imv_exit;
      ImageView imvExit = ViewBindings.findChildViewById(rootView, id);
      if (imvExit == null) {
        break missingId;
      }

      id = R.id.imv_home;
      ImageView imvHome = ViewBindings.findChildViewById(rootView, id);
      if (imvHome == null) {
        break missingId;
      }

      id = R.id.imv_record;
      ImageView imvRecord = ViewBindings.findChildViewById(rootView, id);
      if (imvRecord == null) {
        break missingId;
      }

      id = R.id.imv_record_pause;
      ImageView imvRecordPause = ViewBindings.findChildViewById(rootView, id);
      if (imvRecordPause == null) {
        break missingId;
      }

      // Found like any other child, so this container must sit below the root rather than be the
      // root.
      id = R.id.notification_layout_main_container;
      RelativeLayout notificationLayoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutMainContainer == null) {
        break missingId;
      }

      id = R.id.pause_recording;
      RelativeLayout pauseRecording = ViewBindings.findChildViewById(rootView, id);
      if (pauseRecording == null) {
        break missingId;
      }

      id = R.id.record;
      RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.resume_noif_btn;
      ImageView resumeNoifBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeNoifBtn == null) {
        break missingId;
      }

      id = R.id.resume_recording;
      RelativeLayout resumeRecording = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecording == null) {
        break missingId;
      }

      id = R.id.stop_notif_btn;
      ImageView stopNotifBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopNotifBtn == null) {
        break missingId;
      }

      id = R.id.stop_recording;
      RelativeLayout stopRecording = ViewBindings.findChildViewById(rootView, id);
      if (stopRecording == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_recording;
      RelativeLayout timerRecording = ViewBindings.findChildViewById(rootView, id);
      if (timerRecording == null) {
        break missingId;
      }

      id = R.id.tools_recording;
      RelativeLayout toolsRecording = ViewBindings.findChildViewById(rootView, id);
      if (toolsRecording == null) {
        break missingId;
      }

      // If a view has the right id but a different class, it passes the null check. It then fails
      // at this assignment with ClassCastException, because the generic result is cast to
      // TextView.
      id = R.id.tv_rec_exit;
      TextView tvRecExit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecExit == null) {
        break missingId;
      }

      id = R.id.tv_rec_home;
      TextView tvRecHome = ViewBindings.findChildViewById(rootView, id);
      if (tvRecHome == null) {
        break missingId;
      }

      id = R.id.tv_rec_pause;
      TextView tvRecPause = ViewBindings.findChildViewById(rootView, id);
      if (tvRecPause == null) {
        break missingId;
      }

      id = R.id.tv_rec_resume;
      TextView tvRecResume = ViewBindings.findChildViewById(rootView, id);
      if (tvRecResume == null) {
        break missingId;
      }

      id = R.id.tv_rec_screenshots;
      TextView tvRecScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (tvRecScreenshots == null) {
        break missingId;
      }

      id = R.id.tv_rec_stop;
      TextView tvRecStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecStop == null) {
        break missingId;
      }

      id = R.id.tv_rec_tools;
      TextView tvRecTools = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTools == null) {
        break missingId;
      }

      id = R.id.tv_start_record;
      TextView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the constructor call
      // below.
      id = R.id.tv_timer_notification;
      TextView tvTimerNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerNotification == null) {
        break missingId;
      }

      // All children are known to be non-null here. The only remaining way to fail is the
      // FrameLayout cast of the root.
      return new ContentCustomNotificationBinding((FrameLayout) rootView, FstL, SndL, btMtoolsBtn,
          capture, close, imvCapture, imvExit, imvHome, imvRecord, imvRecordPause,
          notificationLayoutMainContainer, pauseRecording, record, resumeNoifBtn, resumeRecording,
          stopNotifBtn, stopRecording, timer, timerRecording, toolsRecording, tvRecExit, tvRecHome,
          tvRecPause, tvRecResume, tvRecScreenshots, tvRecStop, tvRecTools, tvStartRecord,
          tvTimerNotification);
    }
    // Reached only through a break, because a full pass has already returned. Turns the numeric id
    // of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
