/*
 * Binds the panel_float_big layout, exposing a Chronometer, three image buttons, an image view and
 * two LinearLayouts along with the LinearLayout root. Both inflate overloads end in bind, which
 * finds six children by id in a fixed order and throws on the first one that is absent. Unlike the
 * other fields, panelwithbackground is not looked up: it is the root itself, so
 * panelwithbackground and getRoot return the same object.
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

public final class PanelFloatBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatingpanelhandle;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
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

  private PanelFloatBigBinding(@NonNull LinearLayout rootView,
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
  public static PanelFloatBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFloatBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when asked, adds the root to parent afterwards; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.panel_float_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFloatBigBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried so that the error path can name it. For example, a missing
    // recordresumebuttonfloating breaks with id equal to R.id.recordresumebuttonfloating, after
    // the handle, wrapper and pause lookups have succeeded.
    missingId: {
      id = R.id.floatingpanelhandle;
      ImageView floatingpanelhandle = ViewBindings.findChildViewById(rootView, id);
      if (floatingpanelhandle == null) {
        break missingId;
      }

      // The root layout itself is the background panel.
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

      // rootView is cast twice, once for the root field and once for panelwithbackground, because
      // ViewBindings.findChildViewById searches only beneath the root and never matches the root
      // itself. A root of another type fails at the earlier cast inside the block.
      return new PanelFloatBigBinding((LinearLayout) rootView, floatingpanelhandle,
          panelwithbackground, panelwrapped, recordpausebuttonfloating, recordresumebuttonfloating,
          recordstopbuttonfloating, timerrecordfloating);
    }
    // Reached only after a break; the message carries the resource name of the first of the six
    // looked-up ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
