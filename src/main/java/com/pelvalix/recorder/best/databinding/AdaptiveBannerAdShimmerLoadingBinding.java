/*
 * Binds the adaptive_banner_ad_shimmer_loading layout: a RelativeLayout root with an icon, a
 * headline, an inner ConstraintLayout and a ShimmerFrameLayout. Callers inflate it or pass an
 * existing view to bind, which looks up all four children and builds the binding only when every
 * one is found. AdaptiveBannerLayoutBinding also calls this bind for its included loading view.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvalix.recorder.best.R;

public final class AdaptiveBannerAdShimmerLoadingBinding implements ViewBinding {
    /**
     * Private root; callers get it from getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ConstraintLayout adLayoutParent;

    @NonNull
    public final ShimmerFrameLayout bannerShinnerId;

    private AdaptiveBannerAdShimmerLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adHeadline,
            @NonNull ConstraintLayout adLayoutParent,
            @NonNull ShimmerFrameLayout bannerShinnerId) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adHeadline = adHeadline;
        this.adLayoutParent = adLayoutParent;
        this.bannerShinnerId = bannerShinnerId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdaptiveBannerAdShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdaptiveBannerAdShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adaptive_banner_ad_shimmer_loading, parent, false);
        // Attachment happens here rather than inside the inflater call, so a true flag with a null
        // parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdaptiveBannerAdShimmerLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump past the constructor with id left at the
        // missing view's ID. Lookup order decides which of several missing views is reported.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_layout_parent;
            ConstraintLayout adLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutParent == null) {
                break missingId;
            }

            id = R.id.banner_shinner_id;
            ShimmerFrameLayout bannerShinnerId = ViewBindings.findChildViewById(rootView, id);
            if (bannerShinnerId == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null; the root must be a
            // RelativeLayout or the cast throws.
            return new AdaptiveBannerAdShimmerLoadingBinding((RelativeLayout) rootView, adAppIcon,
                    adHeadline, adLayoutParent, bannerShinnerId);
        }
        // For a missing icon, id still holds R.id.ad_app_icon, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
