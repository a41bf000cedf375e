/*
 * Binds the dialog_camera_permission layout to typed fields for its deny and okay containers, top
 * image, title and description texts, and its card. inflate builds the view tree and passes the
 * root to bind. bind finds five children by id in a fixed order, reuses the root itself as
 * parentCameraPermissionCard, and then calls the private constructor. A child that cannot be found
 * ends bind with a NullPointerException naming its resource id.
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

import com.pelvalix.recorder.best.R;

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout denyCameraPermissionDialogParent;

  @NonNull
  public final ImageView ivCameraPermissionTop;

  @NonNull
  public final ConstraintLayout okayCameraPermissionDialogParent;

  /**
   * Holds the same object as rootView, because bind fills it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parentCameraPermissionCard;

  @NonNull
  public final TextView tvCameraPermissionDescp;

  @NonNull
  public final TextView tvCameraPermissionTitle;

  private DialogCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout denyCameraPermissionDialogParent,
      @NonNull ImageView ivCameraPermissionTop,
      @NonNull ConstraintLayout okayCameraPermissionDialogParent,
      @NonNull ConstraintLayout parentCameraPermissionCard,
      @NonNull TextView tvCameraPermissionDescp, @NonNull TextView tvCameraPermissionTitle) {
    this.rootView = rootView;
    this.denyCameraPermissionDialogParent = denyCameraPermissionDialogParent;
    this.ivCameraPermissionTop = ivCameraPermissionTop;
    this.okayCameraPermissionDialogParent = okayCameraPermissionDialogParent;
    this.parentCameraPermissionCard = parentCameraPermissionCard;
    this.tvCameraPermissionDescp = tvCameraPermissionDescp;
    this.tvCameraPermissionTitle = tvCameraPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. Attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is rewritten before every lookup, so at the break it still holds the id whose view was
    // null.
    missingId: {
      id = R.id.deny_camera_permission_dialog_parent;
      ConstraintLayout denyCameraPermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (denyCameraPermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.iv_camera_permission_top;
      ImageView ivCameraPermissionTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPermissionTop == null) {
        break missingId;
      }

      id = R.id.okay_camera_permission_dialog_parent;
      ConstraintLayout okayCameraPermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (okayCameraPermissionDialogParent == null) {
        break missingId;
      }

      // The card is the root, and findChildViewById does not test the root itself, so a lookup by
      // id would not find it. The cast also throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout parentCameraPermissionCard = (ConstraintLayout) rootView;

      id = R.id.tv_camera_permission_descp;
      TextView tvCameraPermissionDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionDescp == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_title;
      TextView tvCameraPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionTitle == null) {
        break missingId;
      }

      return new DialogCameraPermissionBinding((ConstraintLayout) rootView,
          denyCameraPermissionDialogParent, ivCameraPermissionTop,
          okayCameraPermissionDialogParent, parentCameraPermissionCard, tvCameraPermissionDescp,
          tvCameraPermissionTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
