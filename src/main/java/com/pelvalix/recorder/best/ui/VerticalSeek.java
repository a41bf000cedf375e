package com.pelvalix.recorder.best.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar standing upright: the horizontal bar is measured and drawn rotated by -90 degrees, so
 * the bottom is 0 and the top is max, and touches are mapped along the height.
 */
public class VerticalSeek extends AppCompatSeekBar {

    public VerticalSeek(Context context) {
        super(context);
    }

    public VerticalSeek(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // y = 0 (top) gives max, y = height (bottom) gives 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb position is computed from the (swapped) size, so it is refreshed here.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
