/*
 * Binds the app_open_ad layout, exposing its ConstraintLayout root, an ImageView and a CardView.
 * bind looks up the image first and the card second, and builds the binding only when both exist.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class AppOpenAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOpenAppIImg;

    @NonNull
    public final CardView parentSplashCardImg;

    private AppOpenAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOpenAppIImg,
            @NonNull CardView parentSplashCardImg) {
        this.rootView = rootView;
        this.ivOpenAppIImg = ivOpenAppIImg;
        this.parentSplashCardImg = parentSplashCardImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOpenAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root even when a parent is given, since attaching is
        // done separately by addView.
        View root = inflater.inflate(R.layout.app_open_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOpenAdBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups share one id variable, so whichever fails leaves its own ID behind for
        // the error message.
        missingId: {
            id = R.id.iv_open_appI_img;
            ImageView ivOpenAppIImg = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenAppIImg == null) {
                break missingId;
            }

            id = R.id.parent_splash_card_img;
            CardView parentSplashCardImg = ViewBindings.findChildViewById(rootView, id);
            if (parentSplashCardImg == null) {
                break missingId;
            }

            // Both views exist at this point; a root that is not a ConstraintLayout still throws
            // at the cast.
            return new AppOpenAdBinding((ConstraintLayout) rootView, ivOpenAppIImg,
                    parentSplashCardImg);
        }
        // If the image is missing, the card is never looked up, so only R.id.iv_open_appI_img is
        // named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
