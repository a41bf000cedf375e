/*
 * Holds typed references to the views of an inflated dialog_video_compress_quality layout, whose
 * root is a CardView. There are nineteen of them: six ImageViews, seven ConstraintLayouts and six
 * TextViews. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * checks each required child ID in turn, and only when all nineteen are present does it call the
 * private constructor, which stores them once in final fields. If any ID is missing, bind throws a
 * NullPointerException that names the first absent ID in its lookup order, and no partial binding
 * is ever returned.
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

public final class DialogVideoCompressQualityBinding implements ViewBinding {
  /**
   * The layout root is a CardView, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFourmbRadio;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivOnembRadio;

  @NonNull
  public final ImageView ivThreembRadio;

  @NonNull
  public final ImageView ivTwombRadio;

  @NonNull
  public final ConstraintLayout parentCancelVideoQuality;

  /**
   * A ConstraintLayout found by ID under the root. Because it is a different class from the
   * CardView root, it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout parentCard;

  @NonNull
  public final ConstraintLayout parentFourpointfiveMb;

  @NonNull
  public final ConstraintLayout parentOkayVideoQuality;

  @NonNull
  public final ConstraintLayout parentOneMb;

  @NonNull
  public final ConstraintLayout parentThreepointfiveMb;

  @NonNull
  public final ConstraintLayout parentTwopintfiveMb;

  @NonNull
  public final TextView tvFourmbTitle;

  @NonNull
  public final TextView tvOnembTitle;

  @NonNull
  public final TextView tvThreembTitle;

  @NonNull
  public final TextView tvTwombTitle;

  @NonNull
  public final TextView tvVideoQualityOkayDialog;

  @NonNull
  public final TextView tvVideoResolutionTitleHeader;

  /**
   * Arguments are positional and many share a type (six ImageViews, seven ConstraintLayouts, six
   * TextViews). Reordering them here, or in the call at the end of bind, still compiles but
   * assigns views to the wrong fields.
   */
  private DialogVideoCompressQualityBinding(@NonNull CardView rootView,
      @NonNull ImageView ivFourmbRadio, @NonNull ImageView ivLineLeft,
      @NonNull ImageView ivLineRight, @NonNull ImageView ivOnembRadio,
      @NonNull ImageView ivThreembRadio, @NonNull ImageView ivTwombRadio,
      @NonNull ConstraintLayout parentCancelVideoQuality,
      @NonNull ConstraintLayout parentCard, @NonNull ConstraintLayout parentFourpointfiveMb,
      @NonNull ConstraintLayout parentOkayVideoQuality, @NonNull ConstraintLayout parentOneMb,
      @NonNull ConstraintLayout parentThreepointfiveMb,
      @NonNull ConstraintLayout parentTwopintfiveMb, @NonNull TextView tvFourmbTitle,
      @NonNull TextView tvOnembTitle, @NonNull TextView tvThreembTitle,
      @NonNull TextView tvTwombTitle, @NonNull TextView tvVideoQualityOkayDialog,
      @NonNull TextView tvVideoResolutionTitleHeader) {
    this.rootView = rootView;
    this.ivFourmbRadio = ivFourmbRadio;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivOnembRadio = ivOnembRadio;
    this.ivThreembRadio = ivThreembRadio;
    this.ivTwombRadio = ivTwombRadio;
    this.parentCancelVideoQuality = parentCancelVideoQuality;
    this.parentCard = parentCard;
    this.parentFourpointfiveMb = parentFourpointfiveMb;
    this.parentOkayVideoQuality = parentOkayVideoQuality;
    this.parentOneMb = parentOneMb;
    this.parentThreepointfiveMb = parentThreepointfiveMb;
    this.parentTwopintfiveMb = parentTwopintfiveMb;
    this.tvFourmbTitle = tvFourmbTitle;
    this.tvOnembTitle = tvOnembTitle;
    this.tvThreembTitle = tvThreembTitle;
    this.tvTwombTitle = tvTwombTitle;
    this.tvVideoQualityOkayDialog = tvVideoQualityOkayDialog;
    this.tvVideoResolutionTitleHeader = tvVideoResolutionTitleHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Overrides ViewBinding.getRoot with the narrower CardView return type, so callers get the
    // card without a cast.
    return rootView;
  }

  @NonNull
  public static DialogVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params. The caller adds it to a window or
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root; attaching is left to addView below.
    // That keeps the inflated root as the value passed to bind. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_video_compress_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCompressQualityBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so after a break id holds the ID that was not
    // found.
    int id;
    // The nineteen checks run in the order shown, and the first miss breaks out to the throw. For
    // example, if both parent_one_mb and tv_onemb_title are absent, parent_one_mb is checked
    // first, so it is the ID the message reports.
    missingId: {
      id = R.id.iv_fourmb_radio;
      // findChildViewById takes its return type from the assignment. A view of another class under
      // this ID raises ClassCastException here, not the missing-view exception.
      ImageView ivFourmbRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivFourmbRadio == null) {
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

      id = R.id.iv_onemb_radio;
      ImageView ivOnembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivOnembRadio == null) {
        break missingId;
      }

      id = R.id.iv_threemb_radio;
      ImageView ivThreembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivThreembRadio == null) {
        break missingId;
      }

      id = R.id.iv_twomb_radio;
      ImageView ivTwombRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivTwombRadio == null) {
        break missingId;
      }

      id = R.id.parent_cancel_video_quality;
      ConstraintLayout parentCancelVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (parentCancelVideoQuality == null) {
        break missingId;
      }

      id = R.id.parent_card;
      ConstraintLayout parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.parent_fourpointfive_mb;
      ConstraintLayout parentFourpointfiveMb = ViewBindings.findChildViewById(rootView, id);
      if (parentFourpointfiveMb == null) {
        break missingId;
      }

      id = R.id.parent_okay_video_quality;
      ConstraintLayout parentOkayVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (parentOkayVideoQuality == null) {
        break missingId;
      }

      id = R.id.parent_one_mb;
      ConstraintLayout parentOneMb = ViewBindings.findChildViewById(rootView, id);
      if (parentOneMb == null) {
        break missingId;
      }

      id = R.id.parent_threepointfive_mb;
      ConstraintLayout parentThreepointfiveMb = ViewBindings.findChildViewById(rootView, id);
      if (parentThreepointfiveMb == null) {
        break missingId;
      }

      // The ID is spelled parent_twopintfive_mb, and the field name follows that spelling.
      // Renaming one without the other would break the lookup or the caller's references.
      id = R.id.parent_twopintfive_mb;
      ConstraintLayout parentTwopintfiveMb = ViewBindings.findChildViewById(rootView, id);
      if (parentTwopintfiveMb == null) {
        break missingId;
      }

      id = R.id.tv_fourmb_title;
      TextView tvFourmbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourmbTitle == null) {
        break missingId;
      }

      id = R.id.tv_onemb_title;
      TextView tvOnembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnembTitle == null) {
        break missingId;
      }

      id = R.id.tv_threemb_title;
      TextView tvThreembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreembTitle == null) {
        break missingId;
      }

      id = R.id.tv_twomb_title;
      TextView tvTwombTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwombTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_quality_okay_dialog;
      TextView tvVideoQualityOkayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQualityOkayDialog == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_title_header;
      TextView tvVideoResolutionTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionTitleHeader == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast fails with ClassCastException if
      // the layout's root element is not a CardView.
      return new DialogVideoCompressQualityBinding((CardView) rootView, ivFourmbRadio, ivLineLeft,
          ivLineRight, ivOnembRadio, ivThreembRadio, ivTwombRadio, parentCancelVideoQuality,
          parentCard, parentFourpointfiveMb, parentOkayVideoQuality, parentOneMb,
          parentThreepointfiveMb, parentTwopintfiveMb, tvFourmbTitle, tvOnembTitle, tvThreembTitle,
          tvTwombTitle, tvVideoQualityOkayDialog, tvVideoResolutionTitleHeader);
    }
    // The full name, such as "com.pelvalix.recorder.best:id/parent_one_mb", identifies the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
