/*
 * Binds the dialog_microphone_permission layout to typed fields for its deny and okay containers,
 * microphone image, card, and title and description texts. inflate creates the tree from the
 * resource and hands its root to bind. bind finds the six children by id in declaration order
 * before calling the private constructor. If any child is missing, bind throws a
 * NullPointerException carrying that child's resource name, so callers never receive a binding
 * with a null field.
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

public final class DialogMicrophonePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout denyMicrophonePermissionDialogParent;

  @NonNull
  public final ImageView ivMicrophonePermission;

  @NonNull
  public final ConstraintLayout okayMicrophonePermissionDialogParent;

  /**
   * Bound from the parent_camera_permission_card id in this layout and found as a descendant
   * CardView, so it is a separate view from rootView.
   */
  @NonNull
  public final CardView parentCameraPermissionCard;

  @NonNull
  public final TextView tvMicrophonePermissionDesc;

  @NonNull
  public final TextView tvMicrophonePermissionTitle;

  /**
   * Only bind reaches this, once all six lookups have succeeded.
   */
  private DialogMicrophonePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout denyMicrophonePermissionDialogParent,
      @NonNull ImageView ivMicrophonePermission,
      @NonNull ConstraintLayout okayMicrophonePermissionDialogParent,
      @NonNull CardView parentCameraPermissionCard, @NonNull TextView tvMicrophonePermissionDesc,
      @NonNull TextView tvMicrophonePermissionTitle) {
    this.rootView = rootView;
    this.denyMicrophonePermissionDialogParent = denyMicrophonePermissionDialogParent;
    this.ivMicrophonePermission = ivMicrophonePermission;
    this.okayMicrophonePermissionDialogParent = okayMicrophonePermissionDialogParent;
    this.parentCameraPermissionCard = parentCameraPermissionCard;
    this.tvMicrophonePermissionDesc = tvMicrophonePermissionDesc;
    this.tvMicrophonePermissionTitle = tvMicrophonePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the layout's own root
    // for bind. The manual addView follows and throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_microphone_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicrophonePermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches only below the root. The result is cast to the declared type, so a
      // view with the right id but another class throws ClassCastException rather than reaching
      // the break.
      id = R.id.deny_microphone_permission_dialog_parent;
      ConstraintLayout denyMicrophonePermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (denyMicrophonePermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.iv_microphone_permission;
      ImageView ivMicrophonePermission = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophonePermission == null) {
        break missingId;
      }

      id = R.id.okay_microphone_permission_dialog_parent;
      ConstraintLayout okayMicrophonePermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (okayMicrophonePermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.parent_camera_permission_card;
      CardView parentCameraPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCameraPermissionCard == null) {
        break missingId;
      }

      id = R.id.tv_microphone_permission_desc;
      TextView tvMicrophonePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophonePermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_microphone_permission_title;
      TextView tvMicrophonePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophonePermissionTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after every child lookup has passed.
      return new DialogMicrophonePermissionBinding((ConstraintLayout) rootView,
          denyMicrophonePermissionDialogParent, ivMicrophonePermission,
          okayMicrophonePermissionDialogParent, parentCameraPermissionCard,
          tvMicrophonePermissionDesc, tvMicrophonePermissionTitle);
    }
    // Runs only after a break. getResourceName gives the id's package:type/name form, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
