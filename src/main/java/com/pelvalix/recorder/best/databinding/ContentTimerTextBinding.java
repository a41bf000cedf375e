/*
 * Wraps R.layout.content_timer_text, whose LinearLayout root holds a Button and a TextView found
 * by id. Both inflate methods end in bind, which checks btnSkip first and then txt_timer.
 * Whichever is missing first is named in the thrown NullPointerException, and no binding is
 * returned.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

public final class ContentTimerTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSkip;

    @NonNull
    public final TextView txtTimer;

    private ContentTimerTextBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkip,
            @NonNull TextView txtTimer) {
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTimerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTimerTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true requires a non-null parent, since parent.addView is called on
        // it after inflating without attaching.
        View root = inflater.inflate(R.layout.content_timer_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTimerTextBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the error below can name the missing view.
        int id;
        missingId: {
            // If this lookup fails, id is left at R.id.btnSkip, and txt_timer is never searched.
            id = R.id.btnSkip;
            Button btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a non-LinearLayout root
            // surfaces as a ClassCastException rather than as a missing-view error.
            return new ContentTimerTextBinding((LinearLayout) rootView, btnSkip, txtTimer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
