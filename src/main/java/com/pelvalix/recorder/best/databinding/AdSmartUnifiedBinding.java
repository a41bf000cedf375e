/*
 * Binds the ad_smart_unified layout: a ConstraintLayout root with a FrameLayout slot and a child
 * view that is itself bound as an AdSmartNativeAdShimmerLoadingBinding. bind finds the slot, then
 * hands the child view to the nested binding's bind, so one call resolves the views of both
 * layouts. A view missing in either layout stops construction with an exception.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class AdSmartUnifiedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adapterNativeAd;

    /**
     * Nested binding over the view with ID parent_shimmer_loading_native_adapter; its own fields
     * reach the icon, headline, shimmer and other views inside that view.
     */
    @NonNull
    public final AdSmartNativeAdShimmerLoadingBinding parentShimmerLoadingNativeAdapter;

    /**
     * Same object as the private root, exposed as a public ConstraintLayout field.
     */
    @NonNull
    public final ConstraintLayout root;

    private AdSmartUnifiedBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adapterNativeAd,
            @NonNull AdSmartNativeAdShimmerLoadingBinding parentShimmerLoadingNativeAdapter,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.adapterNativeAd = adapterNativeAd;
        this.parentShimmerLoadingNativeAdapter = parentShimmerLoadingNativeAdapter;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSmartUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSmartUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_smart_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSmartUnifiedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adapter_native_ad;
            FrameLayout adapterNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (adapterNativeAd == null) {
                break missingId;
            }

            id = R.id.parent_shimmer_loading_native_adapter;
            View parentShimmerLoadingNativeAdapter = ViewBindings.findChildViewById(rootView, id);
            if (parentShimmerLoadingNativeAdapter == null) {
                break missingId;
            }
            // The nested bind throws its own exception naming the ID missing inside the child
            // layout. It is not caught, so it leaves this method directly instead of reaching the
            // handler below.
            AdSmartNativeAdShimmerLoadingBinding binding_parentShimmerLoadingNativeAdapter = AdSmartNativeAdShimmerLoadingBinding.bind(parentShimmerLoadingNativeAdapter);

            ConstraintLayout root = (ConstraintLayout) rootView;

            return new AdSmartUnifiedBinding((ConstraintLayout) rootView, adapterNativeAd,
                    binding_parentShimmerLoadingNativeAdapter, root);
        }
        // Only the two lookups above break to here; the ID is turned into its resource name so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
