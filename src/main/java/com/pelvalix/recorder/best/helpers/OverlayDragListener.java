/*
 * Drags a floating overlay window with the finger and still lets a tap act as a click.
 * overlayParams builds the window layout. On press, the listener reads x and y from the params it
 * was given. Once the finger passes the touch slop, it adds the finger's raw offset and applies
 * the change with updateViewLayout, so those params should be the ones the overlay was added with.
 */
package com.pelvalix.recorder.best.helpers;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Touch listener of a floating overlay view: a press that ends without moving past the touch
 * slop is a click; anything else moves the window with the finger.
 */
public class OverlayDragListener implements View.OnTouchListener {

    private final WindowManager windowManager;
    private final View overlay;
    private final WindowManager.LayoutParams params;
    private int initialX;
    private int initialY;
    private float initialTouchX;
    private float initialTouchY;
    private boolean isMove;

    /** Layout of a floating overlay window of its content's size, placed from the top start corner. */
    public static WindowManager.LayoutParams overlayParams() {
        // Not focusable, so key input stays with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // TYPE_APPLICATION_OVERLAY exists only from Android O, so earlier releases use TYPE_TOAST.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    public OverlayDragListener(WindowManager windowManager, View overlay, WindowManager.LayoutParams params) {
        this.windowManager = windowManager;
        this.overlay = overlay;
        this.params = params;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction is not masked, so a second finger's pointer events match no case and are only
        // consumed.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = params.x;
                initialY = params.y;
                initialTouchX = motionEvent.getRawX();
                initialTouchY = motionEvent.getRawY();
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the offset right while the window moves under the
                // finger. For example, a window at x=100 with the finger moved 30 px right gets
                // params.x 130.
                int dx = (int) (motionEvent.getRawX() - initialTouchX);
                int dy = (int) (motionEvent.getRawY() - initialTouchY);
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // Once dragging has begun, the slop check is skipped, so small later moves still
                // follow the finger.
                if (isMove || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                    isMove = true;
                    params.x = initialX + dx;
                    params.y = initialY + dy;
                    windowManager.updateViewLayout(overlay, params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    view.performClick();
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events coming to this listener.
        return true;
    }
}
