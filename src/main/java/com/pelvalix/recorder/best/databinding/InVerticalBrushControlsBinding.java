/*
 * Inflates or wraps the in_vertical_brush_controls layout and keeps its ConstraintLayout root plus
 * three required image views. Callers either use inflate, which builds the view tree and then
 * calls bind, or pass an existing tree straight to bind. Both paths end in the same lookup, so a
 * layout that lacks any of the three ids fails the same way.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class InVerticalBrushControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEraser;

  @NonNull
  public final ImageView imgPaint;

  private InVerticalBrushControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgEraser, @NonNull ImageView imgPaint) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgEraser = imgEraser;
    this.imgPaint = imgPaint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InVerticalBrushControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InVerticalBrushControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so the
    // returned binding wraps the inflated root rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.in_vertical_brush_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InVerticalBrushControlsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump to the error path while id still holds the id being
    // searched for, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgEraser;
      ImageView imgEraser = ViewBindings.findChildViewById(rootView, id);
      if (imgEraser == null) {
        break missingId;
      }

      id = R.id.imgPaint;
      ImageView imgPaint = ViewBindings.findChildViewById(rootView, id);
      if (imgPaint == null) {
        break missingId;
      }

      return new InVerticalBrushControlsBinding((ConstraintLayout) rootView, imgClose, imgEraser,
          imgPaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
