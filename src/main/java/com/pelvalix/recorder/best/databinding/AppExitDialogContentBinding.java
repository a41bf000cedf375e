/*
 * Binds the app_exit_dialog_content layout: a ConstraintLayout root containing a card, a Lottie
 * animation view, title and description text, and two ConstraintLayouts under the IDs
 * cancel_dialog_parent and okay_dialog_parent. Inflation or an existing view leads into bind,
 * which resolves the six children in a fixed order and constructs the binding only when none is
 * missing. Otherwise it throws with the missing view's resource name.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvalix.recorder.best.R;

public final class AppExitDialogContentBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot; the six public fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view under cancel_dialog_parent is of another type, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout cancelDialogParent;

    @NonNull
    public final LottieAnimationView ivAppExitTop;

    @NonNull
    public final ConstraintLayout okayDialogParent;

    @NonNull
    public final CardView parentCard;

    @NonNull
    public final TextView tvExitAppDesc;

    @NonNull
    public final TextView tvExitAppTitle;

    private AppExitDialogContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cancelDialogParent,
            @NonNull LottieAnimationView ivAppExitTop,
            @NonNull ConstraintLayout okayDialogParent, @NonNull CardView parentCard,
            @NonNull TextView tvExitAppDesc, @NonNull TextView tvExitAppTitle) {
        this.rootView = rootView;
        this.cancelDialogParent = cancelDialogParent;
        this.ivAppExitTop = ivAppExitTop;
        this.okayDialogParent = okayDialogParent;
        this.parentCard = parentCard;
        this.tvExitAppDesc = tvExitAppDesc;
        this.tvExitAppTitle = tvExitAppTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppExitDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppExitDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout attributes be resolved against it, while
        // attachment waits for the optional addView below.
        View root = inflater.inflate(R.layout.app_exit_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppExitDialogContentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it holds exactly the ID that
        // returned null. For example, a missing title leaves it at R.id.tv_exit_app_title after
        // the five earlier lookups succeeded.
        missingId: {
            id = R.id.cancel_dialog_parent;
            ConstraintLayout cancelDialogParent = ViewBindings.findChildViewById(rootView, id);
            if (cancelDialogParent == null) {
                break missingId;
            }

            id = R.id.iv_app_exit_top;
            LottieAnimationView ivAppExitTop = ViewBindings.findChildViewById(rootView, id);
            if (ivAppExitTop == null) {
                break missingId;
            }

            id = R.id.okay_dialog_parent;
            ConstraintLayout okayDialogParent = ViewBindings.findChildViewById(rootView, id);
            if (okayDialogParent == null) {
                break missingId;
            }

            id = R.id.parent_card;
            CardView parentCard = ViewBindings.findChildViewById(rootView, id);
            if (parentCard == null) {
                break missingId;
            }

            id = R.id.tv_exit_app_desc;
            TextView tvExitAppDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvExitAppDesc == null) {
                break missingId;
            }

            id = R.id.tv_exit_app_title;
            TextView tvExitAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExitAppTitle == null) {
                break missingId;
            }

            // All six views were found; the constructor only stores them, and the root must be a
            // ConstraintLayout for the cast to succeed.
            return new AppExitDialogContentBinding((ConstraintLayout) rootView,
                    cancelDialogParent, ivAppExitTop, okayDialogParent, parentCard, tvExitAppDesc,
                    tvExitAppTitle);
        }
        // Resolving the name needs the root's Resources, so the message shows the ID name rather
        // than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
