/*
 * Holds typed references to the views of the activity_compress_video layout, so callers read
 * fields instead of looking views up by id. Either inflate overload inflates the layout and passes
 * its root to bind, or a caller hands bind a root it already has. bind looks up fifteen child
 * views in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. When every view is found, bind passes them with the root to the private
 * constructor, and the final fields never change after that.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvalix.recorder.best.R;

/**
 * ViewBinding requires only getRoot, so the child views are exposed as public final fields that
 * callers read directly.
 */
public final class ActivityCompressVideoBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the root by its matching id, and
   * none is null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout appTopBar;

  @NonNull
  public final TextView compressBtn;

  @NonNull
  public final ImageView dropdownMenuBtn;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final TextView newSize;

  @NonNull
  public final MaterialCardView newSize1;

  @NonNull
  public final TextView oldSize;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout qualitySelectorBtn;

  @NonNull
  public final TextView qualityTv;

  @NonNull
  public final ImageView swipeIcon;

  @NonNull
  public final TextView targetQualityTv;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null; the constructor just stores the references.
   */
  private ActivityCompressVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appTopBar, @NonNull TextView compressBtn,
      @NonNull ImageView dropdownMenuBtn, @NonNull ImageView ivBackImg, @NonNull TextView newSize,
      @NonNull MaterialCardView newSize1, @NonNull TextView oldSize, @NonNull ImageView playPause,
      @NonNull TextView progress, @NonNull LinearProgressIndicator progressBar,
      @NonNull RelativeLayout qualitySelectorBtn, @NonNull TextView qualityTv,
      @NonNull ImageView swipeIcon, @NonNull TextView targetQualityTv,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.appTopBar = appTopBar;
    this.compressBtn = compressBtn;
    this.dropdownMenuBtn = dropdownMenuBtn;
    this.ivBackImg = ivBackImg;
    this.newSize = newSize;
    this.newSize1 = newSize1;
    this.oldSize = oldSize;
    this.playPause = playPause;
    this.progress = progress;
    this.progressBar = progressBar;
    this.qualitySelectorBtn = qualitySelectorBtn;
    this.qualityTv = qualityTv;
    this.swipeIcon = swipeIcon;
    this.targetQualityTv = targetQualityTv;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters, and it makes
    // inflate return the layout's own root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_compress_video, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root
    // stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is already inflated; the root must be a ConstraintLayout, or the cast
   * at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCompressVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block lets every failed lookup skip the return and jump to the single throw
    // after the block.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported, for example app_top_bar before compress_btn.
      id = R.id.app_top_bar;
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.compress_btn;
      TextView compressBtn = ViewBindings.findChildViewById(rootView, id);
      if (compressBtn == null) {
        break missingId;
      }

      id = R.id.dropdown_menu_btn;
      ImageView dropdownMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenuBtn == null) {
        break missingId;
      }

      id = R.id.iv_back_img;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.newSize;
      TextView newSize = ViewBindings.findChildViewById(rootView, id);
      if (newSize == null) {
        break missingId;
      }

      id = R.id.newSize1;
      MaterialCardView newSize1 = ViewBindings.findChildViewById(rootView, id);
      if (newSize1 == null) {
        break missingId;
      }

      id = R.id.oldSize;
      TextView oldSize = ViewBindings.findChildViewById(rootView, id);
      if (oldSize == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qualitySelectorBtn;
      RelativeLayout qualitySelectorBtn = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelectorBtn == null) {
        break missingId;
      }

      id = R.id.qualityTv;
      TextView qualityTv = ViewBindings.findChildViewById(rootView, id);
      if (qualityTv == null) {
        break missingId;
      }

      id = R.id.swipeIcon;
      ImageView swipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeIcon == null) {
        break missingId;
      }

      id = R.id.targetQualityTv;
      TextView targetQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (targetQualityTv == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; rootView is cast only here, so a root
      // of the wrong type fails only after every child exists.
      return new ActivityCompressVideoBinding((ConstraintLayout) rootView, appTopBar, compressBtn,
          dropdownMenuBtn, ivBackImg, newSize, newSize1, oldSize, playPause, progress, progressBar,
          qualitySelectorBtn, qualityTv, swipeIcon, targetQualityTv, videoImage);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name, so a missing progressBar gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so neither inflate nor bind declares it and callers
    // need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
