/*
 * Adds one full-screen, non-focusable overlay window on the first start and ignores later starts
 * while a binding exists. Its click handler posts the event and calls stopSelf, and onDestroy then
 * removes the window if it is attached.
 */
package com.pelvalix.recorder.best.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelvalix.recorder.best.databinding.BlurScreenLayoutBinding;
import com.pelvalix.recorder.best.events.EvbClickBlur;
import com.pelvalix.recorder.best.events.ObserverUtils;

/**
 * Full-screen blur overlay shown behind the expanded floating bubble. A tap on it posts
 * EvbClickBlur, on which the bubble collapses, and the overlay goes.
 */
public class RecordBluerService extends Service {

    private WindowManager windowManager;
    private BlurScreenLayoutBinding binding;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (binding == null) {
            initView();
        }
        return START_NOT_STICKY;
    }

    private void initView() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        binding = BlurScreenLayoutBinding.inflate(LayoutInflater.from(this));

        // FLAG_NOT_FOCUSABLE leaves key input to other windows while the overlay still receives
        // touches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older versions fall back to
        // TYPE_TOAST.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObserverUtils.getInstance().notifyObservers(new EvbClickBlur());
                // stopSelf leads to onDestroy, which removes the overlay.
                stopSelf();
            }
        });
        // A failed addView is ignored. The binding stays set, so later starts add nothing, and
        // onDestroy skips removal because the view has no parent.
        try {
            windowManager.addView(binding.getRoot(), params);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        if (windowManager != null && binding != null && binding.getRoot().getParent() != null) {
            windowManager.removeView(binding.getRoot());
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
