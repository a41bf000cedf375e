/*
 * Gives typed access to the tools dialog layout: three Switch toggles, their ConstraintLayout
 * containers, four icons, and the root. Inflation leads into bind, which finds each child in a
 * fixed order. bind then returns a binding holding all of them, or throws with the name of the
 * first absent id. main is not searched for; it is the root view itself, so main and getRoot()
 * return the same object.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ContentDialogToolsBinding implements ViewBinding {
  /**
   * The same object as main, since both come from the one rootView passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Read as a Switch. A view of another class with the brush_radio id fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final Switch brushRadio;

  @NonNull
  public final ConstraintLayout brushSelectionParent;

  @NonNull
  public final Switch camOverlayRadio;

  @NonNull
  public final ConstraintLayout cameraSelectionParent;

  @NonNull
  public final ImageView ivBrushOpen;

  @NonNull
  public final ImageView ivCameraOpen;

  @NonNull
  public final ImageView ivCameraOverlayRecording;

  @NonNull
  public final ImageView ivSettingTool;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Switch screenShotRadio;

  @NonNull
  public final ConstraintLayout screenshotSelectionParent;

  /**
   * Private and reached only through bind, which passes only non-null arguments.
   */
  private ContentDialogToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch brushRadio, @NonNull ConstraintLayout brushSelectionParent,
      @NonNull Switch camOverlayRadio, @NonNull ConstraintLayout cameraSelectionParent,
      @NonNull ImageView ivBrushOpen, @NonNull ImageView ivCameraOpen,
      @NonNull ImageView ivCameraOverlayRecording, @NonNull ImageView ivSettingTool,
      @NonNull RelativeLayout main, @NonNull Switch screenShotRadio,
      @NonNull ConstraintLayout screenshotSelectionParent) {
    this.rootView = rootView;
    this.brushRadio = brushRadio;
    this.brushSelectionParent = brushSelectionParent;
    this.camOverlayRadio = camOverlayRadio;
    this.cameraSelectionParent = cameraSelectionParent;
    this.ivBrushOpen = ivBrushOpen;
    this.ivCameraOpen = ivCameraOpen;
    this.ivCameraOverlayRecording = ivCameraOverlayRecording;
    this.ivSettingTool = ivSettingTool;
    this.main = main;
    this.screenShotRadio = screenShotRadio;
    this.screenshotSelectionParent = screenshotSelectionParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDialogToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params. Attaching happens in the explicit
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ContentDialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dialog_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * If the root is not a ViewGroup, every child lookup returns null, and the error names
   * brush_radio, the first id checked.
   */
  @NonNull
  public static ContentDialogToolsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brush_radio;
      Switch brushRadio = ViewBindings.findChildViewById(rootView, id);
      if (brushRadio == null) {
        break missingId;
      }

      id = R.id.brush_selection_parent;
      ConstraintLayout brushSelectionParent = ViewBindings.findChildViewById(rootView, id);
      if (brushSelectionParent == null) {
        break missingId;
      }

      id = R.id.cam_overlay_radio;
      Switch camOverlayRadio = ViewBindings.findChildViewById(rootView, id);
      if (camOverlayRadio == null) {
        break missingId;
      }

      id = R.id.camera_selection_parent;
      ConstraintLayout cameraSelectionParent = ViewBindings.findChildViewById(rootView, id);
      if (cameraSelectionParent == null) {
        break missingId;
      }

      id = R.id.iv_brush_open;
      ImageView ivBrushOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushOpen == null) {
        break missingId;
      }

      id = R.id.iv_camera_open;
      ImageView ivCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOpen == null) {
        break missingId;
      }

      id = R.id.iv_camera_overlay_recording;
      ImageView ivCameraOverlayRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOverlayRecording == null) {
        break missingId;
      }

      id = R.id.iv_setting_tool;
      ImageView ivSettingTool = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTool == null) {
        break missingId;
      }

      // main is not looked up, because findChildViewById searches only below the root and cannot
      // return the root itself. The root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException here, before the last two lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.screen_shot_radio;
      Switch screenShotRadio = ViewBindings.findChildViewById(rootView, id);
      if (screenShotRadio == null) {
        break missingId;
      }

      id = R.id.screenshot_selection_parent;
      ConstraintLayout screenshotSelectionParent = ViewBindings.findChildViewById(rootView, id);
      if (screenshotSelectionParent == null) {
        break missingId;
      }

      // This cast repeats the one made for main, so it cannot fail by this point.
      return new ContentDialogToolsBinding((RelativeLayout) rootView, brushRadio,
          brushSelectionParent, camOverlayRadio, cameraSelectionParent, ivBrushOpen, ivCameraOpen,
          ivCameraOverlayRecording, ivSettingTool, main, screenShotRadio,
          screenshotSelectionParent);
    }
    // Reached only through a break. id still holds the id of the failed lookup, which is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
