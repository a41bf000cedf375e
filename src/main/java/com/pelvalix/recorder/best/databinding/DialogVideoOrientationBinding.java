/*
 * Binds the views of the dialog_video_orientation layout to typed final fields, so callers reach
 * each view directly. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up sixteen child views in a fixed order and builds the object
 * only when all of them are found. Otherwise it throws, naming the first id that was missing.
 * Apart from these references, which never change after construction, the object holds no state.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class DialogVideoOrientationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAutoRadio;

  @NonNull
  public final ImageView ivLandscapeRadio;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivPortraitRadio;

  @NonNull
  public final ConstraintLayout parentAutoSelected;

  @NonNull
  public final ConstraintLayout parentCancelVideoOrientation;

  /**
   * Unlike the other containers held here, this one is typed CardView, so code that handles it
   * must use that type rather than ConstraintLayout.
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ConstraintLayout parentLanscapeSelected;

  @NonNull
  public final ConstraintLayout parentOkVideoOrientation;

  @NonNull
  public final ConstraintLayout parentPortraitSelected;

  @NonNull
  public final TextView tvAutoTitle;

  @NonNull
  public final TextView tvLandscapeTitle;

  @NonNull
  public final TextView tvOrientationOkay;

  @NonNull
  public final TextView tvPortraitTitle;

  @NonNull
  public final TextView tvVideoOrientationTitle;

  /**
   * Private, so that instances come only from bind, which has already found every argument; the
   * constructor just stores the references.
   */
  private DialogVideoOrientationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAutoRadio, @NonNull ImageView ivLandscapeRadio,
      @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight,
      @NonNull ImageView ivPortraitRadio, @NonNull ConstraintLayout parentAutoSelected,
      @NonNull ConstraintLayout parentCancelVideoOrientation, @NonNull CardView parentCard,
      @NonNull ConstraintLayout parentLanscapeSelected,
      @NonNull ConstraintLayout parentOkVideoOrientation,
      @NonNull ConstraintLayout parentPortraitSelected, @NonNull TextView tvAutoTitle,
      @NonNull TextView tvLandscapeTitle, @NonNull TextView tvOrientationOkay,
      @NonNull TextView tvPortraitTitle, @NonNull TextView tvVideoOrientationTitle) {
    this.rootView = rootView;
    this.ivAutoRadio = ivAutoRadio;
    this.ivLandscapeRadio = ivLandscapeRadio;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivPortraitRadio = ivPortraitRadio;
    this.parentAutoSelected = parentAutoSelected;
    this.parentCancelVideoOrientation = parentCancelVideoOrientation;
    this.parentCard = parentCard;
    this.parentLanscapeSelected = parentLanscapeSelected;
    this.parentOkVideoOrientation = parentOkVideoOrientation;
    this.parentPortraitSelected = parentPortraitSelected;
    this.tvAutoTitle = tvAutoTitle;
    this.tvLandscapeTitle = tvLandscapeTitle;
    this.tvOrientationOkay = tvOrientationOkay;
    this.tvPortraitTitle = tvPortraitTitle;
    this.tvVideoOrientationTitle = tvVideoOrientationTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller shows or
   * attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so root layout attributes that need a parent's
   * LayoutParams are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogVideoOrientationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the attaching branch calls addView
   * on it.
   */
  @NonNull
  public static DialogVideoOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only shapes the root's layout
    // params. Attaching is done by hand below, so that bind gets the inflated root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_video_orientation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView. rootView itself must be a ConstraintLayout, or the
   * final cast throws ClassCastException even after all lookups succeed.
   */
  @NonNull
  public static DialogVideoOrientationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each failed lookup jumps straight past the constructor call to the throw, without nesting
    // sixteen if statements or keeping a flag.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that was not
      // found. For example, if only parent_card is absent, the seven views before it are found and
      // the error names parent_card.
      id = R.id.iv_auto_radio;
      ImageView ivAutoRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRadio == null) {
        break missingId;
      }

      id = R.id.iv_landscape_radio;
      ImageView ivLandscapeRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeRadio == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.iv_portrait_radio;
      ImageView ivPortraitRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPortraitRadio == null) {
        break missingId;
      }

      id = R.id.parent_auto_selected;
      ConstraintLayout parentAutoSelected = ViewBindings.findChildViewById(rootView, id);
      if (parentAutoSelected == null) {
        break missingId;
      }

      id = R.id.parent_cancel_video_orientation;
      ConstraintLayout parentCancelVideoOrientation = ViewBindings.findChildViewById(rootView, id);
      if (parentCancelVideoOrientation == null) {
        break missingId;
      }

      id = R.id.parent_card;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.parent_lanscape_selected;
      ConstraintLayout parentLanscapeSelected = ViewBindings.findChildViewById(rootView, id);
      if (parentLanscapeSelected == null) {
        break missingId;
      }

      id = R.id.parent_ok_video_orientation;
      ConstraintLayout parentOkVideoOrientation = ViewBindings.findChildViewById(rootView, id);
      if (parentOkVideoOrientation == null) {
        break missingId;
      }

      id = R.id.parent_portrait_selected;
      ConstraintLayout parentPortraitSelected = ViewBindings.findChildViewById(rootView, id);
      if (parentPortraitSelected == null) {
        break missingId;
      }

      id = R.id.tv_auto_title;
      TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitle == null) {
        break missingId;
      }

      id = R.id.tv_landscape_title;
      TextView tvLandscapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTitle == null) {
        break missingId;
      }

      id = R.id.tv_orientation_okay;
      TextView tvOrientationOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientationOkay == null) {
        break missingId;
      }

      id = R.id.tv_portrait_title;
      TextView tvPortraitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPortraitTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_orientation_title;
      TextView tvVideoOrientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrientationTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new DialogVideoOrientationBinding((ConstraintLayout) rootView, ivAutoRadio,
          ivLandscapeRadio, ivLineLeft, ivLineRight, ivPortraitRadio, parentAutoSelected,
          parentCancelVideoOrientation, parentCard, parentLanscapeSelected, parentOkVideoOrientation,
          parentPortraitSelected, tvAutoTitle, tvLandscapeTitle, tvOrientationOkay,
          tvPortraitTitle, tvVideoOrientationTitle);
    }
    // Turns the numeric id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare nothing, and a layout
    // lacking a required view fails at binding time rather than later on field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
