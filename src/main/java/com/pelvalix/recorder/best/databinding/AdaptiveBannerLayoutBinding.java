/*
 * Binds the adaptive_banner_layout: a ConstraintLayout root holding a FrameLayout named
 * adaptiveAd, a RelativeLayout named parentShimmerLoading and a child view bound through
 * AdaptiveBannerAdShimmerLoadingBinding. bind checks the two plain views first, then the child
 * view, and finally delegates to the nested bind. A successful call therefore returns bindings for
 * both layouts at once.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class AdaptiveBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adaptiveAd;

    /**
     * Looked up by its own ID, parent_shimmer_loading, separately from the nested binding's root,
     * which is found under a different ID.
     */
    @NonNull
    public final RelativeLayout parentShimmerLoading;

    /**
     * Wraps the view found under parent_shimmer_loading_native_adapter; the inner layout's views,
     * such as its bannerShinnerId, are reached through it.
     */
    @NonNull
    public final AdaptiveBannerAdShimmerLoadingBinding parentShimmerLoadingNativeAdapter;

    @NonNull
    public final ConstraintLayout root;

    private AdaptiveBannerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adaptiveAd, @NonNull RelativeLayout parentShimmerLoading,
            @NonNull AdaptiveBannerAdShimmerLoadingBinding parentShimmerLoadingNativeAdapter,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.adaptiveAd = adaptiveAd;
        this.parentShimmerLoading = parentShimmerLoading;
        this.parentShimmerLoadingNativeAdapter = parentShimmerLoadingNativeAdapter;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adaptive_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveBannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adaptive_ad;
            FrameLayout adaptiveAd = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveAd == null) {
                break missingId;
            }

            id = R.id.parent_shimmer_loading;
            RelativeLayout parentShimmerLoading = ViewBindings.findChildViewById(rootView, id);
            if (parentShimmerLoading == null) {
                break missingId;
            }

            id = R.id.parent_shimmer_loading_native_adapter;
            // Looked up as a plain View because only its presence is checked here; the nested bind
            // casts it to RelativeLayout and resolves its children.
            View parentShimmerLoadingNativeAdapter = ViewBindings.findChildViewById(rootView, id);
            if (parentShimmerLoadingNativeAdapter == null) {
                break missingId;
            }
            // If the inner layout lacks one of its four views, the nested bind throws with that
            // view's ID, and this method exits without reaching the handler below.
            AdaptiveBannerAdShimmerLoadingBinding binding_parentShimmerLoadingNativeAdapter = AdaptiveBannerAdShimmerLoadingBinding.bind(parentShimmerLoadingNativeAdapter);

            // The root field and the private rootView refer to the same ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new AdaptiveBannerLayoutBinding((ConstraintLayout) rootView, adaptiveAd,
                    parentShimmerLoading, binding_parentShimmerLoadingNativeAdapter, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
