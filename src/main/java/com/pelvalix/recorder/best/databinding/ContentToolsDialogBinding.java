/*
 * Wraps R.layout.content_tools_dialog in an object holding its RelativeLayout root and thirteen
 * typed views. Twelve of those views are found by id below the root, and main is the root itself.
 * Both inflate methods end in bind, which runs the lookups in a fixed order and constructs the
 * binding only when none returns null. A null lookup stops bind at that id and throws a
 * NullPointerException naming it, while a root of the wrong class fails partway through with a
 * ClassCastException.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Instances come only from bind, through the private constructor, and rootView and main always
 * hold the same RelativeLayout.
 */
public final class ContentToolsDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView brushRadio;

    @NonNull
    public final ConstraintLayout brushSelectionParent;

    @NonNull
    public final ImageView camOverlayRadio;

    @NonNull
    public final ConstraintLayout cameraSelectionParent;

    @NonNull
    public final ImageView ivBrushOpen;

    @NonNull
    public final ImageView ivCameraOpen;

    @NonNull
    public final ImageView ivCameraOverlayRecording;

    @NonNull
    public final ImageView ivSettingTool;

    /**
     * Filled from the root view itself, not from a lookup, because findChildViewById does not
     * match the view it starts from.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final ConstraintLayout parentToolDialogCancel;

    @NonNull
    public final ConstraintLayout parentToolDialogOkay;

    @NonNull
    public final ImageView screenShotRadio;

    @NonNull
    public final ConstraintLayout screenshotSelectionParent;

    /**
     * The parameters must follow the order used by the single call in bind. ImageView and
     * ConstraintLayout each appear several times, so a swap would compile silently and bind the
     * wrong views.
     */
    private ContentToolsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView brushRadio, @NonNull ConstraintLayout brushSelectionParent,
            @NonNull ImageView camOverlayRadio, @NonNull ConstraintLayout cameraSelectionParent,
            @NonNull ImageView ivBrushOpen, @NonNull ImageView ivCameraOpen,
            @NonNull ImageView ivCameraOverlayRecording, @NonNull ImageView ivSettingTool,
            @NonNull RelativeLayout main,
            @NonNull ConstraintLayout parentToolDialogCancel,
            @NonNull ConstraintLayout parentToolDialogOkay,
            @NonNull ImageView screenShotRadio,
            @NonNull ConstraintLayout screenshotSelectionParent) {
        this.rootView = rootView;
        this.brushRadio = brushRadio;
        this.brushSelectionParent = brushSelectionParent;
        this.camOverlayRadio = camOverlayRadio;
        this.cameraSelectionParent = cameraSelectionParent;
        this.ivBrushOpen = ivBrushOpen;
        this.ivCameraOpen = ivCameraOpen;
        this.ivCameraOverlayRecording = ivCameraOverlayRecording;
        this.ivSettingTool = ivSettingTool;
        this.main = main;
        this.parentToolDialogCancel = parentToolDialogCancel;
        this.parentToolDialogOkay = parentToolDialogOkay;
        this.screenShotRadio = screenShotRadio;
        this.screenshotSelectionParent = screenshotSelectionParent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentToolsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentToolsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself and still lets a
        // non-null parent supply layout params. The manual addView that follows needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.content_tools_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentToolsDialogBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the error below can name the missing view.
        int id;
        // Eight lookups, then the root cast for main, then four more lookups. Only lookups update
        // id, so the error message always names a child id and never the root.
        missingId: {
            // If this first lookup fails, id equals R.id.brush_radio at the break, and none of the
            // other eleven ids is searched.
            id = R.id.brush_radio;
            ImageView brushRadio = ViewBindings.findChildViewById(rootView, id);
            if (brushRadio == null) {
                break missingId;
            }

            id = R.id.brush_selection_parent;
            ConstraintLayout brushSelectionParent = ViewBindings.findChildViewById(rootView, id);
            if (brushSelectionParent == null) {
                break missingId;
            }

            id = R.id.cam_overlay_radio;
            ImageView camOverlayRadio = ViewBindings.findChildViewById(rootView, id);
            if (camOverlayRadio == null) {
                break missingId;
            }

            id = R.id.camera_selection_parent;
            ConstraintLayout cameraSelectionParent = ViewBindings.findChildViewById(rootView, id);
            if (cameraSelectionParent == null) {
                break missingId;
            }

            id = R.id.iv_brush_open;
            ImageView ivBrushOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivBrushOpen == null) {
                break missingId;
            }

            id = R.id.iv_camera_open;
            ImageView ivCameraOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraOpen == null) {
                break missingId;
            }

            id = R.id.iv_camera_overlay_recording;
            ImageView ivCameraOverlayRecording = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraOverlayRecording == null) {
                break missingId;
            }

            id = R.id.iv_setting_tool;
            ImageView ivSettingTool = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingTool == null) {
                break missingId;
            }

            // This cast runs after eight successful lookups. A root that is not a RelativeLayout
            // throws a ClassCastException here, not the missing-view error, and the last four
            // children are never checked.
            RelativeLayout main = (RelativeLayout) rootView;

            // For example, if only this view is absent, the eight earlier lookups and the root
            // cast succeed, id becomes R.id.parent_tool_dialog_cancel, and the break sends control
            // to the throw.
            id = R.id.parent_tool_dialog_cancel;
            ConstraintLayout parentToolDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (parentToolDialogCancel == null) {
                break missingId;
            }

            id = R.id.parent_tool_dialog_okay;
            ConstraintLayout parentToolDialogOkay = ViewBindings.findChildViewById(rootView, id);
            if (parentToolDialogOkay == null) {
                break missingId;
            }

            id = R.id.screen_shot_radio;
            ImageView screenShotRadio = ViewBindings.findChildViewById(rootView, id);
            if (screenShotRadio == null) {
                break missingId;
            }

            id = R.id.screenshot_selection_parent;
            ConstraintLayout screenshotSelectionParent = ViewBindings.findChildViewById(rootView, id);
            if (screenshotSelectionParent == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and passed a second time through
            // main, so both fields hold one object.
            return new ContentToolsDialogBinding((RelativeLayout) rootView, brushRadio,
                    brushSelectionParent, camOverlayRadio, cameraSelectionParent, ivBrushOpen,
                    ivCameraOpen, ivCameraOverlayRecording, ivSettingTool, main,
                    parentToolDialogCancel, parentToolDialogOkay, screenShotRadio,
                    screenshotSelectionParent);
        }
        // id holds the last resource tried, which is the one that came back null. getResourceName
        // turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
