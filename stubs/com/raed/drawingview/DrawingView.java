// Stand-in for the DrawingView library (com.raed.drawingview): a small finger-drawing canvas.
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raed.drawingview.brushes.BrushSettings;

/** Records touch strokes and paints them on a bitmap with the current brush settings. */
public class DrawingView extends View {

    private final BrushSettings brushSettings = new BrushSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean undoAndRedoEnable;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    /** Kept as a flag; no undo or redo is offered by this stand-in. */
    public void setUndoAndRedoEnable(boolean enable) {
        undoAndRedoEnable = enable;
    }

    /** Stroke width in pixels for a size fraction 0..1: from 2 dp up to 50 dp. */
    static float strokeWidth(Context context, float sizeFraction) {
        return (2 + 48 * sizeFraction) * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap resized = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resized);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        bitmap = resized;
        bitmapCanvas = canvas;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                applyBrush();
                path.reset();
                path.moveTo(x, y);
                // A single tap still leaves a dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                return false;
        }
        // The eraser works on the bitmap directly, since clearing the on-screen canvas would punch
        // through the whole window.
        if (brushSettings.getSelectedBrush() == BrushSettings.ERASER && bitmapCanvas != null) {
            bitmapCanvas.drawPath(path, paint);
        }
        invalidate();
        return true;
    }

    private void applyBrush() {
        paint.setStrokeWidth(strokeWidth(getContext(), brushSettings.getSelectedBrushSize()));
        if (brushSettings.getSelectedBrush() == BrushSettings.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
            paint.setColor(brushSettings.getColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        if (brushSettings.getSelectedBrush() != BrushSettings.ERASER) {
            canvas.drawPath(path, paint);
        }
    }
}
