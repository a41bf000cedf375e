package com.pelvalix.recorder.best.helperactivities;

import android.content.Intent;
import android.os.Bundle;

import com.pelvalix.recorder.best.helpers.BaseActivity;
import com.pelvalix.recorder.best.services.RecordingToolsService;

/**
 * Target of the notification's tools button: opens the tools dialog overlay and closes at once.
 */
public class ToolsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, RecordingToolsService.class));
        finish();
    }
}
