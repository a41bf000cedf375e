/*
 * Wraps R.layout.content_removeview_overlay, whose whole content is a single ImageView root. The
 * root doubles as removeViewImage, so bind performs no child lookups and can fail only on a null
 * or wrongly typed root.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.recorder.best.R;

public final class ContentRemoveviewOverlayBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView removeViewImage;

    private ContentRemoveviewOverlayBinding(@NonNull ImageView rootView,
            @NonNull ImageView removeViewImage) {
        this.rootView = rootView;
        this.removeViewImage = removeViewImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentRemoveviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentRemoveviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_removeview_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentRemoveviewOverlayBinding bind(@NonNull View rootView) {
        // This explicit check gives a null argument the message "rootView" instead of failing
        // later on the cast, because the ImageView cast of null would not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ImageView throws a ClassCastException here, and
        // removeViewImage and rootView end up as the same object.
        ImageView removeViewImage = (ImageView) rootView;

        return new ContentRemoveviewOverlayBinding((ImageView) rootView, removeViewImage);
    }
}
