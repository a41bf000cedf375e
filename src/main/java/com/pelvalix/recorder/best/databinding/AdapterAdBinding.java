/*
 * Binds the adapter_ad layout, whose root view is also the only named view it exposes.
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

public final class AdapterAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root: bind assigns the cast root view to both fields, so no child lookup
     * is made.
     */
    @NonNull
    public final ConstraintLayout adLayoutParent;

    private AdapterAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout adLayoutParent) {
        this.rootView = rootView;
        this.adLayoutParent = adLayoutParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAdBinding bind(@NonNull View rootView) {
        // The only guard against a null argument, since a cast of null succeeds and no lookup
        // follows to fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a ConstraintLayout.
        ConstraintLayout adLayoutParent = (ConstraintLayout) rootView;

        return new AdapterAdBinding((ConstraintLayout) rootView, adLayoutParent);
    }
}
