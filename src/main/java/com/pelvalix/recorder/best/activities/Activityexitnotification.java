/*
 * Stops eight recording helper services from one entry point. onCreate asks the system to stop
 * each of them by class, one Intent per service, and then finishes the activity.
 */
package com.pelvalix.recorder.best.activities;

import android.content.Intent;
import android.os.Bundle;

import com.pelvalix.recorder.best.helpers.BaseActivity;
import com.pelvalix.recorder.best.services.FloatingButtonBrushService;
import com.pelvalix.recorder.best.services.FloatingButtonCmeraService;
import com.pelvalix.recorder.best.services.FloatingCameraControlsView;
import com.pelvalix.recorder.best.services.FloatingControlBrushService;
import com.pelvalix.recorder.best.services.FloatingControlCaptureService;
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService;
import com.pelvalix.recorder.best.services.RecordBluerService;
import com.pelvalix.recorder.best.services.RecordingToolsService;

/**
 * Target of the notification's close button: ends the floating bubble and the tool services,
 * then closes at once without showing anything.
 */
public class Activityexitnotification extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each call stops the named service if it is running and otherwise returns false, so the
        // calls can go in any order and none depends on another succeeding.
        stopService(new Intent(this, FloatingRecordingOptionBubleService.class));
        stopService(new Intent(this, RecordBluerService.class));
        stopService(new Intent(this, RecordingToolsService.class));
        stopService(new Intent(this, FloatingButtonBrushService.class));
        stopService(new Intent(this, FloatingControlBrushService.class));
        stopService(new Intent(this, FloatingControlCaptureService.class));
        stopService(new Intent(this, FloatingButtonCmeraService.class));
        stopService(new Intent(this, FloatingCameraControlsView.class));
        // finish() comes after the last stop request, so every request has been issued before the
        // activity starts closing.
        finish();
    }
}
