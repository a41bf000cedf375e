/*
 * Wraps R.layout.content_photo, whose root must be a CardView, together with three children found
 * by id. Both inflate methods end in bind, which returns a binding only when every child is
 * present and otherwise throws a NullPointerException naming the first missing id.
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

import com.appbroker.roundedimageview.RoundedImageView;
import com.pelvalix.recorder.best.R;

/**
 * rootView and selectableFrame refer to the same CardView object, since bind fills both from the
 * one root view.
 */
public final class ContentPhotoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView menuImageAction;

    @NonNull
    public final ConstraintLayout photoCard;

    @NonNull
    public final CardView selectableFrame;

    @NonNull
    public final RoundedImageView thumbnail;

    private ContentPhotoBinding(@NonNull CardView rootView, @NonNull ImageView menuImageAction,
            @NonNull ConstraintLayout photoCard, @NonNull CardView selectableFrame,
            @NonNull RoundedImageView thumbnail) {
        this.rootView = rootView;
        this.menuImageAction = menuImageAction;
        this.photoCard = photoCard;
        this.selectableFrame = selectableFrame;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching happens on the next lines and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.content_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPhotoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the error below can name the missing view.
        int id;
        // The lookups run in the order menu_image_action, photo_card, thumbnail, and the first
        // null one decides which id the error names.
        missingId: {
            id = R.id.menu_image_action;
            ImageView menuImageAction = ViewBindings.findChildViewById(rootView, id);
            if (menuImageAction == null) {
                break missingId;
            }

            id = R.id.photo_card;
            ConstraintLayout photoCard = ViewBindings.findChildViewById(rootView, id);
            if (photoCard == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root itself is taken directly
            // rather than looked up. A root that is not a CardView throws a ClassCastException
            // here, before the thumbnail lookup runs.
            CardView selectableFrame = (CardView) rootView;

            id = R.id.thumbnail;
            RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The same rootView goes in twice, once as the root and once as selectableFrame.
            return new ContentPhotoBinding((CardView) rootView, menuImageAction, photoCard,
                    selectableFrame, thumbnail);
        }
        // id still holds the resource that failed, for example R.id.thumbnail if only that one is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
