/*
 * Binds the activity_crop_video layout to typed fields: twenty-six child views plus the root
 * itself, exposed as main. Both inflate overloads inflate the layout and call bind. bind looks up
 * each child by id in declaration order and aborts at the first one that is missing with a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor. The constructor's argument order must match the field list, because bind passes the
 * views positionally.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Read-only after construction: every field is final, and getRoot is the only method that needs an
 * instance.
 */
public final class ActivityCropVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the main field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type, which Java allows because type and variable names are
   * resolved by context; inside bind the local of the same name works the same way.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final ConstraintLayout appTopBar;

  /**
   * The nine ImageView fields from here and the nine TextView fields starting at tvRatio11 use the
   * same suffixes, but bind finds each one independently by its own id.
   */
  @NonNull
  public final ImageView btnRatio11;

  @NonNull
  public final ImageView btnRatio21;

  @NonNull
  public final ImageView btnRatio23;

  @NonNull
  public final ImageView btnRatio32;

  @NonNull
  public final ImageView btnRatio43;

  @NonNull
  public final ImageView btnRatio54;

  @NonNull
  public final ImageView btnRatioCover;

  @NonNull
  public final ImageView btnRatioOriginal;

  @NonNull
  public final ImageView btnRatioStory;

  @NonNull
  public final TextView cropBtn;

  @NonNull
  public final ImageView ivBackImg;

  /**
   * Not a child view: bind assigns the root itself here, so main and getRoot() always return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final HorizontalScrollView newSize;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView selectRatioTv;

  @NonNull
  public final TextView tvRatio11;

  @NonNull
  public final TextView tvRatio21;

  @NonNull
  public final TextView tvRatio23;

  @NonNull
  public final TextView tvRatio32;

  @NonNull
  public final TextView tvRatio43;

  @NonNull
  public final TextView tvRatio54;

  @NonNull
  public final TextView tvRatioCover;

  @NonNull
  public final TextView tvRatioOriginal;

  @NonNull
  public final TextView tvRatioStory;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private so that only bind, after checking all twenty-six lookups, can create an instance; the
   * arguments must follow the same order as the call in bind.
   */
  private ActivityCropVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView CardView, @NonNull ConstraintLayout appTopBar,
      @NonNull ImageView btnRatio11, @NonNull ImageView btnRatio21, @NonNull ImageView btnRatio23,
      @NonNull ImageView btnRatio32, @NonNull ImageView btnRatio43, @NonNull ImageView btnRatio54,
      @NonNull ImageView btnRatioCover, @NonNull ImageView btnRatioOriginal,
      @NonNull ImageView btnRatioStory, @NonNull TextView cropBtn, @NonNull ImageView ivBackImg,
      @NonNull ConstraintLayout main, @NonNull HorizontalScrollView newSize,
      @NonNull ImageView playPause, @NonNull TextView selectRatioTv, @NonNull TextView tvRatio11,
      @NonNull TextView tvRatio21, @NonNull TextView tvRatio23, @NonNull TextView tvRatio32,
      @NonNull TextView tvRatio43, @NonNull TextView tvRatio54, @NonNull TextView tvRatioCover,
      @NonNull TextView tvRatioOriginal, @NonNull TextView tvRatioStory,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.appTopBar = appTopBar;
    this.btnRatio11 = btnRatio11;
    this.btnRatio21 = btnRatio21;
    this.btnRatio23 = btnRatio23;
    this.btnRatio32 = btnRatio32;
    this.btnRatio43 = btnRatio43;
    this.btnRatio54 = btnRatio54;
    this.btnRatioCover = btnRatioCover;
    this.btnRatioOriginal = btnRatioOriginal;
    this.btnRatioStory = btnRatioStory;
    this.cropBtn = cropBtn;
    this.ivBackImg = ivBackImg;
    this.main = main;
    this.newSize = newSize;
    this.playPause = playPause;
    this.selectRatioTv = selectRatioTv;
    this.tvRatio11 = tvRatio11;
    this.tvRatio21 = tvRatio21;
    this.tvRatio23 = tvRatio23;
    this.tvRatio32 = tvRatio32;
    this.tvRatio43 = tvRatio43;
    this.tvRatio54 = tvRatio54;
    this.tvRatioCover = tvRatioCover;
    this.tvRatioOriginal = tvRatioOriginal;
    this.tvRatioStory = tvRatioStory;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCropVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself even when a parent is given, so bind
    // gets the right view while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_crop_video, parent, false);
    // The root is attached before bind runs, so a later missing-view exception leaves it in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because main is cast from it partway through the lookups
   * and again at construction.
   */
  @NonNull
  public static ActivityCropVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Every break lands after this block, where id still names the view that was not found.
    missingId: {
      // The local variable uses the same name as its type, which still compiles because a type
      // name after it is resolved as a type.
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.app_top_bar;
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.btnRatio11;
      ImageView btnRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio11 == null) {
        break missingId;
      }

      // Unlike its neighbours, this id uses underscores, btn_ratio_21, while the field is
      // btnRatio21; a rename in the layout must update this line to match.
      id = R.id.btn_ratio_21;
      ImageView btnRatio21 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio21 == null) {
        break missingId;
      }

      id = R.id.btnRatio23;
      ImageView btnRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio23 == null) {
        break missingId;
      }

      id = R.id.btnRatio32;
      ImageView btnRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio32 == null) {
        break missingId;
      }

      id = R.id.btnRatio43;
      ImageView btnRatio43 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio43 == null) {
        break missingId;
      }

      id = R.id.btnRatio54;
      ImageView btnRatio54 = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio54 == null) {
        break missingId;
      }

      id = R.id.btnRatioCover;
      ImageView btnRatioCover = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioCover == null) {
        break missingId;
      }

      id = R.id.btnRatioOriginal;
      ImageView btnRatioOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioOriginal == null) {
        break missingId;
      }

      id = R.id.btnRatioStory;
      ImageView btnRatioStory = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioStory == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      TextView cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.iv_back_img;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      // This cast runs between the lookups of iv_back_img and newSize, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The id is newSize but the view is a HorizontalScrollView; the field type must match the
      // layout element, or the assignment fails at runtime with ClassCastException.
      id = R.id.newSize;
      HorizontalScrollView newSize = ViewBindings.findChildViewById(rootView, id);
      if (newSize == null) {
        break missingId;
      }

      id = R.id.playPause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.selectRatioTv;
      TextView selectRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (selectRatioTv == null) {
        break missingId;
      }

      id = R.id.tvRatio11;
      TextView tvRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio11 == null) {
        break missingId;
      }

      id = R.id.tvRatio21;
      TextView tvRatio21 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio21 == null) {
        break missingId;
      }

      id = R.id.tvRatio23;
      TextView tvRatio23 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio23 == null) {
        break missingId;
      }

      id = R.id.tvRatio32;
      TextView tvRatio32 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio32 == null) {
        break missingId;
      }

      id = R.id.tvRatio43;
      TextView tvRatio43 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio43 == null) {
        break missingId;
      }

      id = R.id.tvRatio54;
      TextView tvRatio54 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio54 == null) {
        break missingId;
      }

      id = R.id.tvRatioCover;
      TextView tvRatioCover = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioCover == null) {
        break missingId;
      }

      id = R.id.tvRatioOriginal;
      TextView tvRatioOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioOriginal == null) {
        break missingId;
      }

      id = R.id.tvRatioStory;
      TextView tvRatioStory = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioStory == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; rootView is cast again for the root
      // field, so root and main refer to the same object.
      return new ActivityCropVideoBinding((ConstraintLayout) rootView, CardView, appTopBar,
          btnRatio11, btnRatio21, btnRatio23, btnRatio32, btnRatio43, btnRatio54, btnRatioCover,
          btnRatioOriginal, btnRatioStory, cropBtn, ivBackImg, main, newSize, playPause,
          selectRatioTv, tvRatio11, tvRatio21, tvRatio23, tvRatio32, tvRatio43, tvRatio54,
          tvRatioCover, tvRatioOriginal, tvRatioStory, videoImage);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing crop_btn, for
    // example, gives a message ending in id/crop_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws the unchecked NullPointerException, so a layout that lacks any listed view fails as
    // soon as binding runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
