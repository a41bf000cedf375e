/*
 * Runs as a started service that starts and binds FloatingCameraControlsView, then moves itself to
 * the foreground under a "Camera" notification. It broadcasts ACTION_CAM_OVER_LAY with true when
 * created and false when destroyed. On destroy it unbinds the overlay service and resets the
 * "tools_camera" preference. isBound and prefs are set in onStartCommand and read only in
 * onDestroy.
 */
package com.pelvalix.recorder.best.services;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pelvalix.recorder.best.helpers.NotificationHelper;

public class FloatingButtonCmeraService extends Service {

    public static final int NOTIFICATION_ID = 223;
    private IBinder binder = new ServiceBinder();
    private SharedPreferences prefs;
    private boolean isServiceConnected = false; // Track whether the service is connected
    /**
     * Combined with |= so that a failed bind on a later start command cannot clear an earlier
     * success.
     */
    private boolean isBound = false; // Track whether bindService succeeded

    /**
     * Lets callers in the same process reach this running instance directly.
     */
    public class ServiceBinder extends Binder {
        public FloatingButtonCmeraService getService() {
            return FloatingButtonCmeraService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notify that the service has been created
        sendServiceStatusBroadcast(true);
    }

    private ServiceConnection floatingCameraConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            isServiceConnected = false; // Update connection status
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isServiceConnected = true;  // Update connection status
            FloatingCameraControlsView.ServiceBinder serviceBinder = (FloatingCameraControlsView.ServiceBinder) service;
            serviceBinder.getService();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Initialize preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Any exception skips the remaining steps and is only logged, and the method still returns
        // START_STICKY.
        try {
            // Start the service
            Intent cameraOverlayIntent = new Intent(this, FloatingCameraControlsView.class);
            startService(cameraOverlayIntent);
            // Each start command binds again through the same connection object.
            isBound |= bindService(cameraOverlayIntent, floatingCameraConnection, BIND_AUTO_CREATE);

            // Notification setup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later a notification channel must exist before the notification is
                // built and posted.
                NotificationHelper.INSTANCE.createNotificationChannel(this, "Camera");
            }

            Notification notification = NotificationHelper.INSTANCE.buildNotification(this, "Camera");

            // From Android 14 the camera foreground type is passed explicitly with the
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }

        } catch (SecurityException e) {
            // Catch security exception and handle it gracefully
            Log.e("ServiceError", "SecurityException: Unable to start service or bind due to missing permissions.", e);
        } catch (Exception e) {
            // Catch any other exceptions that may occur
            Log.e("ServiceError", "Exception: An error occurred while starting the service.", e);
        }

        // Asks the system to recreate the service after it is killed, when the intent may be null;
        // this method never reads it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unbinds whenever bindService succeeded; nulling the connection prevents a
        // second unbind.
        if (floatingCameraConnection != null && isBound) {
            unbindService(floatingCameraConnection);  // Unbind the service if connected
            isServiceConnected = false;
            floatingCameraConnection = null;
        }

        // prefs is still null if onStartCommand never ran, so the reset is skipped.
        if (prefs != null) {
            prefs.edit().putBoolean("tools_camera", false).apply();
        }
        sendServiceStatusBroadcast(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("SCREENRECORDER_LOG", "Binding successful!");
        return binder;
    }

    private void sendServiceStatusBroadcast(boolean isRunning) {
        // The extra carries the running state, so listeners can tell creation from destruction.
        Intent intent = new Intent("ACTION_CAM_OVER_LAY");
        intent.putExtra("cam_overlay_broad_cast", isRunning);
        sendBroadcast(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
