/*
 * Holds typed references to the views of the panel_float_vertical_tiny layout: a handle image, two
 * linear layouts, pause, resume and stop image buttons and a chronometer. Callers either inflate
 * the layout, which hands the new view to bind, or pass an existing view straight to bind. bind
 * looks up each required child by id and builds the holder only when all are found, otherwise it
 * throws naming the first missing id. The fields are final, so an instance keeps the same views
 * for its whole lifetime.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class PanelFloatVerticalTinyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatingpanelhandle;

  @NonNull
  public final LinearLayout panelwithbackground;

  @NonNull
  public final LinearLayout panelwrapped;

  @NonNull
  public final ImageButton recordpausebuttonfloating;

  @NonNull
  public final ImageButton recordresumebuttonfloating;

  @NonNull
  public final ImageButton recordstopbuttonfloating;

  @NonNull
  public final Chronometer timerrecordfloating;

  private PanelFloatVerticalTinyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatingpanelhandle, @NonNull LinearLayout panelwithbackground,
      @NonNull LinearLayout panelwrapped, @NonNull ImageButton recordpausebuttonfloating,
      @NonNull ImageButton recordresumebuttonfloating,
      @NonNull ImageButton recordstopbuttonfloating,
      @NonNull Chronometer timerrecordfloating) {
    this.rootView = rootView;
    this.floatingpanelhandle = floatingpanelhandle;
    this.panelwithbackground = panelwithbackground;
    this.panelwrapped = panelwrapped;
    this.recordpausebuttonfloating = recordpausebuttonfloating;
    this.recordresumebuttonfloating = recordresumebuttonfloating;
    this.recordstopbuttonfloating = recordstopbuttonfloating;
    this.timerrecordfloating = timerrecordfloating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFloatVerticalTinyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFloatVerticalTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it while false keeps the view
    // detached; attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_float_vertical_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFloatVerticalTinyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Ids are tried in this fixed order, so when several are missing the error names the first;
    // with both the pause button and the chronometer absent, id still holds
    // recordpausebuttonfloating when the block is left.
    missingId: {
      id = R.id.floatingpanelhandle;
      ImageView floatingpanelhandle = ViewBindings.findChildViewById(rootView, id);
      if (floatingpanelhandle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // handle was found.
      LinearLayout panelwithbackground = (LinearLayout) rootView;

      id = R.id.panelwrapped;
      LinearLayout panelwrapped = ViewBindings.findChildViewById(rootView, id);
      if (panelwrapped == null) {
        break missingId;
      }

      id = R.id.recordpausebuttonfloating;
      ImageButton recordpausebuttonfloating = ViewBindings.findChildViewById(rootView, id);
      if (recordpausebuttonfloating == null) {
        break missingId;
      }

      id = R.id.recordresumebuttonfloating;
      ImageButton recordresumebuttonfloating = ViewBindings.findChildViewById(rootView, id);
      if (recordresumebuttonfloating == null) {
        break missingId;
      }

      id = R.id.recordstopbuttonfloating;
      ImageButton recordstopbuttonfloating = ViewBindings.findChildViewById(rootView, id);
      if (recordstopbuttonfloating == null) {
        break missingId;
      }

      id = R.id.timerrecordfloating;
      Chronometer timerrecordfloating = ViewBindings.findChildViewById(rootView, id);
      if (timerrecordfloating == null) {
        break missingId;
      }

      return new PanelFloatVerticalTinyBinding((LinearLayout) rootView, floatingpanelhandle,
          panelwithbackground, panelwrapped, recordpausebuttonfloating,
          recordresumebuttonfloating, recordstopbuttonfloating, timerrecordfloating);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
