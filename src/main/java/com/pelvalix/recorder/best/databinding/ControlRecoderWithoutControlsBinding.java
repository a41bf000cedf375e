/*
 * Binds the inflated control_recoder_without_controls layout to typed fields. inflate turns the
 * layout resource into a view tree, and bind looks up each required child by id and hands them to
 * the private constructor, so an instance holds a reference to every required view. The root
 * itself fills controlsRecorder2, while pause, resume, stop and tvTime are searched for below the
 * root. A missing child stops construction with a NullPointerException naming that id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ControlRecoderWithoutControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controlsRecorder2;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView resume;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and the final fields never change
   * afterwards.
   */
  private ControlRecoderWithoutControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlsRecorder2, @NonNull ImageView pause,
      @NonNull ImageView resume, @NonNull ImageView stop, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.controlsRecorder2 = controlsRecorder2;
    this.pause = pause;
    this.resume = resume;
    this.stop = stop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlRecoderWithoutControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlRecoderWithoutControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is done by hand below, so
    // bind always receives the layout's own root rather than the parent. With attachToParent true
    // the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.control_recoder_without_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlRecoderWithoutControlsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up because the child search does not test the root
      // itself. controlsRecorder2 and rootView are therefore the same object, and a root of
      // another type fails here with ClassCastException.
      ConstraintLayout controlsRecorder2 = (ConstraintLayout) rootView;

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.resume;
      ImageView resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ControlRecoderWithoutControlsBinding((ConstraintLayout) rootView,
          controlsRecorder2, pause, resume, stop, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
