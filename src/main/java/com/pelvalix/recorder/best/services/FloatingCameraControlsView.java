package com.pelvalix.recorder.best.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelvalix.recorder.best.databinding.ContentCameraviewBubbleBinding;
import com.pelvalix.recorder.best.helpers.OverlayDragListener;

/**
 * Shows the camera bubble (content_cameraview_bubble) as an overlay window: the camera preview
 * with switch, resize and hide buttons. A tap on the bubble shows or hides its buttons, a drag
 * moves it. Started and bound by FloatingButtonCmeraService, and by FloatingRecorderTimerService
 * while recording; it ends when its last client unbinds or its hide button is pressed.
 */
public class FloatingCameraControlsView extends Service {

    /**
     * Bubble widths as parts of the screen width, stepped through by the resize button.
     */
    private static final float[] SIZES = {0.3f, 0.45f, 0.6f};
    private final IBinder binder = new ServiceBinder();
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private ContentCameraviewBubbleBinding binding;
    private int screenWidth;
    private int sizeIndex = 0;

    public class ServiceBinder extends Binder {
        public FloatingCameraControlsView getService() {
            return FloatingCameraControlsView.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        binding = ContentCameraviewBubbleBinding.inflate(LayoutInflater.from(this));

        params = OverlayDragListener.overlayParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        params.x = screenWidth / 2;
        params.y = displayMetrics.heightPixels / 4;
        applySize();

        binding.switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cameraView.toggleFacing();
            }
        });
        binding.overlayResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeIndex = (sizeIndex + 1) % SIZES.length;
                applySize();
                windowManager.updateViewLayout(binding.getRoot(), params);
            }
        });
        binding.hideCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera tool service unbinds on its end; a recording's binding may hold this
                // service a while longer, so the bubble goes at once.
                removeBubble();
                stopService(new Intent(FloatingCameraControlsView.this, FloatingButtonCmeraService.class));
                stopSelf();
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cameraControls.setVisibility(
                        binding.cameraControls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.getRoot().setOnTouchListener(new OverlayDragListener(windowManager, binding.getRoot(), params));
        try {
            windowManager.addView(binding.getRoot(), params);
            binding.cameraView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width is the chosen part of the screen width, height 4:3 of it (portrait preview).
     */
    private void applySize() {
        params.width = (int) (screenWidth * SIZES[sizeIndex]);
        params.height = params.width * 4 / 3;
    }

    private void removeBubble() {
        if (binding != null) {
            binding.cameraView.stop();
            if (binding.getRoot().getParent() != null) {
                windowManager.removeView(binding.getRoot());
            }
        }
    }

    @Override
    public void onDestroy() {
        removeBubble();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Called once the last client has unbound, e.g. when FloatingButtonCmeraService ends or a
     * recording stops: the bubble ends with them.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        stopSelf();
        return super.onUnbind(intent);
    }
}
