/*
 * Holds typed references to the views of the rate_app_dialog_content layout: a ScaleRatingBar from
 * an external rating library, two constraint layouts used as close and submit controls, an image,
 * a card and two text views. inflate creates the layout and passes its root to bind, and bind can
 * also wrap a view inflated elsewhere. bind resolves seven children by id in a fixed order and
 * either returns a complete holder or throws, so no field of a built instance is null.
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
import com.willy.ratingbar.ScaleRatingBar;

public final class RateAppDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleRatingBar appRatingBar;

  @NonNull
  public final ConstraintLayout btnCloseDialog;

  @NonNull
  public final ConstraintLayout btnSubmitRating;

  @NonNull
  public final ImageView ivRateApp;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvMyRatingTitle;

  @NonNull
  public final TextView tvRateMeDescript;

  private RateAppDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleRatingBar appRatingBar, @NonNull ConstraintLayout btnCloseDialog,
      @NonNull ConstraintLayout btnSubmitRating, @NonNull ImageView ivRateApp,
      @NonNull CardView parentCard, @NonNull TextView tvMyRatingTitle,
      @NonNull TextView tvRateMeDescript) {
    this.rootView = rootView;
    this.appRatingBar = appRatingBar;
    this.btnCloseDialog = btnCloseDialog;
    this.btnSubmitRating = btnSubmitRating;
    this.ivRateApp = ivRateApp;
    this.parentCard = parentCard;
    this.tvMyRatingTitle = tvMyRatingTitle;
    this.tvRateMeDescript = tvRateMeDescript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters; attaching follows when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.rate_app_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppDialogContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookup order decides the reported id: if both btn_submit_rating and tv_rate_me_descript are
    // missing, the block is left at btn_submit_rating and the message names it.
    missingId: {
      id = R.id.app_rating_bar;
      ScaleRatingBar appRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appRatingBar == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      ConstraintLayout btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_submit_rating;
      ConstraintLayout btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.iv_rate_app;
      ImageView ivRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRateApp == null) {
        break missingId;
      }

      id = R.id.parent_card;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tv_my_rating_title;
      TextView tvMyRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_me_descript;
      TextView tvRateMeDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMeDescript == null) {
        break missingId;
      }

      return new RateAppDialogContentBinding((ConstraintLayout) rootView, appRatingBar,
          btnCloseDialog, btnSubmitRating, ivRateApp, parentCard, tvMyRatingTitle,
          tvRateMeDescript);
    }
    // Resource name of the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
