/*
 * Binds the applovin_native_medium layout, giving typed access to its ConstraintLayout root and
 * six children: title, body and testAd text views, an icon image, a call-to-action button and a
 * FrameLayout container. bind resolves the six in alphabetical ID order and builds the binding
 * only when all are present. Otherwise it throws with the first missing view's name.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ApplovinNativeMediumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final ImageView iconImageView;

    /**
     * A plain FrameLayout; bind only checks that it exists, and any content placed inside it is up
     * to the caller.
     */
    @NonNull
    public final FrameLayout mediaViewContainer;

    /**
     * A separate text view under its own ID, test_ad, required like the others: bind fails if the
     * layout lacks it.
     */
    @NonNull
    public final TextView testAd;

    @NonNull
    public final TextView titleTextView;

    private ApplovinNativeMediumBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bodyTextView, @NonNull AppCompatButton ctaButton,
            @NonNull ImageView iconImageView, @NonNull FrameLayout mediaViewContainer,
            @NonNull TextView testAd, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.ctaButton = ctaButton;
        this.iconImageView = iconImageView;
        this.mediaViewContainer = mediaViewContainer;
        this.testAd = testAd;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplovinNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplovinNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false whatever the flag says, so the returned view is always
        // this layout's root. With attachment inside the inflater call, the parent would be
        // returned and the cast in bind could fail.
        View root = inflater.inflate(R.layout.applovin_native_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplovinNativeMediumBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order body, cta, icon, media, test, title decides which view is reported when
        // several are missing: with both icon and title absent, the message names icon_image_view.
        missingId: {
            id = R.id.body_text_view;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.cta_button;
            AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.media_view_container;
            FrameLayout mediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewContainer == null) {
                break missingId;
            }

            id = R.id.test_ad;
            TextView testAd = ViewBindings.findChildViewById(rootView, id);
            if (testAd == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The constructor takes the views in the same order as the fields; the root cast
            // requires a ConstraintLayout.
            return new ApplovinNativeMediumBinding((ConstraintLayout) rootView, bodyTextView,
                    ctaButton, iconImageView, mediaViewContainer, testAd, titleTextView);
        }
        // Reached only by a break, so id has always been assigned here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
