/*
 * Base activity that reports each activity's creation and destruction to the
 * ScreenRecorderApplication singleton, after the framework's own lifecycle work has run.
 */
package com.pelvalix.recorder.best.helpers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenRecorderApplication app = ScreenRecorderApplication.getInstance();
        app.doForCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ScreenRecorderApplication app = ScreenRecorderApplication.getInstance();
        app.doForFinish(this);

    }

    /**
     * Being final and calling super.finish() directly, it skips any finish() override in a
     * subclass.
     */
    public final void clear(){
        super.finish();
    }
}
