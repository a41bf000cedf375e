/*
 * Holds typed references to the fragment_videos layout: a RelativeLayout root with a refreshable
 * list, an empty-state container, an ad container and three nested bindings for included layouts.
 * Views come either through inflate, which inflates and then calls bind, or from calling bind
 * directly on an existing view. bind checks each id in turn and either returns a fully populated
 * instance or throws, naming the first missing id.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Fields are set once by the private constructor, which only bind calls.
 */
public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerAd;

  @NonNull
  public final AdSmartUnifiedBinding layoutAd;

  @NonNull
  public final AdaptiveBannerLayoutBinding layoutBannerAd;

  /**
   * Shared empty-state binding; its own bind enforces a ConstraintLayout root and every child id
   * of that layout.
   */
  @NonNull
  public final EmptyPlaceholdersBinding layoutEmptyScreen;

  @NonNull
  public final ConstraintLayout parentEmptyVideoFiles;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView videosRv;

  private FragmentVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerAd, @NonNull AdSmartUnifiedBinding layoutAd,
      @NonNull AdaptiveBannerLayoutBinding layoutBannerAd,
      @NonNull EmptyPlaceholdersBinding layoutEmptyScreen,
      @NonNull ConstraintLayout parentEmptyVideoFiles, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView videosRv) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.layoutAd = layoutAd;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutEmptyScreen = layoutEmptyScreen;
    this.parentEmptyVideoFiles = parentEmptyVideoFiles;
    this.swipeRefresh = swipeRefresh;
    this.videosRv = videosRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the view is added
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup first stores its id, so the id left after an early exit is the first one not
    // found. With every earlier view present but videos_rv absent, the message names videos_rv.
    missingId: {
      id = R.id.containerAd;
      ConstraintLayout containerAd = ViewBindings.findChildViewById(rootView, id);
      if (containerAd == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      View layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }
      // Built as soon as its view is found, so errors from inside the included layout are reported
      // before later ids here are checked.
      AdSmartUnifiedBinding binding_layoutAd = AdSmartUnifiedBinding.bind(layoutAd);

      id = R.id.layoutBannerAd;
      View layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }
      AdaptiveBannerLayoutBinding binding_layoutBannerAd = AdaptiveBannerLayoutBinding.bind(layoutBannerAd);

      id = R.id.layoutEmptyScreen;
      View layoutEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyScreen == null) {
        break missingId;
      }
      // A missing view inside the empty-state layout makes this call throw with that inner id
      // rather than layoutEmptyScreen.
      EmptyPlaceholdersBinding binding_layoutEmptyScreen = EmptyPlaceholdersBinding.bind(layoutEmptyScreen);

      id = R.id.parent_empty_video_files;
      ConstraintLayout parentEmptyVideoFiles = ViewBindings.findChildViewById(rootView, id);
      if (parentEmptyVideoFiles == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.videos_rv;
      RecyclerView videosRv = ViewBindings.findChildViewById(rootView, id);
      if (videosRv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException instead
      // of the missing-view exception.
      return new FragmentVideosBinding((RelativeLayout) rootView, containerAd, binding_layoutAd,
          binding_layoutBannerAd, binding_layoutEmptyScreen, parentEmptyVideoFiles, swipeRefresh,
          videosRv);
    }
    // Converts the id number into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
