/*
 * Obtains screen-capture consent and hands it to the recording service. onCreate checks free space
 * and, on Q and below, the write-storage permission, asking for it through a custom dialog when it
 * is missing. Once those checks pass, it opens the system capture prompt with request code 59706.
 * onActivityResult stores the result, optionally has the bubble service add a watermark, marks
 * recording as started, and sends action.startrecording with the consent intent to
 * FloatingRecorderTimerService. Each refusal path notifies observers with EvbStopService and
 * finishes.
 */
package com.pelvalix.recorder.best.helperactivities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.events.EvbStopService;
import com.pelvalix.recorder.best.events.ObserverUtils;
import com.pelvalix.recorder.best.helpers.BaseActivity;
import com.pelvalix.recorder.best.helpers.PermissionExtensionKt;
import com.pelvalix.recorder.best.helpers.StorageUtils;
import com.pelvalix.recorder.best.helpers.Utils;
import com.pelvalix.recorder.best.recorderads.MyPrefHelper;
import com.pelvalix.recorder.best.services.FloatingRecorderTimerService;
import com.pelvalix.recorder.best.services.FloatingRecordingOptionBubleService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TakeRequestRecorderActivity extends BaseActivity {

    /**
     * Assigned in onCreate and used by every path that opens the capture prompt, so it must be set
     * before the dialog or permission callbacks run.
     */
    public MediaProjectionManager mProjectionManager;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        Log.d("VideoCapturing", "StartRecorderActivity OnCreate");
        super.onCreate(savedInstanceState);
        mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The write-storage permission is checked only on Q and below; newer versions go straight
        // to the space check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (checkWriteStoragePermission()) {
                if (StorageUtils.isMinimumSpaceAvailable()) {
                    // onActivityResult matches request code 59706 to recognise this prompt's
                    // result.
                    startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 59706);
                } else {
                    Toast.makeText(this, "Insufficient disk space", Toast.LENGTH_SHORT).show();
                    // Sends EvbStopService to every registered observer before finishing; the
                    // other refusal paths end with the same two steps.
                    ObserverUtils.getInstance().notifyObservers(new EvbStopService());
                    finish();
                }
            } else {
                showStoragePermissionDialog();
            }
        } else {
            if (StorageUtils.isMinimumSpaceAvailable()) {
                startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 59706);
            } else {
                Toast.makeText(this, "Insufficient disk space", Toast.LENGTH_SHORT).show();
                ObserverUtils.getInstance().notifyObservers(new EvbStopService());
                finish();
            }
        }
    }

    private void showStoragePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The content view is passed only as the inflation parent so the dialog layout's root
        // params resolve; attachToRoot is false.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_storage_permission, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        alertDialog.show();
        dialogView.findViewById(R.id.allow_storage_permission_dialog_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the grant result. A grant opens the capture prompt; a
                // refusal ends with a toast, EvbStopService and finish.
                PermissionExtensionKt.askStoragePermission(TakeRequestRecorderActivity.this, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted)
                            startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 59706);
                        else {
                            Toast.makeText(TakeRequestRecorderActivity.this, "Without storage permission i am unable to record video", Toast.LENGTH_SHORT).show();
                            ObserverUtils.getInstance().notifyObservers(new EvbStopService());
                            finish();
                        }
                        return Unit.INSTANCE;
                    }
                });
                // Dismissed right after the request is issued; the outcome is handled in the
                // callback, not here.
                alertDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.deny_storage_permission_dialog_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ObserverUtils.getInstance().notifyObservers(new EvbStopService());
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1105 is handled; any other code just passes on to the superclass.
        if (requestCode == 1105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(mProjectionManager.createScreenCaptureIntent(), 59706);
            } else {
                Toast.makeText(this, "Without storage permission i am unable to record video", Toast.LENGTH_SHORT).show();
                ObserverUtils.getInstance().notifyObservers(new EvbStopService());
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean checkWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for the capture prompt stops here. Otherwise the result and data
        // are saved and recording starts.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 59706) {
            Log.d("VideoCapturing", "StartRecorderActivity onActivityResult IF");
            ObserverUtils.getInstance().notifyObservers(new EvbStopService());
            finish();
            return;
        }

        Log.d("VideoCapturing", "StartRecorderActivity onActivityResult");
        // The result code and consent intent are kept in static Utils fields as well as being sent
        // in the service intent below.
        Utils.SCREEN_RECORDER_REQUEST_CODE = resultCode;
        Utils.SCREEN_RECORDER_PERMISSION_INTENT = data;
        try{
            // Any exception from the preference read or the watermark call is swallowed, so
            // recording still starts.
            if(MyPrefHelper.getPrefIns(this).getWaterMarkVisiblity()){
                FloatingRecordingOptionBubleService.getInstance().addWaterMark();
            }
        }catch(Exception ex){

        }

        // Sets the shared isRecording flag before the timer service is started, with the consent
        // intent and result code attached as extras.
        FloatingRecordingOptionBubleService.isRecording = true;
        Intent i = new Intent(this, FloatingRecorderTimerService.class);
        i.setAction("action.startrecording");
        i.putExtra("recorder_intent_data", data);
        i.putExtra("recorder_intent_result", resultCode);
        startService(i);
        finish();
    }
}
