/*
 * Inflates or wraps the panel_float_vertical_normal layout and keeps typed references to its
 * floating recording panel: a drag handle, an inner wrapper, pause, resume and stop buttons, and a
 * chronometer. Each inflate overload forwards its new view to bind, which looks up every child by
 * id in a fixed order and throws on the first one absent. So a returned instance never has an
 * empty field, and the root view is reused as panelwithbackground.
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

public final class PanelFloatVerticalNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatingpanelhandle;

  /**
   * Comes from the root view in bind, with no id lookup.
   */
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

  private PanelFloatVerticalNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatingpanelhandle, @NonNull LinearLayout panelwithbackground,
      @NonNull LinearLayout panelwrapped, @NonNull ImageButton recordpausebuttonfloating,
      @NonNull ImageButton recordresumebuttonfloating,
      @NonNull ImageButton recordstopbuttonfloating, @NonNull Chronometer timerrecordfloating) {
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
  public static PanelFloatVerticalNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFloatVerticalNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns the inflated root instead of the parent, the view bind
    // expects; the parent only provides layout params before the manual attach below.
    View root = inflater.inflate(R.layout.panel_float_vertical_normal, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFloatVerticalNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Setting id before every lookup means a break leaves the unresolved id ready for the error
    // path below the block.
    missingId: {
      id = R.id.floatingpanelhandle;
      ImageView floatingpanelhandle = ViewBindings.findChildViewById(rootView, id);
      if (floatingpanelhandle == null) {
        break missingId;
      }

      // The root is cast here, not found by id: a root of a different class throws
      // ClassCastException instead of the missing-view error.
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

      // Only reached once all six lookups have succeeded.
      return new PanelFloatVerticalNormalBinding((LinearLayout) rootView, floatingpanelhandle,
          panelwithbackground, panelwrapped, recordpausebuttonfloating,
          recordresumebuttonfloating, recordstopbuttonfloating, timerrecordfloating);
    }
    // The first missing view in lookup order is the only one reported: with both the pause and
    // resume buttons absent, id holds R.id.recordpausebuttonfloating when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
