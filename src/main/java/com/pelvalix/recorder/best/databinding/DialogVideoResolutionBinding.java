/*
 * Wraps the dialog_video_resolution layout: either inflates it or takes an already inflated root,
 * finds twenty-two descendant views by id, and keeps them as final fields next to the root. Both
 * inflate overloads lead into bind. bind checks each id in a fixed order and then either builds
 * the object through the private constructor or throws, naming the first id it could not find. The
 * binding holds nothing beyond these view references, so callers work on the live layout through
 * the public fields.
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

public final class DialogVideoResolutionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven image views, each looked up by the id whose snake_case name matches the field, for
   * example iv1080Radio from R.id.iv_1080_radio.
   */
  @NonNull
  public final ImageView iv1080Radio;

  @NonNull
  public final ImageView iv1440Radio;

  @NonNull
  public final ImageView iv2048Radio;

  @NonNull
  public final ImageView iv360Radio;

  @NonNull
  public final ImageView iv720Radio;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  /**
   * Seven ConstraintLayouts and one CardView, bound the same way; parentFourteentousandfourty maps
   * to R.id.parent_fourteentousandfourty exactly as spelled.
   */
  @NonNull
  public final ConstraintLayout parentCancelVideoResolution;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final ConstraintLayout parentFourteentousandfourty;

  @NonNull
  public final ConstraintLayout parentOkVideoResolution;

  @NonNull
  public final ConstraintLayout parentOnethousandtwenty;

  @NonNull
  public final ConstraintLayout parentSeventwenty;

  @NonNull
  public final ConstraintLayout parentThreeSixty;

  @NonNull
  public final ConstraintLayout parentTwokresolution;

  /**
   * Seven text views; text or listeners set on them change the displayed layout directly, since
   * only references are held.
   */
  @NonNull
  public final TextView tv1080Title;

  @NonNull
  public final TextView tv1440Title;

  @NonNull
  public final TextView tv2048Title;

  @NonNull
  public final TextView tv360Title;

  @NonNull
  public final TextView tv720Title;

  @NonNull
  public final TextView tvOkayDialog;

  @NonNull
  public final TextView tvVideoResolutionTitleHeader;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected any null
   * view, which backs the NonNull markers on the fields.
   */
  private DialogVideoResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1080Radio, @NonNull ImageView iv1440Radio,
      @NonNull ImageView iv2048Radio, @NonNull ImageView iv360Radio,
      @NonNull ImageView iv720Radio, @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight,
      @NonNull ConstraintLayout parentCancelVideoResolution, @NonNull CardView parentCard,
      @NonNull ConstraintLayout parentFourteentousandfourty,
      @NonNull ConstraintLayout parentOkVideoResolution,
      @NonNull ConstraintLayout parentOnethousandtwenty, @NonNull ConstraintLayout parentSeventwenty,
      @NonNull ConstraintLayout parentThreeSixty, @NonNull ConstraintLayout parentTwokresolution,
      @NonNull TextView tv1080Title, @NonNull TextView tv1440Title, @NonNull TextView tv2048Title,
      @NonNull TextView tv360Title, @NonNull TextView tv720Title, @NonNull TextView tvOkayDialog,
      @NonNull TextView tvVideoResolutionTitleHeader) {
    this.rootView = rootView;
    this.iv1080Radio = iv1080Radio;
    this.iv1440Radio = iv1440Radio;
    this.iv2048Radio = iv2048Radio;
    this.iv360Radio = iv360Radio;
    this.iv720Radio = iv720Radio;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.parentCancelVideoResolution = parentCancelVideoResolution;
    this.parentCard = parentCard;
    this.parentFourteentousandfourty = parentFourteentousandfourty;
    this.parentOkVideoResolution = parentOkVideoResolution;
    this.parentOnethousandtwenty = parentOnethousandtwenty;
    this.parentSeventwenty = parentSeventwenty;
    this.parentThreeSixty = parentThreeSixty;
    this.parentTwokresolution = parentTwokresolution;
    this.tv1080Title = tv1080Title;
    this.tv1440Title = tv1440Title;
    this.tv2048Title = tv2048Title;
    this.tv360Title = tv360Title;
    this.tv720Title = tv720Title;
    this.tvOkayDialog = tvOkayDialog;
    this.tvVideoResolutionTitleHeader = tvVideoResolutionTitleHeader;
  }

  /**
   * Returns the same object bind received as its root, so showing it shows the tree these fields
   * point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_video_resolution, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here instead of returning a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static DialogVideoResolutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      // Lookups run in this order: if both iv_1440_radio and tv_720_title were absent, only
      // iv_1440_radio would be reported, because the block exits at the first miss.
      id = R.id.iv_1080_radio;
      ImageView iv1080Radio = ViewBindings.findChildViewById(rootView, id);
      if (iv1080Radio == null) {
        break missingId;
      }

      id = R.id.iv_1440_radio;
      ImageView iv1440Radio = ViewBindings.findChildViewById(rootView, id);
      if (iv1440Radio == null) {
        break missingId;
      }

      id = R.id.iv_2048_radio;
      ImageView iv2048Radio = ViewBindings.findChildViewById(rootView, id);
      if (iv2048Radio == null) {
        break missingId;
      }

      id = R.id.iv_360_radio;
      ImageView iv360Radio = ViewBindings.findChildViewById(rootView, id);
      if (iv360Radio == null) {
        break missingId;
      }

      id = R.id.iv_720_radio;
      ImageView iv720Radio = ViewBindings.findChildViewById(rootView, id);
      if (iv720Radio == null) {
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

      id = R.id.parent_cancel_video_resolution;
      ConstraintLayout parentCancelVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (parentCancelVideoResolution == null) {
        break missingId;
      }

      id = R.id.parent_card;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.parent_fourteentousandfourty;
      ConstraintLayout parentFourteentousandfourty = ViewBindings.findChildViewById(rootView, id);
      if (parentFourteentousandfourty == null) {
        break missingId;
      }

      id = R.id.parent_ok_video_resolution;
      ConstraintLayout parentOkVideoResolution = ViewBindings.findChildViewById(rootView, id);
      if (parentOkVideoResolution == null) {
        break missingId;
      }

      id = R.id.parent_onethousandtwenty;
      ConstraintLayout parentOnethousandtwenty = ViewBindings.findChildViewById(rootView, id);
      if (parentOnethousandtwenty == null) {
        break missingId;
      }

      id = R.id.parent_seventwenty;
      ConstraintLayout parentSeventwenty = ViewBindings.findChildViewById(rootView, id);
      if (parentSeventwenty == null) {
        break missingId;
      }

      id = R.id.parent_three_sixty;
      ConstraintLayout parentThreeSixty = ViewBindings.findChildViewById(rootView, id);
      if (parentThreeSixty == null) {
        break missingId;
      }

      id = R.id.parent_twokresolution;
      ConstraintLayout parentTwokresolution = ViewBindings.findChildViewById(rootView, id);
      if (parentTwokresolution == null) {
        break missingId;
      }

      id = R.id.tv_1080_title;
      TextView tv1080Title = ViewBindings.findChildViewById(rootView, id);
      if (tv1080Title == null) {
        break missingId;
      }

      id = R.id.tv_1440_title;
      TextView tv1440Title = ViewBindings.findChildViewById(rootView, id);
      if (tv1440Title == null) {
        break missingId;
      }

      id = R.id.tv_2048_title;
      TextView tv2048Title = ViewBindings.findChildViewById(rootView, id);
      if (tv2048Title == null) {
        break missingId;
      }

      id = R.id.tv_360_title;
      TextView tv360Title = ViewBindings.findChildViewById(rootView, id);
      if (tv360Title == null) {
        break missingId;
      }

      id = R.id.tv_720_title;
      TextView tv720Title = ViewBindings.findChildViewById(rootView, id);
      if (tv720Title == null) {
        break missingId;
      }

      id = R.id.tv_okay_dialog;
      TextView tvOkayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkayDialog == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_title_header;
      TextView tvVideoResolutionTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionTitleHeader == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new DialogVideoResolutionBinding((ConstraintLayout) rootView, iv1080Radio, iv1440Radio,
          iv2048Radio, iv360Radio, iv720Radio, ivLineLeft, ivLineRight, parentCancelVideoResolution,
          parentCard, parentFourteentousandfourty, parentOkVideoResolution,
          parentOnethousandtwenty, parentSeventwenty, parentThreeSixty, parentTwokresolution,
          tv1080Title, tv1440Title, tv2048Title, tv360Title, tv720Title, tvOkayDialog,
          tvVideoResolutionTitleHeader);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a miss on
    // R.id.parent_card gives a message ending in id/parent_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException even though nothing was dereferenced, so a handler should
    // read the message to learn which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
