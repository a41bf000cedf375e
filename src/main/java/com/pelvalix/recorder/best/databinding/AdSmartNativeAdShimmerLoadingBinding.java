/*
 * Gives typed access to the views of the ad_smart_native_ad_shimmer_loading layout: a
 * RelativeLayout root holding an icon, headline and body text, a call-to-action button, a rating
 * bar, an inner ConstraintLayout and a ShimmerFrameLayout. Both inflate methods end in bind, which
 * resolves each child by ID and only then builds the object, so a binding either holds all seven
 * views or is never created.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvalix.recorder.best.R;

public final class AdSmartNativeAdShimmerLoadingBinding implements ViewBinding {
    /**
     * Layout root handed out through getRoot; the public fields below are all views that bind
     * found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AppCompatButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final ConstraintLayout adLayoutParent;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final ShimmerFrameLayout bannerShinnerId;

    private AdSmartNativeAdShimmerLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView adAppIcon, @NonNull TextView adBody,
            @NonNull AppCompatButton adCallToAction, @NonNull TextView adHeadline,
            @NonNull ConstraintLayout adLayoutParent, @NonNull RatingBar adStars,
            @NonNull ShimmerFrameLayout bannerShinnerId) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adLayoutParent = adLayoutParent;
        this.adStars = adStars;
        this.bannerShinnerId = bannerShinnerId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdSmartNativeAdShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one, and the caller must add it to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdSmartNativeAdShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become params for that parent.
        // Attaching is left false here and done by addView below, so the returned view is always
        // the layout root, not the parent.
        View root = inflater.inflate(R.layout.ad_smart_native_ad_shimmer_loading, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdSmartNativeAdShimmerLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result breaks out of this block with id
        // still naming the missing view. The lookups run in the order shown, so when several views
        // are missing, the first one is reported.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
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

            id = R.id.ad_stars;
            RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.banner_shinner_id;
            ShimmerFrameLayout bannerShinnerId = ViewBindings.findChildViewById(rootView, id);
            if (bannerShinnerId == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type throws
            // ClassCastException even when all seven children were found.
            return new AdSmartNativeAdShimmerLoadingBinding((RelativeLayout) rootView, adAppIcon,
                    adBody, adCallToAction, adHeadline, adLayoutParent, adStars, bannerShinnerId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
