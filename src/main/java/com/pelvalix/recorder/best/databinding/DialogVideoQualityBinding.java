/*
 * Binds the views of the dialog_video_quality layout to typed final fields, so calling code
 * reaches each view directly. Both inflate overloads inflate that layout and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up thirty-four child
 * views in a fixed order: eleven ImageViews, twelve ConstraintLayouts and eleven TextViews. It
 * creates the binding only when all of them are present, and otherwise throws, naming the first id
 * that was missing. Apart from these final references, the object keeps no state.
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

public final class DialogVideoQualityBinding implements ViewBinding {
  /**
   * The layout's top element, which bind casts to CardView, so changing that element's type in the
   * XML means changing this field and the cast together.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFourmbRadio;

  @NonNull
  public final ImageView ivFourtyEightmbRadio;

  /**
   * ivLineLeft and ivLineRight use the same id names as in the orientation dialog's binding; each
   * binding searches only beneath its own root, so the shared names do not collide.
   */
  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final ImageView ivNinembRadio;

  @NonNull
  public final ImageView ivOnembRadio;

  @NonNull
  public final ImageView ivSixmbRadio;

  @NonNull
  public final ImageView ivThreembRadio;

  @NonNull
  public final ImageView ivTwelvembRadio;

  @NonNull
  public final ImageView ivTwentyfourmbRadio;

  @NonNull
  public final ImageView ivTwombRadio;

  @NonNull
  public final ConstraintLayout parentCancelVideoQuality;

  /**
   * Here parent_card is a ConstraintLayout under the CardView root, whereas in the orientation
   * dialog's binding parent_card is a CardView; each field's type follows whichever element
   * carries the id in its own layout.
   */
  @NonNull
  public final ConstraintLayout parentCard;

  @NonNull
  public final ConstraintLayout parentFourpointfiveMb;

  @NonNull
  public final ConstraintLayout parentFourtyeightMb;

  @NonNull
  public final ConstraintLayout parentNinepoint8Mb;

  @NonNull
  public final ConstraintLayout parentOkayVideoQuality;

  @NonNull
  public final ConstraintLayout parentOneMb;

  @NonNull
  public final ConstraintLayout parentSixpointeightMb;

  @NonNull
  public final ConstraintLayout parentThreepointfiveMb;

  @NonNull
  public final ConstraintLayout parentTwelveMb;

  @NonNull
  public final ConstraintLayout parentTwentyfourMb;

  @NonNull
  public final ConstraintLayout parentTwopintfiveMb;

  @NonNull
  public final TextView tvFourmbTitle;

  @NonNull
  public final TextView tvFourteenmbTitle;

  @NonNull
  public final TextView tvFourtyEightmbTitle;

  @NonNull
  public final TextView tvNinembTitle;

  @NonNull
  public final TextView tvOnembTitle;

  @NonNull
  public final TextView tvSixmbTitle;

  @NonNull
  public final TextView tvThreembTitle;

  @NonNull
  public final TextView tvTwelvembTitle;

  @NonNull
  public final TextView tvTwombTitle;

  @NonNull
  public final TextView tvVideoQualityOkayDialog;

  @NonNull
  public final TextView tvVideoResolutionTitleHeader;

  /**
   * Arguments are positional and many share a type, so swapping two ImageView, ConstraintLayout or
   * TextView arguments still compiles but binds the wrong view; this order must match the call at
   * the end of bind.
   */
  private DialogVideoQualityBinding(@NonNull CardView rootView, @NonNull ImageView ivFourmbRadio,
      @NonNull ImageView ivFourtyEightmbRadio, @NonNull ImageView ivLineLeft,
      @NonNull ImageView ivLineRight, @NonNull ImageView ivNinembRadio,
      @NonNull ImageView ivOnembRadio, @NonNull ImageView ivSixmbRadio,
      @NonNull ImageView ivThreembRadio, @NonNull ImageView ivTwelvembRadio,
      @NonNull ImageView ivTwentyfourmbRadio, @NonNull ImageView ivTwombRadio,
      @NonNull ConstraintLayout parentCancelVideoQuality, @NonNull ConstraintLayout parentCard,
      @NonNull ConstraintLayout parentFourpointfiveMb,
      @NonNull ConstraintLayout parentFourtyeightMb,
      @NonNull ConstraintLayout parentNinepoint8Mb,
      @NonNull ConstraintLayout parentOkayVideoQuality,
      @NonNull ConstraintLayout parentOneMb,
      @NonNull ConstraintLayout parentSixpointeightMb,
      @NonNull ConstraintLayout parentThreepointfiveMb,
      @NonNull ConstraintLayout parentTwelveMb,
      @NonNull ConstraintLayout parentTwentyfourMb,
      @NonNull ConstraintLayout parentTwopintfiveMb, @NonNull TextView tvFourmbTitle,
      @NonNull TextView tvFourteenmbTitle, @NonNull TextView tvFourtyEightmbTitle,
      @NonNull TextView tvNinembTitle, @NonNull TextView tvOnembTitle,
      @NonNull TextView tvSixmbTitle, @NonNull TextView tvThreembTitle,
      @NonNull TextView tvTwelvembTitle, @NonNull TextView tvTwombTitle,
      @NonNull TextView tvVideoQualityOkayDialog, @NonNull TextView tvVideoResolutionTitleHeader) {
    this.rootView = rootView;
    this.ivFourmbRadio = ivFourmbRadio;
    this.ivFourtyEightmbRadio = ivFourtyEightmbRadio;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.ivNinembRadio = ivNinembRadio;
    this.ivOnembRadio = ivOnembRadio;
    this.ivSixmbRadio = ivSixmbRadio;
    this.ivThreembRadio = ivThreembRadio;
    this.ivTwelvembRadio = ivTwelvembRadio;
    this.ivTwentyfourmbRadio = ivTwentyfourmbRadio;
    this.ivTwombRadio = ivTwombRadio;
    this.parentCancelVideoQuality = parentCancelVideoQuality;
    this.parentCard = parentCard;
    this.parentFourpointfiveMb = parentFourpointfiveMb;
    this.parentFourtyeightMb = parentFourtyeightMb;
    this.parentNinepoint8Mb = parentNinepoint8Mb;
    this.parentOkayVideoQuality = parentOkayVideoQuality;
    this.parentOneMb = parentOneMb;
    this.parentSixpointeightMb = parentSixpointeightMb;
    this.parentThreepointfiveMb = parentThreepointfiveMb;
    this.parentTwelveMb = parentTwelveMb;
    this.parentTwentyfourMb = parentTwentyfourMb;
    this.parentTwopintfiveMb = parentTwopintfiveMb;
    this.tvFourmbTitle = tvFourmbTitle;
    this.tvFourteenmbTitle = tvFourteenmbTitle;
    this.tvFourtyEightmbTitle = tvFourtyEightmbTitle;
    this.tvNinembTitle = tvNinembTitle;
    this.tvOnembTitle = tvOnembTitle;
    this.tvSixmbTitle = tvSixmbTitle;
    this.tvThreembTitle = tvThreembTitle;
    this.tvTwelvembTitle = tvTwelvembTitle;
    this.tvTwombTitle = tvTwombTitle;
    this.tvVideoQualityOkayDialog = tvVideoQualityOkayDialog;
    this.tvVideoResolutionTitleHeader = tvVideoResolutionTitleHeader;
  }

  /**
   * Returns the CardView that was passed to bind; in type it differs from the orientation dialog's
   * root, which is a ConstraintLayout.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so root layout attributes that need a parent's
   * LayoutParams are dropped until the caller adds the view to a container.
   */
  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching branch calls
   * addView on it.
   */
  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. The
    // view is attached below by hand, so that bind receives the inflated root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs beneath rootView. The final cast also requires rootView itself to be a
   * CardView, so a root of another type fails with ClassCastException only after all thirty-four
   * views are found.
   */
  @NonNull
  public static DialogVideoQualityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Breaking out of this block skips the return and lands on the throw, so the missing-view path
    // needs no flag or nested conditions.
    missingId: {
      // Lookups run in declaration order, not their order in the layout, so with several views
      // missing the error names the earliest in this sequence. For example, if iv_onemb_radio and
      // tv_onemb_title were both absent, only iv_onemb_radio would be reported.
      id = R.id.iv_fourmb_radio;
      ImageView ivFourmbRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivFourmbRadio == null) {
        break missingId;
      }

      id = R.id.iv_fourty_eightmb_radio;
      ImageView ivFourtyEightmbRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivFourtyEightmbRadio == null) {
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

      id = R.id.iv_ninemb_radio;
      ImageView ivNinembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivNinembRadio == null) {
        break missingId;
      }

      id = R.id.iv_onemb_radio;
      ImageView ivOnembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivOnembRadio == null) {
        break missingId;
      }

      id = R.id.iv_sixmb_radio;
      ImageView ivSixmbRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivSixmbRadio == null) {
        break missingId;
      }

      id = R.id.iv_threemb_radio;
      ImageView ivThreembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivThreembRadio == null) {
        break missingId;
      }

      id = R.id.iv_twelvemb_radio;
      ImageView ivTwelvembRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivTwelvembRadio == null) {
        break missingId;
      }

      id = R.id.iv_twentyfourmb_radio;
      ImageView ivTwentyfourmbRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivTwentyfourmbRadio == null) {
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

      // findChildViewById returns a generic type that is cast on assignment. If the element with
      // this id is not a ConstraintLayout, a ClassCastException is thrown here rather than the
      // missing-view error.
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

      id = R.id.parent_fourtyeight_mb;
      ConstraintLayout parentFourtyeightMb = ViewBindings.findChildViewById(rootView, id);
      if (parentFourtyeightMb == null) {
        break missingId;
      }

      id = R.id.parent_ninepoint8_mb;
      ConstraintLayout parentNinepoint8Mb = ViewBindings.findChildViewById(rootView, id);
      if (parentNinepoint8Mb == null) {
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

      id = R.id.parent_sixpointeight_mb;
      ConstraintLayout parentSixpointeightMb = ViewBindings.findChildViewById(rootView, id);
      if (parentSixpointeightMb == null) {
        break missingId;
      }

      id = R.id.parent_threepointfive_mb;
      ConstraintLayout parentThreepointfiveMb = ViewBindings.findChildViewById(rootView, id);
      if (parentThreepointfiveMb == null) {
        break missingId;
      }

      id = R.id.parent_twelve_mb;
      ConstraintLayout parentTwelveMb = ViewBindings.findChildViewById(rootView, id);
      if (parentTwelveMb == null) {
        break missingId;
      }

      id = R.id.parent_twentyfour_mb;
      ConstraintLayout parentTwentyfourMb = ViewBindings.findChildViewById(rootView, id);
      if (parentTwentyfourMb == null) {
        break missingId;
      }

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

      id = R.id.tv_fourteenmb_title;
      TextView tvFourteenmbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourteenmbTitle == null) {
        break missingId;
      }

      id = R.id.tv_fourty_eightmb_title;
      TextView tvFourtyEightmbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFourtyEightmbTitle == null) {
        break missingId;
      }

      id = R.id.tv_ninemb_title;
      TextView tvNinembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNinembTitle == null) {
        break missingId;
      }

      id = R.id.tv_onemb_title;
      TextView tvOnembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnembTitle == null) {
        break missingId;
      }

      id = R.id.tv_sixmb_title;
      TextView tvSixmbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSixmbTitle == null) {
        break missingId;
      }

      id = R.id.tv_threemb_title;
      TextView tvThreembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThreembTitle == null) {
        break missingId;
      }

      id = R.id.tv_twelvemb_title;
      TextView tvTwelvembTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwelvembTitle == null) {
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

      // Reached only once all thirty-four references are non-null, which is what allows every
      // field to be @NonNull; the argument list mirrors the constructor's parameter order.
      return new DialogVideoQualityBinding((CardView) rootView, ivFourmbRadio, ivFourtyEightmbRadio,
          ivLineLeft, ivLineRight, ivNinembRadio, ivOnembRadio, ivSixmbRadio, ivThreembRadio,
          ivTwelvembRadio, ivTwentyfourmbRadio, ivTwombRadio, parentCancelVideoQuality, parentCard,
          parentFourpointfiveMb, parentFourtyeightMb, parentNinepoint8Mb, parentOkayVideoQuality,
          parentOneMb, parentSixpointeightMb, parentThreepointfiveMb, parentTwelveMb,
          parentTwentyfourMb, parentTwopintfiveMb, tvFourmbTitle, tvFourteenmbTitle,
          tvFourtyEightmbTitle, tvNinembTitle, tvOnembTitle, tvSixmbTitle, tvThreembTitle,
          tvTwelvembTitle, tvTwombTitle, tvVideoQualityOkayDialog, tvVideoResolutionTitleHeader);
    }
    // Converts the int id kept from the failed lookup into its full resource name. If the very
    // first lookup fails, for instance, id still equals R.id.iv_fourmb_radio and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind and both inflate overloads declare no exceptions, and a
    // layout lacking a required view fails as soon as it is bound instead of later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
