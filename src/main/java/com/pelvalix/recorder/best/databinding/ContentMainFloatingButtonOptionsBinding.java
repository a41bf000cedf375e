/*
 * Wraps the layout R.layout.content_main_floating_button_options in one object that holds its
 * LinearLayout root and twenty-nine typed child views as final fields. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind, and both
 * paths end in bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only once all twenty-nine are found. If any lookup comes back null, bind stops at
 * that id and throws a NullPointerException that names the resource, so a returned binding never
 * carries a null field.
 */
package com.pelvalix.recorder.best.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvalix.recorder.best.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final and set
 * once, so a binding keeps pointing at the same view objects for as long as it lives, even if the
 * views are later detached.
 */
public final class ContentMainFloatingButtonOptionsBinding implements ViewBinding {
    /**
     * The typed root of the inflated layout, which getRoot hands back. bind fills it by casting
     * the view it was given, so that view must really be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Several views come as a plain and a Left variant, such as pause and pauseLeft or stop and
     * stopLeft. Each variant has its own id in bind, so setting up one of them leaves the other
     * untouched.
     */
    @NonNull
    public final ImageView btnMarkOptions;

    @NonNull
    public final ImageView btnMarkOptionsMain;

    @NonNull
    public final ImageView btnMarkOptionsRecoderLeft;

    @NonNull
    public final ImageView btnMarkOptionsRecoderRight;

    /**
     * ViewBindings.findChildViewById is generic and casts to the declared local type, so if a view
     * of another class sits under R.id.controls_main, bind fails with a ClassCastException at the
     * assignment instead of returning null.
     */
    @NonNull
    public final ConstraintLayout controlsMain;

    @NonNull
    public final ConstraintLayout controlsMainLeft;

    @NonNull
    public final ConstraintLayout controlsRecorder;

    @NonNull
    public final ConstraintLayout controlsRecorderLeft;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgScreenshotCaptureLeft;

    @NonNull
    public final ImageView imgScreenshotCaptureRight;

    @NonNull
    public final ImageView imgTools;

    @NonNull
    public final ImageView imgToolsLeft;

    /**
     * The only FrameLayout here. Its lookup in bind expects exactly that class under
     * R.id.layout_time.
     */
    @NonNull
    public final FrameLayout layoutTime;

    @NonNull
    public final ImageView panel;

    @NonNull
    public final ImageView panelLeft;

    @NonNull
    public final ImageView pause;

    @NonNull
    public final ImageView pauseLeft;

    @NonNull
    public final ImageView recorder;

    @NonNull
    public final ImageView recorderLeft;

    @NonNull
    public final ImageView resume;

    @NonNull
    public final ImageView resumeLeft;

    @NonNull
    public final ImageView screenshot;

    @NonNull
    public final ImageView screenshotLeft;

    @NonNull
    public final ImageView stop;

    @NonNull
    public final ImageView stopLeft;

    @NonNull
    public final ImageView toolsRecord;

    @NonNull
    public final ImageView toolsRecordLeft;

