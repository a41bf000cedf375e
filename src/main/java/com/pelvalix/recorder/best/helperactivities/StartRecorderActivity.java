/*
 * Relays a recording command from its launching intent to one of two services, then closes itself.
 * onCreate reads the intent's action, and recorderMethod maps it. Destroy and
 * start-from-notification go to FloatingRecordingOptionBubleService; stop, pause and resume go to
 * FloatingRecorderTimerService. Each is forwarded with the same action string. While
 * FloatingRecordingOptionBubleService.isCountdown is set, the command is dropped.
 */
package com.pelvalix.recorder.best.helperactivities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.pelvalix.recorder.best.helpers.BaseActivity;
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService;
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService;

public class StartRecorderActivity extends BaseActivity {

    String mAction = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d("VideoCapturing", "StartRecorderActivity OnCreate");
        super.onCreate(savedInstanceState);
        // Must be read before recorderMethod runs, since it switches on this value.
        mAction = getIntent().getAction();
        recorderMethod();
    }

    private void recorderMethod() {
        try {
            // Any command arriving while this flag is true is ignored, and the activity finishes
            // without starting a service.
            if (FloatingRecordingOptionBubleService.isCountdown) {
                finish();
                return;
            }
            // A switch on a String matches by equals. An action not listed here starts no service
            // but still reaches finish below.
            switch (mAction) {
                case "action.destroy":
                    Intent cancel_recording = new Intent(StartRecorderActivity.this, FloatingRecordingOptionBubleService.class);
                    cancel_recording.setAction("action.destroy");
                    startService(cancel_recording);
                    break;
                case "action.startrecording_from_notify":
                    Intent start_recording = new Intent(StartRecorderActivity.this, FloatingRecordingOptionBubleService.class);
                    start_recording.setAction("action.startrecording_from_notify");
                    startService(start_recording);
                    break;
                case "action.stoprecording":
                    Intent stop_recording = new Intent(StartRecorderActivity.this, FloatingRecorderTimerService.class);
                    stop_recording.setAction("action.stoprecording");
                    startService(stop_recording);
                    break;
                case "action.pauserecording":
                    Intent pause_recording = new Intent(StartRecorderActivity.this, FloatingRecorderTimerService.class);
                    pause_recording.setAction("action.pauserecording");
                    startService(pause_recording);
                    break;
                case "action.resumerecording":
                    Log.e("status", "resume click");
                    Intent resume_recording = new Intent(StartRecorderActivity.this, FloatingRecorderTimerService.class);
                    resume_recording.setAction("action.resumerecording");
                    startService(resume_recording);
                    break;
            }
            // Finishes right after dispatch, so the activity does not stay open; the service gets
            // the command through startService.
            finish();
        } catch (Exception e) {

        }
    }

    private boolean checkWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

}
