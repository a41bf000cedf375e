/*
 * Binds the dialog_storage_permission layout to six typed view references, with a ConstraintLayout
 * root that getRoot returns. Callers either inflate the layout through one of the two inflate
 * overloads, both of which pass the new root to bind, or hand an existing root straight to bind.
 * bind resolves each required child by ID, stops at the first one it cannot find and throws with
 * that ID's resource name. The object is built only when all six are found, and its fields are
 * then never reassigned.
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

public final class DialogStoragePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allowStoragePermissionDialogParent;

  @NonNull
  public final ConstraintLayout denyStoragePermissionDialogParent;

  @NonNull
  public final ImageView ivStoragePermission;

  @NonNull
  public final CardView parentCameraPermissionCard;

  @NonNull
  public final TextView tvStoragePermissionDesc;

  @NonNull
  public final TextView tvStoragePermissionTitle;

  /**
   * Reachable only from bind, which passes views it has already checked. The arguments are
   * positional and two of them share the ConstraintLayout type, so a swap at the call site would
   * compile but mix up the fields.
   */
  private DialogStoragePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allowStoragePermissionDialogParent,
      @NonNull ConstraintLayout denyStoragePermissionDialogParent,
      @NonNull ImageView ivStoragePermission, @NonNull CardView parentCameraPermissionCard,
      @NonNull TextView tvStoragePermissionDesc, @NonNull TextView tvStoragePermissionTitle) {
    this.rootView = rootView;
    this.allowStoragePermissionDialogParent = allowStoragePermissionDialogParent;
    this.denyStoragePermissionDialogParent = denyStoragePermissionDialogParent;
    this.ivStoragePermission = ivStoragePermission;
    this.parentCameraPermissionCard = parentCameraPermissionCard;
    this.tvStoragePermissionDesc = tvStoragePermissionDesc;
    this.tvStoragePermissionTitle = tvStoragePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The views held in the fields all live under this root.
    return rootView;
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to inflate(inflater, null, false), giving a detached root
    // with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoragePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the returned root is always this layout's
    // own view. Attaching is done afterwards with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoragePermissionBinding bind(@NonNull View rootView) {
    // Records which ID is being resolved, so the fallthrough after a break can report it.
    int id;
    missingId: {
      id = R.id.allow_storage_permission_dialog_parent;
      // The lookup's result type is inferred from the variable, so a view of a different class
      // under this ID causes a ClassCastException rather than a null.
      ConstraintLayout allowStoragePermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (allowStoragePermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.deny_storage_permission_dialog_parent;
      ConstraintLayout denyStoragePermissionDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (denyStoragePermissionDialogParent == null) {
        break missingId;
      }

      id = R.id.iv_storage_permission;
      ImageView ivStoragePermission = ViewBindings.findChildViewById(rootView, id);
      if (ivStoragePermission == null) {
        break missingId;
      }

      id = R.id.parent_camera_permission_card;
      CardView parentCameraPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCameraPermissionCard == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_desc;
      TextView tvStoragePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_storage_permission_title;
      TextView tvStoragePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoragePermissionTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogStoragePermissionBinding((ConstraintLayout) rootView,
          allowStoragePermissionDialogParent, denyStoragePermissionDialogParent, ivStoragePermission,
          parentCameraPermissionCard, tvStoragePermissionDesc, tvStoragePermissionTitle);
    }
    // The message carries the full resource name, in the form "package:id/entry", for example
    // "com.pelvalix.recorder.best:id/iv_storage_permission".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