    /**
     * The only TextView field. It is the last lookup in bind, so it is checked only after the
     * twenty-eight before it succeeded.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * The argument order must match the single call in bind exactly. Many parameters share the
     * type ImageView, so swapping two of them would still compile but would bind the wrong views.
     */
    private ContentMainFloatingButtonOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnMarkOptions, @NonNull ImageView btnMarkOptionsMain,
            @NonNull ImageView btnMarkOptionsRecoderLeft,
            @NonNull ImageView btnMarkOptionsRecoderRight,
            @NonNull ConstraintLayout controlsMain, @NonNull ConstraintLayout controlsMainLeft,
            @NonNull ConstraintLayout controlsRecorder,
            @NonNull ConstraintLayout controlsRecorderLeft, @NonNull ImageView imgIcon,
            @NonNull ImageView imgScreenshotCaptureLeft,
            @NonNull ImageView imgScreenshotCaptureRight, @NonNull ImageView imgTools,
            @NonNull ImageView imgToolsLeft, @NonNull FrameLayout layoutTime,
            @NonNull ImageView panel, @NonNull ImageView panelLeft, @NonNull ImageView pause,
            @NonNull ImageView pauseLeft, @NonNull ImageView recorder,
            @NonNull ImageView recorderLeft, @NonNull ImageView resume,
            @NonNull ImageView resumeLeft, @NonNull ImageView screenshot,
            @NonNull ImageView screenshotLeft, @NonNull ImageView stop,
            @NonNull ImageView stopLeft, @NonNull ImageView toolsRecord,
            @NonNull ImageView toolsRecordLeft, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnMarkOptions = btnMarkOptions;
        this.btnMarkOptionsMain = btnMarkOptionsMain;
        this.btnMarkOptionsRecoderLeft = btnMarkOptionsRecoderLeft;
        this.btnMarkOptionsRecoderRight = btnMarkOptionsRecoderRight;
        this.controlsMain = controlsMain;
        this.controlsMainLeft = controlsMainLeft;
        this.controlsRecorder = controlsRecorder;
        this.controlsRecorderLeft = controlsRecorderLeft;
        this.imgIcon = imgIcon;
        this.imgScreenshotCaptureLeft = imgScreenshotCaptureLeft;
        this.imgScreenshotCaptureRight = imgScreenshotCaptureRight;
        this.imgTools = imgTools;
        this.imgToolsLeft = imgToolsLeft;
        this.layoutTime = layoutTime;
        this.panel = panel;
        this.panelLeft = panelLeft;
        this.pause = pause;
        this.pauseLeft = pauseLeft;
        this.recorder = recorder;
        this.recorderLeft = recorderLeft;
        this.resume = resume;
        this.resumeLeft = resumeLeft;
        this.screenshot = screenshot;
        this.screenshotLeft = screenshotLeft;
        this.stop = stop;
        this.stopLeft = stopLeft;
        this.toolsRecord = toolsRecord;
        this.toolsRecordLeft = toolsRecordLeft;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument. The return type is narrowed
     * from ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new view has no parent and gets no layout params
     * derived from a parent.
     */
    @NonNull
    public static ContentMainFloatingButtonOptionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ContentMainFloatingButtonOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater use parent to build layout
        // params for the root, and it keeps the return value as the inflated root rather than the
        // parent. Attaching then happens by hand on the next lines.
        View root = inflater.inflate(R.layout.content_main_floating_button_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel into bind, so the missing-view checks run the same way whether
        // the caller inflated the layout or this class did.
        return bind(root);
    }

    /**
     * Each child is searched for under rootView in the order written. The first id that yields
     * null ends the search, so with several views absent the error names the earliest one in this
     * sequence.
     */
    @NonNull
    public static ContentMainFloatingButtonOptionsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the error below can name the missing view.
        int id;
        // break missingId leaves the block and skips the return, so control reaches the throw with
        // id still set to the failing resource. The label lives in a separate namespace from
        // variables, so the String missingId declared later does not clash with it.
        missingId: {
            // For example, if this first lookup fails, id still equals R.id.btnMarkOptions when
            // the break runs, and the thrown message ends with that id's resource name.
            id = R.id.btnMarkOptions;
            ImageView btnMarkOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkOptions == null) {
                break missingId;
            }

