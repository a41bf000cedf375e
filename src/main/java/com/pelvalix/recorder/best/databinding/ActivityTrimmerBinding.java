/*
 * Gives the activity_trimmer layout typed fields. inflate builds the view tree from the layout
 * resource and always passes its root to bind. bind looks up the banner container, the progress
 * LinearLayout and the VideoTrimmerView, then hands them with the root to the private constructor.
 * An instance can only come from bind, so every public field is non-null once one exists. A
 * missing view ends in an exception that names the first absent id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.helpers.VideoTrimmerView;

public final class ActivityTrimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainBannerContainer;

  @NonNull
  public final LinearLayout trimmingProgressView;

  @NonNull
  public final VideoTrimmerView videoTrimmerView;

  private ActivityTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainBannerContainer, @NonNull LinearLayout trimmingProgressView,
      @NonNull VideoTrimmerView videoTrimmerView) {
    this.rootView = rootView;
    this.mainBannerContainer = mainBannerContainer;
    this.trimmingProgressView = trimmingProgressView;
    this.videoTrimmerView = videoTrimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // stays false here and is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.main_banner_container;
      LinearLayout mainBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerContainer == null) {
        break missingId;
      }

      id = R.id.trimmingProgressView;
      LinearLayout trimmingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (trimmingProgressView == null) {
        break missingId;
      }

      id = R.id.videoTrimmerView;
      VideoTrimmerView videoTrimmerView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityTrimmerBinding((ConstraintLayout) rootView, mainBannerContainer,
          trimmingProgressView, videoTrimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
