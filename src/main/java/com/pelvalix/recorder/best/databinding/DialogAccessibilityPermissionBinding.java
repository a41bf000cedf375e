/*
 * Binds the dialog_accessibility_permission layout to typed fields for its deny and okay
 * containers, top image, card, and title and description texts. inflate creates the view tree from
 * the layout resource and hands its root to bind. bind looks up the six children in declaration
 * order and passes them, with the root, to the private constructor. The first child not found
 * makes bind throw a NullPointerException with that id's resource name, so a binding exists only
 * when every view is present.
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

public final class DialogAccessibilityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout denyDrawOtherAppDialogParent;

  @NonNull
  public final ImageView ivCameraPermissionTop;

  @NonNull
  public final ConstraintLayout okayDrawOtherAppDialogParent;

  @NonNull
  public final CardView parentCameraPermissionCard;

  @NonNull
  public final TextView tvCameraPermissionDescp;

  @NonNull
  public final TextView tvCameraPermissionTitle;

  /**
   * Private and called only from bind, so each field is set once to a view from the same tree.
   */
  private DialogAccessibilityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout denyDrawOtherAppDialogParent,
      @NonNull ImageView ivCameraPermissionTop,
      @NonNull ConstraintLayout okayDrawOtherAppDialogParent,
      @NonNull CardView parentCameraPermissionCard, @NonNull TextView tvCameraPermissionDescp,
      @NonNull TextView tvCameraPermissionTitle) {
    this.rootView = rootView;
    this.denyDrawOtherAppDialogParent = denyDrawOtherAppDialogParent;
    this.ivCameraPermissionTop = ivCameraPermissionTop;
    this.okayDrawOtherAppDialogParent = okayDrawOtherAppDialogParent;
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
  public static DialogAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching is left to the
    // addView below, so the returned root is always the layout's own. Passing attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_accessibility_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessibilityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search only the root's descendants. Each id and the view class declared for it
      // must match the layout, or the generic lookup throws ClassCastException instead of
      // returning null.
      id = R.id.deny_draw_other_app_dialog_parent;
      ConstraintLayout denyDrawOtherAppDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (denyDrawOtherAppDialogParent == null) {
        break missingId;
      }

      id = R.id.iv_camera_permission_top;
      ImageView ivCameraPermissionTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPermissionTop == null) {
        break missingId;
      }

      id = R.id.okay_draw_other_app_dialog_parent;
      ConstraintLayout okayDrawOtherAppDialogParent = ViewBindings.findChildViewById(rootView, id);
      if (okayDrawOtherAppDialogParent == null) {
        break missingId;
      }

      id = R.id.parent_camera_permission_card;
      // parent_camera_permission_card is found as a descendant CardView, so in this layout the
      // card sits inside the root and is a separate view from it.
      CardView parentCameraPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCameraPermissionCard == null) {
        break missingId;
      }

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

      // The root is cast only after all six children are found. A root that is not a
      // ConstraintLayout fails here.
      return new DialogAccessibilityPermissionBinding((ConstraintLayout) rootView,
          denyDrawOtherAppDialogParent, ivCameraPermissionTop, okayDrawOtherAppDialogParent,
          parentCameraPermissionCard, tvCameraPermissionDescp, tvCameraPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
