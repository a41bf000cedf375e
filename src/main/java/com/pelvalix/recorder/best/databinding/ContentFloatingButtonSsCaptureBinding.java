/*
 * Gives typed access to the content_floating_button_ss_capture layout: a LinearLayout root with
 * one ImageView, imgIcon. inflate passes its result to bind, which either returns the binding or
 * throws naming the missing id. bind checks only that id and the root's type, so it accepts any
 * root that ContentFloatingButtonBrushBinding.bind accepts, since both look for the same imgIcon
 * id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ContentFloatingButtonSsCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  private ContentFloatingButtonSsCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFloatingButtonSsCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFloatingButtonSsCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_floating_button_ss_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the icon is missing, the exception comes from bind after any attachment to parent has
    // already been made.
    return bind(root);
  }

  @NonNull
  public static ContentFloatingButtonSsCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.imgIcon;
      // findChildViewById returns null when the root is not a ViewGroup. In that case bind always
      // reports imgIcon as missing.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      return new ContentFloatingButtonSsCaptureBinding((LinearLayout) rootView, imgIcon);
    }
    // Runs only after the break. The message is the fixed prefix followed by the full resource
    // name of imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