            id = R.id.btnMarkOptions_main;
            ImageView btnMarkOptionsMain = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkOptionsMain == null) {
                break missingId;
            }

            id = R.id.btnMarkOptions_recoder_left;
            ImageView btnMarkOptionsRecoderLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkOptionsRecoderLeft == null) {
                break missingId;
            }

            id = R.id.btnMarkOptions_recoder_right;
            ImageView btnMarkOptionsRecoderRight = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkOptionsRecoderRight == null) {
                break missingId;
            }

            id = R.id.controls_main;
            ConstraintLayout controlsMain = ViewBindings.findChildViewById(rootView, id);
            if (controlsMain == null) {
                break missingId;
            }

            id = R.id.controls_main_left;
            ConstraintLayout controlsMainLeft = ViewBindings.findChildViewById(rootView, id);
            if (controlsMainLeft == null) {
                break missingId;
            }

            id = R.id.controls_recorder;
            ConstraintLayout controlsRecorder = ViewBindings.findChildViewById(rootView, id);
            if (controlsRecorder == null) {
                break missingId;
            }

            id = R.id.controls_recorder_left;
            ConstraintLayout controlsRecorderLeft = ViewBindings.findChildViewById(rootView, id);
            if (controlsRecorderLeft == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgScreenshotCaptureLeft;
            ImageView imgScreenshotCaptureLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgScreenshotCaptureLeft == null) {
                break missingId;
            }

            id = R.id.imgScreenshotCaptureRight;
            ImageView imgScreenshotCaptureRight = ViewBindings.findChildViewById(rootView, id);
            if (imgScreenshotCaptureRight == null) {
                break missingId;
            }

            id = R.id.imgTools;
            ImageView imgTools = ViewBindings.findChildViewById(rootView, id);
            if (imgTools == null) {
                break missingId;
            }

            id = R.id.imgTools_left;
            ImageView imgToolsLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgToolsLeft == null) {
                break missingId;
            }

            // A layout that places a view of a different class under this id makes the generic
            // lookup throw a ClassCastException here, not the missing-view error below.
            id = R.id.layout_time;
            FrameLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = R.id.panel;
            ImageView panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.panel_left;
            ImageView panelLeft = ViewBindings.findChildViewById(rootView, id);
            if (panelLeft == null) {
                break missingId;
            }

            id = R.id.pause;
            ImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missingId;
            }

            id = R.id.pause_left;
            ImageView pauseLeft = ViewBindings.findChildViewById(rootView, id);
            if (pauseLeft == null) {
                break missingId;
            }

            id = R.id.recorder;
            ImageView recorder = ViewBindings.findChildViewById(rootView, id);
            if (recorder == null) {
                break missingId;
            }

            id = R.id.recorder_left;
            ImageView recorderLeft = ViewBindings.findChildViewById(rootView, id);
            if (recorderLeft == null) {
                break missingId;
            }

            id = R.id.resume;
            ImageView resume = ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.resume_left;
            ImageView resumeLeft = ViewBindings.findChildViewById(rootView, id);
            if (resumeLeft == null) {
                break missingId;
            }

            id = R.id.screenshot;
            ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
            if (screenshot == null) {
                break missingId;
            }

            id = R.id.screenshot_left;
            ImageView screenshotLeft = ViewBindings.findChildViewById(rootView, id);
            if (screenshotLeft == null) {
                break missingId;
            }

            id = R.id.stop;
            ImageView stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missingId;
            }

            id = R.id.stop_left;
            ImageView stopLeft = ViewBindings.findChildViewById(rootView, id);
            if (stopLeft == null) {
                break missingId;
            }

            id = R.id.tools_record;
            ImageView toolsRecord = ViewBindings.findChildViewById(rootView, id);
            if (toolsRecord == null) {
                break missingId;
            }

            id = R.id.tools_record_left;
            ImageView toolsRecordLeft = ViewBindings.findChildViewById(rootView, id);
            if (toolsRecordLeft == null) {
                break missingId;
            }

            // Reaching past this check means all twenty-nine lookups succeeded, and only then is
            // the constructor called.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // This cast runs only after every child was found. A root that is not a LinearLayout
            // therefore throws a ClassCastException even though all children are present.
            return new ContentMainFloatingButtonOptionsBinding((LinearLayout) rootView,
                    btnMarkOptions, btnMarkOptionsMain, btnMarkOptionsRecoderLeft,
                    btnMarkOptionsRecoderRight, controlsMain, controlsMainLeft, controlsRecorder,
                    controlsRecorderLeft, imgIcon, imgScreenshotCaptureLeft,
                    imgScreenshotCaptureRight, imgTools, imgToolsLeft, layoutTime, panel,
                    panelLeft, pause, pauseLeft, recorder, recorderLeft, resume, resumeLeft,
                    screenshot, screenshotLeft, stop, stopLeft, toolsRecord, toolsRecordLeft,
                    tvTime);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form. A
        // failure on R.id.panel would read something like <package>:id/panel. This call itself
        // throws if id does not belong to rootView's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not a checked exception, so callers of bind and
        // inflate are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
