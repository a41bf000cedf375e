/*
 * Wraps the floating camera bubble. inflate builds content_cameraview_bubble, and bind finds the
 * CameraView, the cameraControls and rootCameraView RelativeLayouts, and the hide_camera,
 * switch_camera and overlayResize ImageViews, all under a CardView root. Every one of the six
 * lookups must succeed, or bind throws with the first missing ID, so constructed bindings carry no
 * null fields.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.customcamera.CameraView;

public final class ContentCameraviewBubbleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout cameraControls;

  /**
   * CameraView here is the app's own class from the customcamera package, not a platform widget.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView hideCamera;

  @NonNull
  public final ImageView overlayResize;

  /**
   * rootCameraView is a RelativeLayout found beneath the root, not the CardView root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootCameraView;

  @NonNull
  public final ImageView switchCamera;

  private ContentCameraviewBubbleBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout cameraControls, @NonNull CameraView cameraView,
      @NonNull ImageView hideCamera, @NonNull ImageView overlayResize,
      @NonNull RelativeLayout rootCameraView, @NonNull ImageView switchCamera) {
    this.rootView = rootView;
    this.cameraControls = cameraControls;
    this.cameraView = cameraView;
    this.hideCamera = hideCamera;
    this.overlayResize = overlayResize;
    this.rootCameraView = rootCameraView;
    this.switchCamera = switchCamera;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCameraviewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCameraviewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the bubble itself. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_cameraview_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCameraviewBubbleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id holds the ID being looked up, so a break reports the first missing one in the order
    // cameraControls, cameraView, hide_camera, overlayResize, rootCameraView, switch_camera.
    missingId: {
      id = R.id.cameraControls;
      RelativeLayout cameraControls = ViewBindings.findChildViewById(rootView, id);
      if (cameraControls == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.hide_camera;
      ImageView hideCamera = ViewBindings.findChildViewById(rootView, id);
      if (hideCamera == null) {
        break missingId;
      }

      id = R.id.overlayResize;
      ImageView overlayResize = ViewBindings.findChildViewById(rootView, id);
      if (overlayResize == null) {
        break missingId;
      }

      id = R.id.rootCameraView;
      RelativeLayout rootCameraView = ViewBindings.findChildViewById(rootView, id);
      if (rootCameraView == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView; any other root type throws
      // ClassCastException.
      return new ContentCameraviewBubbleBinding((CardView) rootView, cameraControls, cameraView,
          hideCamera, overlayResize, rootCameraView, switchCamera);
    }
    // getResourceName converts the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
