// Stand-in for the DrawingView library (com.raed.drawingview): a small finger-drawing canvas.
package com.raed.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raed.drawingview.brushes.BrushSettings;

/** Previews the brush of a DrawingView: a dot of its current size and colour. */
public class BrushView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawingView drawingView;

    public BrushView(Context context) {
        super(context);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
        drawingView.getBrushSettings().setOnChange(this::invalidate);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawingView == null) {
            return;
        }
        BrushSettings settings = drawingView.getBrushSettings();
        float radius = DrawingView.strokeWidth(getContext(), settings.getSelectedBrushSize()) / 2;
        if (settings.getSelectedBrush() == BrushSettings.ERASER) {
            // The eraser is shown as an outline, since it has no colour of its own.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFF808080);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(settings.getColor());
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
