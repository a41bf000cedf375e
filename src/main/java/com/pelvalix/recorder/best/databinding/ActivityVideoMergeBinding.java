/*
 * Gives the activity_video_merge layout typed fields. The layout holds a top bar with a back
 * image, a CardView, a RelativeLayout of buttons, an add image, a merge text view, a RecyclerView
 * and a VideoView. inflate always ends in bind, which resolves eight child ids in field order and
 * takes the root itself as main. bind builds the instance only when every lookup succeeds, so
 * rootView and main refer to the same ConstraintLayout. A missing view makes bind throw, naming
 * the first absent id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ActivityVideoMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with the androidx CardView type. Java reads the name as the type
   * where a type is expected and as the variable in expressions, so the declaration compiles.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ImageView addButtom;

  @NonNull
  public final ConstraintLayout appTopBar;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final ImageView ivBackImg;

  /**
   * Not a child: the root view itself, filled in bind by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView mergeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView CardView, @NonNull ImageView addButtom,
      @NonNull ConstraintLayout appTopBar, @NonNull RelativeLayout buttonsLayout,
      @NonNull ImageView ivBackImg, @NonNull ConstraintLayout main, @NonNull TextView mergeBtn,
      @NonNull RecyclerView recyclerView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.addButtom = addButtom;
    this.appTopBar = appTopBar;
    this.buttonsLayout = buttonsLayout;
    this.ivBackImg = ivBackImg;
    this.main = main;
    this.mergeBtn = mergeBtn;
    this.recyclerView = recyclerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMergeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.CardView;
      // The local repeats the type-and-variable pairing of the field: CardView on the left is the
      // class, the second CardView is the new local.
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.addButtom;
      ImageView addButtom = ViewBindings.findChildViewById(rootView, id);
      if (addButtom == null) {
        break missingId;
      }

      id = R.id.app_top_bar;
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_img;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root is cast directly. id keeps the
      // previous value because this step has no null case.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.merge_btn;
      TextView mergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mergeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.videoView is the same app-wide constant that ActivityVideoBinding uses. The search
      // covers only this binding's inflated tree, so the ids do not clash.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. A root that is not a
      // ConstraintLayout would already have failed at the cast for main.
      return new ActivityVideoMergeBinding((ConstraintLayout) rootView, CardView, addButtom,
          appTopBar, buttonsLayout, ivBackImg, main, mergeBtn, recyclerView, videoView);
    }
    // id still holds the lookup that broke out. For example, if merge_btn is missing, the message
    // ends in ":id/merge_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
