/*
 * Runs as a foreground service for two kinds of start. A plain start adds the draggable screenshot
 * button overlay. A start carrying the capture grant's "data" only raises the media-projection
 * foreground type. Both kinds share one notification id and one capture receiver, which lives from
 * onCreate to onDestroy. During a capture the receiver hides and reshows the button, or stops the
 * service when no button exists.
 */
package com.pelvalix.recorder.best.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import androidx.core.content.ContextCompat;

import com.pelvalix.recorder.best.databinding.ContentFloatingButtonSsCaptureBinding;
import com.pelvalix.recorder.best.helperactivities.TakeScreenShotActivity;
import com.pelvalix.recorder.best.helpers.NotificationHelper;
import com.pelvalix.recorder.best.helpers.OverlayDragListener;

/**
 * Shows the floating screenshot button as an overlay window; a tap opens TakeScreenShotActivity,
 * a drag moves the button. TakeScreenShotActivity also starts this service (API 29+) with the
 * granted "resultCode" and "data" so that a media-projection foreground service runs while it
 * captures; started that way alone, no button is shown and the service ends with the capture.
 */
public class FloatingControlCaptureService extends Service {

    /**
     * All three startForeground calls use this id, so a repeated start replaces the same
     * notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 222;
    private SharedPreferences prefs;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private ContentFloatingButtonSsCaptureBinding binding;

    /**
     * The screenshot handshake of TakeScreenShotActivity: capture 0 before the shot, capture 1
     * after it. The button is hidden meanwhile so it is not in the picture.
     */
    private final BroadcastReceiver receiverCapture = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                // Bundle.getInt gives 0 when the "capture" key is absent, so any extras without
                // that key hide the button just as a capture start does.
                int capture = intent.getExtras().getInt("capture");
                if (capture == 0) {
                    if (binding != null) binding.getRoot().setVisibility(View.INVISIBLE);
                } else if (capture == 1) {
                    if (binding != null) {
                        binding.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        stopSelf();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered once per service instance and unregistered in onDestroy.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        ContextCompat.registerReceiver(this, receiverCapture, new IntentFilter("acction screen shot"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Initialize preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A null intent counts as a button start, not a projection one.
        boolean forProjection = intent != null && intent.hasExtra("data");

        try {
            // Notification setup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.INSTANCE.createNotificationChannel(this, "Screenshot");
            }

            Notification notification = NotificationHelper.INSTANCE.buildNotification(this, "Screenshot");

            // The type depends on the kind of start and the API level. A start with "data" on API
            // 29+ gets media projection, otherwise API 34+ gets special use, otherwise no type is
            // given. For example, a button start on API 30 takes the plain call.
            if (forProjection && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The screen-capture grant has just been given, so the projection type is allowed.
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }

            // A repeated start keeps the button already shown.
            if (!forProjection && binding == null) {
                // initView throws if the overlay cannot be added. That skips the running broadcast
                // and lands in the catches, and because binding is null again, a later start tries
                // once more.
                initView();
                sendServiceStatusBroadcast(true);
            }

        } catch (SecurityException e) {
            Log.e("ServiceError", "SecurityException: Unable to start the screenshot button.", e);
        } catch (Exception e) {
            Log.e("ServiceError", "Exception: An error occurred while starting the service.", e);
        }

        // The system does not recreate the service after killing it, so the button returns only
        // through a new start.
        return START_NOT_STICKY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        binding = ContentFloatingButtonSsCaptureBinding.inflate(LayoutInflater.from(this));

        params = OverlayDragListener.overlayParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        params.x = 0;
        // The button starts at the left edge, halfway down; a 2400 px high display gives y = 1200.
        params.y = displayMetrics.heightPixels / 2;

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatingControlCaptureService.this, TakeScreenShotActivity.class);
                // Needed to start an activity from a service context, which has no task of its
                // own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The drag listener gets the same params object that the window is added with.
        binding.getRoot().setOnTouchListener(new OverlayDragListener(windowManager, binding.getRoot(), params));
        try {
            windowManager.addView(binding.getRoot(), params);
        } catch (RuntimeException e) {
            // Reset so that onDestroy and the next onStartCommand both treat the button as never
            // shown.
            binding = null;
            throw e;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiverCapture);
        if (binding != null) {
            // removeView throws for a view that is not attached, so only an attached button is
            // removed.
            if (windowManager != null && binding.getRoot().getParent() != null) {
                windowManager.removeView(binding.getRoot());
            }
            // The preference and the stopped broadcast are only written when a button existed, so
            // a projection-only instance leaves the button's recorded state alone.
            if (prefs != null) {
                prefs.edit().putBoolean("tools_capture", false).apply();
            }
            sendServiceStatusBroadcast(false);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void sendServiceStatusBroadcast(boolean isRunning) {
        Intent intent = new Intent("ACTION_SCREENSHOT_CONTROL");
        intent.putExtra("screenshot_broad_cast", isRunning);
        sendBroadcast(intent);
    }
}
