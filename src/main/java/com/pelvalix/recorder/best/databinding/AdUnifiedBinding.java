/*
 * Binds the ad_unified layout, which exposes no child views; the binding only wraps its
 * ConstraintLayout root.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.recorder.best.R;

public final class AdUnifiedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private AdUnifiedBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_unified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check is what keeps a null argument out:
        // casting null to ConstraintLayout succeeds, so without it the binding would hold a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of another type throws ClassCastException here.
        return new AdUnifiedBinding((ConstraintLayout) rootView);
    }
}
