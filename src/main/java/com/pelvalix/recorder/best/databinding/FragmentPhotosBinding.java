/*
 * Holds typed references to the fragment_photos layout, whose root is a RelativeLayout, including
 * three nested bindings for included layouts. The other views are a list with its swipe-to-refresh
 * container, an empty-state container and an ad container. inflate builds the tree and delegates
 * to bind. bind resolves ids in order, builds each nested binding from the view it found, and
 * returns a complete instance or throws, naming the first missing id.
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
 * Built only by bind, so every field is non-null once an instance exists.
 */
public final class FragmentPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerAd;

  @NonNull
  public final AdSmartUnifiedBinding layoutAd;

  @NonNull
  public final AdaptiveBannerLayoutBinding layoutBannerAd;

  /**
   * Uses the same binding type as the empty_placeholders layout, whose bind requires a
   * ConstraintLayout root and all of that layout's own child ids.
   */
  @NonNull
  public final EmptyPlaceholdersBinding layoutEmptyScreen;

  @NonNull
  public final ConstraintLayout parentEmptyImageFiles;

  @NonNull
  public final RecyclerView photosRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerAd, @NonNull AdSmartUnifiedBinding layoutAd,
      @NonNull AdaptiveBannerLayoutBinding layoutBannerAd,
      @NonNull EmptyPlaceholdersBinding layoutEmptyScreen,
      @NonNull ConstraintLayout parentEmptyImageFiles, @NonNull RecyclerView photosRv,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.layoutAd = layoutAd;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutEmptyScreen = layoutEmptyScreen;
    this.parentEmptyImageFiles = parentEmptyImageFiles;
    this.photosRv = photosRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, only when attachToParent
    // is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so on an early exit it still holds the missing one, for
    // example R.id.layoutAd when containerAd is found but layoutAd is not.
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
      // Each nested binding is built right after its view is found, so a failure inside an
      // included layout surfaces before later ids in this layout are checked.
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
      // If the included empty-state layout lacks one of its own views,
      // EmptyPlaceholdersBinding.bind throws with that inner id, not with layoutEmptyScreen.
      EmptyPlaceholdersBinding binding_layoutEmptyScreen = EmptyPlaceholdersBinding.bind(layoutEmptyScreen);

      id = R.id.parent_empty_image_files;
      ConstraintLayout parentEmptyImageFiles = ViewBindings.findChildViewById(rootView, id);
      if (parentEmptyImageFiles == null) {
        break missingId;
      }

      id = R.id.photos_rv;
      RecyclerView photosRv = ViewBindings.findChildViewById(rootView, id);
      if (photosRv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentPhotosBinding((RelativeLayout) rootView, containerAd, binding_layoutAd,
          binding_layoutBannerAd, binding_layoutEmptyScreen, parentEmptyImageFiles, photosRv,
          swipeRefresh);
    }
    // Resolves the numeric id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
