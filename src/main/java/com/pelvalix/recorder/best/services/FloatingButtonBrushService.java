/*
 * Runs the brush button as a foreground service. Each start posts the notification and adds the
 * overlay only the first time. An ACTION_BRUSH_CONTROL broadcast with a boolean extra announces
 * creation and destruction. onDestroy removes the overlay if attached, clears the tools_brush
 * preference and sends the stopped broadcast.
 */
package com.pelvalix.recorder.best.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelvalix.recorder.best.databinding.ContentFloatingButtonBrushBinding;
import com.pelvalix.recorder.best.helpers.NotificationHelper;
import com.pelvalix.recorder.best.helpers.OverlayDragListener;

/**
 * Shows the floating brush button as an overlay window. A tap opens the drawing overlay
 * (FloatingControlBrushService); a drag moves the button.
 */
public class FloatingButtonBrushService extends Service {

    /**
     * Notification id passed to startForeground; later starts reuse it, so one notification is
     * shown.
     */
    public static final int NOTIFICATION_ID = 224;
    private SharedPreferences prefs;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private ContentFloatingButtonBrushBinding binding;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notify that the service has been created
        sendServiceStatusBroadcast(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Initialize preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            // Notification setup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above the channel must exist before the notification built next is
                // posted.
                NotificationHelper.INSTANCE.createNotificationChannel(this, "Brush");
            }

            Notification notification = NotificationHelper.INSTANCE.buildNotification(this, "Brush");

            // From API 34 a foreground service must state its type when it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }

            // A repeated start keeps the button already shown.
            if (binding == null) {
                initView();
            }

        } catch (SecurityException e) {
            // Failures are only logged; the service still returns START_STICKY and stays, possibly
            // without a button.
            Log.e("ServiceError", "SecurityException: Unable to start the brush button.", e);
        } catch (Exception e) {
            Log.e("ServiceError", "Exception: An error occurred while starting the service.", e);
        }

        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        binding = ContentFloatingButtonBrushBinding.inflate(LayoutInflater.from(this));

        params = OverlayDragListener.overlayParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        params.x = 0;
        // Starts at the left edge, a third of the way down, e.g. y = 800 on a 2400 px tall screen.
        params.y = displayMetrics.heightPixels / 3;

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends a new start command to FloatingControlBrushService.
                startService(new Intent(FloatingButtonBrushService.this, FloatingControlBrushService.class));
            }
        });
        // The drag listener gets the same params object the window is added with.
        binding.getRoot().setOnTouchListener(new OverlayDragListener(windowManager, binding.getRoot(), params));
        windowManager.addView(binding.getRoot(), params);
    }

    @Override
    public void onDestroy() {
        // The view is removed only if it was actually attached, which is not the case when
        // initView never ran or addView failed.
        if (windowManager != null && binding != null && binding.getRoot().getParent() != null) {
            windowManager.removeView(binding.getRoot());
        }
        if (prefs != null) {
            prefs.edit().putBoolean("tools_brush", false).apply();
        }
        sendServiceStatusBroadcast(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendServiceStatusBroadcast(boolean isRunning) {
        Intent intent = new Intent("ACTION_BRUSH_CONTROL");
        intent.putExtra("brush_service_broad_cast", isRunning);
        sendBroadcast(intent);
    }
}
