/*
 * Wraps one video-list card. inflate builds card_item_video_list_recorder, and bind collects eight
 * looked-up children plus the CardView root into public final fields. The root serves twice, as
 * rootView and as selectableFrame. Lookups stop at the first absent ID and throw, so no binding
 * exists with a null field.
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

import com.appbroker.roundedimageview.RoundedImageView;
import com.pelvalix.recorder.best.R;

public final class CardItemVideoListRecorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView menuVideoAction;

  @NonNull
  public final ImageView playIv;

  /**
   * Same object as the root CardView; bind assigns it from rootView instead of searching for it.
   */
  @NonNull
  public final CardView selectableFrame;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final ConstraintLayout videoCard;

  private CardItemVideoListRecorderBinding(@NonNull CardView rootView, @NonNull TextView fileDate,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView menuVideoAction,
      @NonNull ImageView playIv, @NonNull CardView selectableFrame,
      @NonNull RoundedImageView thumbnail, @NonNull TextView tvVideoDuration,
      @NonNull ConstraintLayout videoCard) {
    this.rootView = rootView;
    this.fileDate = fileDate;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.menuVideoAction = menuVideoAction;
    this.playIv = playIv;
    this.selectableFrame = selectableFrame;
    this.thumbnail = thumbnail;
    this.tvVideoDuration = tvVideoDuration;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemVideoListRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemVideoListRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the card itself. When attachToParent is true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.card_item_video_list_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemVideoListRecorderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves id on the first view not
    // found, in the order fileDate, fileName, fileSize, menu_video_action, play_iv, thumbnail,
    // tv_video_duration, videoCard.
    missingId: {
      id = R.id.fileDate;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.menu_video_action;
      ImageView menuVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (menuVideoAction == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById skips the
      // view it is given and looks only beneath it. A root that is not a CardView fails here with
      // ClassCastException, before the remaining lookups run.
      CardView selectableFrame = (CardView) rootView;

      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.videoCard;
      // videoCard is a ConstraintLayout beneath the card, separate from the CardView root.
      ConstraintLayout videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters, which follow the field
      // list.
      return new CardItemVideoListRecorderBinding((CardView) rootView, fileDate, fileName, fileSize,
          menuVideoAction, playIv, selectableFrame, thumbnail, tvVideoDuration, videoCard);
    }
    // getResourceName yields the full package:type/name string for the missing ID used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
