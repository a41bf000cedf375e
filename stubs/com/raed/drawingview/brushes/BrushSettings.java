// Stand-in for the DrawingView library (com.raed.drawingview): a small finger-drawing canvas.
package com.raed.drawingview.brushes;

/** The brush in use: which one (0 = pen, 4 = eraser), its size as a fraction 0..1, its colour. */
public class BrushSettings {

    public static final int PEN = 0;
    public static final int ERASER = 4;

    private int selectedBrush = PEN;
    private float selectedBrushSize = 0.3f;
    private int color = 0xFF000000;
    private Runnable onChange;

    public int getSelectedBrush() {
        return selectedBrush;
    }

    public void setSelectedBrush(int selectedBrush) {
        this.selectedBrush = selectedBrush;
        changed();
    }

    public float getSelectedBrushSize() {
        return selectedBrushSize;
    }

    public void setSelectedBrushSize(float selectedBrushSize) {
        this.selectedBrushSize = selectedBrushSize;
        changed();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    /** Run after every change (one listener: the brush preview). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
