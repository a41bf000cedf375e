/*
 * Binds the activity_howto_use layout to a back ImageView and two TextViews, looked up by id under
 * the root. The inflate overloads inflate the layout and pass its root to bind, which throws a
 * NullPointerException naming the first missing view. Otherwise bind constructs the instance with
 * all three views and the root.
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

public final class ActivityHowtoUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGuideBack;

  @NonNull
  public final TextView tvScreenRecordingDescp;

  @NonNull
  public final TextView tvScreenRecordingTitle;

  /**
   * Private; bind is the only caller and passes only non-null views, so the fields never hold
   * null.
   */
  private ActivityHowtoUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGuideBack, @NonNull TextView tvScreenRecordingDescp,
      @NonNull TextView tvScreenRecordingTitle) {
    this.rootView = rootView;
    this.btnGuideBack = btnGuideBack;
    this.tvScreenRecordingDescp = tvScreenRecordingDescp;
    this.tvScreenRecordingTitle = tvScreenRecordingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowtoUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is valid only with attachToParent false; with true, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityHowtoUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind requires, while a non-null
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_howto_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowtoUseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // A break out of this block skips the return, so only the throw below runs, with id set to the
    // missing view's id.
    missingId: {
      id = R.id.btn_guide_back;
      ImageView btnGuideBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideBack == null) {
        break missingId;
      }

      id = R.id.tv_screen_recording_descp;
      TextView tvScreenRecordingDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingDescp == null) {
        break missingId;
      }

      // The title is looked up last, so it is reported only when both views before it exist.
      id = R.id.tv_screen_recording_title;
      TextView tvScreenRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityHowtoUseBinding((ConstraintLayout) rootView, btnGuideBack,
          tvScreenRecordingDescp, tvScreenRecordingTitle);
    }
    // getResourceName turns the numeric id into a readable name, so a missing btn_guide_back gives
    // a message ending in id/btn_guide_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
