/*
 * Binds the activity_exo_plat layout to typed fields for a header bar, two icons, an ExoPlayer
 * PlayerView and a file-name TextView. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the five views in a fixed order, throws a NullPointerException naming the
 * first one that is absent, and otherwise hands them with the root to the private constructor.
 * Fields are final, so one instance stays tied to one inflated layout.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvalix.recorder.best.R;

/**
 * getRoot returns the inflated ConstraintLayout; callers reach the individual views through the
 * public fields.
 */
public final class ActivityExoPlatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView ivCloseVideoPlayer;

  @NonNull
  public final ImageView menuVideoPlayerAction;

  /**
   * The ExoPlayer UI view found by id player; its type must match the layout element, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PlayerView player;

  @NonNull
  public final TextView tvRecorderVideoFileName;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ActivityExoPlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerBar, @NonNull ImageView ivCloseVideoPlayer,
      @NonNull ImageView menuVideoPlayerAction, @NonNull PlayerView player,
      @NonNull TextView tvRecorderVideoFileName) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.ivCloseVideoPlayer = ivCloseVideoPlayer;
    this.menuVideoPlayerAction = menuVideoPlayerAction;
    this.player = player;
    this.tvRecorderVideoFileName = tvRecorderVideoFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with a null parent makes
   * addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityExoPlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, so bind receives the
    // right view even when a parent is given.
    View root = inflater.inflate(R.layout.activity_exo_plat, parent, false);
    // Attachment happens before bind, so if a view is missing the root has already been added to
    // the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that could not be
    // found.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent;
      // header_bar is checked first.
      id = R.id.header_bar;
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_close_video_player;
      ImageView ivCloseVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideoPlayer == null) {
        break missingId;
      }

      id = R.id.menu_video_player_action;
      ImageView menuVideoPlayerAction = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoPlayerAction == null) {
        break missingId;
      }

      // The player is looked up after both icons, so a layout missing both
      // menu_video_player_action and player reports only menu_video_player_action.
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tv_recorder_video_file_name;
      TextView tvRecorderVideoFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderVideoFileName == null) {
        break missingId;
      }

      // The root is cast here after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException only at this point.
      return new ActivityExoPlatBinding((ConstraintLayout) rootView, headerBar, ivCloseVideoPlayer,
          menuVideoPlayerAction, player, tvRecorderVideoFileName);
    }
    // getResourceName maps the id to its full resource name, so a missing player gives a message
    // ending in id/player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
