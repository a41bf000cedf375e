/*
 * Binds the activity_demo layout: a Button, a SurfaceView and a TextView found by id, plus the
 * root exposed as main. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the three children in order and throws with the first missing id's name, otherwise it
 * builds the instance.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Holds the root itself rather than a child, so it equals what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView textview;

  /**
   * Private; only bind calls it, after confirming that button, surface and textview all exist.
   */
  private ActivityDemoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout main, @NonNull SurfaceView surface, @NonNull TextView textview) {
    this.rootView = rootView;
    this.button = button;
    this.main = main;
    this.surface = surface;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs, while a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // No lookup is needed because main is the root; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, before surface is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.surface;
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityDemoBinding((ConstraintLayout) rootView, button, main, surface, textview);
    }
    // id holds the last id assigned, which is the one whose lookup failed; its resource name makes
    // the message readable, e.g. ending in id/surface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
