/*
 * Draws a full-screen overlay dialog in which the user switches three floating tools (screenshot
 * capture, brush, camera overlay) on or off, then confirms or cancels. onStartCommand builds the
 * overlay through initView only when no attached layout exists, and initView checks each toggle
 * whose matching service isServiceRunning reports as already running. Unchecking a toggle stops
 * its service at once, while checking it only sets the flag. The okay button then acts on every
 * flag that is set and stops this service, whose onDestroy removes the overlay from the window.
 */
package com.pelvalix.recorder.best.services;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvalix.recorder.best.R;
import com.pelvalix.recorder.best.helperactivities.PermissionTakingCameraActivity;

import java.util.List;

public class RecordingToolsService extends Service implements View.OnTouchListener {

    private static final int NOTIFICATION_ID = 161;


    private WindowManager windowManager;
    private WindowManager.LayoutParams mParams;
    /**
     * Root of the inflated dialog; onStartCommand checks whether it has a parent to tell if the
     * overlay is still attached to the window.
     */
    private RelativeLayout mLayout;
    private NotificationManager mNotificationManager;

    /**
     * Default shared preferences; the okay button writes true under tools_capture, tools_camera or
     * tools_brush for each tool it starts.
     */
    public SharedPreferences prefs;

    /**
     * True while the screenshot toggle is checked; set in initView when
     * FloatingControlCaptureService is running and read by the okay button to decide whether to
     * start it.
     */
    public boolean scrrenshot_enable_val;

    /**
     * Same role as the screenshot flag, for FloatingButtonBrushService.
     */
    public boolean brush_enable_val;

    /**
     * Same role as the screenshot flag, for the camera overlay, which the okay button opens
     * through PermissionTakingCameraActivity.
     */
    public boolean cam_overlay_enable_val;

    public RecordingToolsService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }


    private void initView() {

        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (RelativeLayout) inflater.inflate(R.layout.content_tools_dialog, null);
        prefs = PreferenceManager.getDefaultSharedPreferences(RecordingToolsService.this);


        ConstraintLayout cancel_btn =(ConstraintLayout)mLayout.findViewById(R.id.parent_tool_dialog_cancel);
        ConstraintLayout ok_btn =(ConstraintLayout) mLayout.findViewById(R.id.parent_tool_dialog_okay);
        ImageView screen_sh_radio = (ImageView)mLayout.findViewById(R.id.screen_shot_radio);
        ImageView brush_radio = (ImageView)mLayout.findViewById(R.id.brush_radio);
        ImageView cam_over_radio = (ImageView)mLayout.findViewById(R.id.cam_overlay_radio);
        ConstraintLayout  screenshot_view = (ConstraintLayout)mLayout.findViewById(R.id.screenshot_selection_parent);

        prefs = PreferenceManager.getDefaultSharedPreferences(RecordingToolsService.this);
        // From Android 14 on the screenshot row is hidden, but its flag is still set below if the
        // capture service is already running.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            screenshot_view.setVisibility(View.GONE);
        }
        // Toggles start from what is really running, so reopening the dialog shows tools that are
        // already active as checked.
        if(isServiceRunning(FloatingControlCaptureService.class)){
                screen_sh_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
                scrrenshot_enable_val=true;
        }

        if(isServiceRunning(FloatingButtonBrushService.class)){
            brush_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
            brush_enable_val=true;
        }

        if(isServiceRunning(FloatingButtonCmeraService.class)){
            cam_over_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
            cam_overlay_enable_val=true;
        }

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSelf();
            }
        });

        screen_sh_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking stops the running service immediately; checking only sets the flag,
                // so pressing cancel afterwards starts nothing.
                if(scrrenshot_enable_val){
                    screen_sh_radio.setBackgroundResource(R.drawable.ic_radio_button_uncheck);
                    scrrenshot_enable_val=false;
                    if(isServiceRunning(FloatingControlCaptureService.class)){
                        Intent stop_intent = new Intent(RecordingToolsService.this, FloatingControlCaptureService.class);
                        stopService(stop_intent);
                    }

                }else{
                    screen_sh_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
                    scrrenshot_enable_val=true;

                }
            }
        });

        brush_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(brush_enable_val){
                    brush_radio.setBackgroundResource(R.drawable.ic_radio_button_uncheck);
                    brush_enable_val=false;
                    if(isServiceRunning(FloatingButtonBrushService.class)){
                        Intent stop_intent = new Intent(RecordingToolsService.this, FloatingButtonBrushService.class);
                        stopService(stop_intent);
                    }

                }else{
                    brush_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
                    brush_enable_val=true;

                }
            }
        });

        cam_over_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cam_overlay_enable_val){
                    cam_over_radio.setBackgroundResource(R.drawable.ic_radio_button_uncheck);
                    cam_overlay_enable_val=false;
                    if(isServiceRunning(FloatingButtonCmeraService.class)){
                        Intent stop_intent = new Intent(RecordingToolsService.this, FloatingButtonCmeraService.class);
                        stopService(stop_intent);
                    }

                }else{
                    cam_over_radio.setBackgroundResource(R.drawable.ic_radio_button_checked);
                    cam_overlay_enable_val=true;

                }
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A preference is written only for enabled tools and only as true; a tool left
                // unchecked keeps whatever value it had before.
                if(scrrenshot_enable_val){

                    prefs.edit().putBoolean("tools_capture",scrrenshot_enable_val).apply();
                    Intent start_int = new Intent(RecordingToolsService.this, FloatingControlCaptureService.class);
                    startService(start_int);
                }

                // NEW_TASK is required because the activity is started from a service context
                // rather than from an activity.
                if(cam_overlay_enable_val) {
                    prefs.edit().putBoolean("tools_camera",cam_overlay_enable_val).apply();
                    Intent start_int = new Intent(RecordingToolsService.this, PermissionTakingCameraActivity.class);
                    start_int.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(start_int);
                }

                if(brush_enable_val){
                    prefs.edit().putBoolean("tools_brush",brush_enable_val).apply();
                    Intent start_int = new Intent(RecordingToolsService.this, FloatingButtonBrushService.class);
                    startService(start_int);
                }
                // Stopping the service leads to onDestroy, which takes the overlay off the screen.
                stopSelf();

            }
        });

        // Full-screen translucent overlay; FLAG_NOT_FOCUSABLE lets key input go to the window
        // behind, and TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission.
        mParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older releases use TYPE_TOAST
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        if (mLayout!=null) {

            // If addView throws, mLayout stays without a parent, so the next start command runs
            // initView again.
            try {
                windowManager.addView(mLayout, mParams);
            } catch (Exception ignored) {

            }


        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true so any touch delivered here counts as consumed.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; null means clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Builds the overlay only when none is attached, so a repeated start while the dialog is
        // showing does not add a second copy.
        if (mLayout == null || mLayout.getParent() == null) {
            initView();
        }


        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed, so the dialog is not redrawn on its own.
        return START_NOT_STICKY;
    }

    /**
     * Compares the class name against each entry in the running-services list and returns true on
     * the first match, or false when the list is null or has no match.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Integer.MAX_VALUE asks for the whole list, so a match is never cut off by a size limit.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);

         if (runningServices != null) {
             for (ActivityManager.RunningServiceInfo service : runningServices) {
                 if (serviceClass.getName().equals(service.service.getClassName())) {
                     return true;
                }
             }
        }
         return false;
    }

        @Override
        public void onDestroy () {


            // The null checks cover a service that is destroyed before initView ever ran.
            if (windowManager != null) {
                if (mLayout != null) windowManager.removeView(mLayout);
            }

            super.onDestroy();

        }
}
