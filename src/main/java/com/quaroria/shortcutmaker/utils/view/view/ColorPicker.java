/*
 * Custom View that paints a hue-by-shade colour field from two stacked gradients and maps touches
 * to an HSV colour. onSizeChanged rebuilds both shaders for the new size, onDraw paints them and
 * then a ring marker at the current colour's position, and onTouchEvent turns the touch point into
 * hue, saturation and value and stores it through setColor. The colour int is the only state that
 * drawing and touch share. Because the marker position in onDraw inverts the mapping in
 * onTouchEvent, the two formulas must be changed together.
 */
package com.quaroria.shortcutmaker.utils.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour field for the colour picker dialog: hue runs left to right; the top half fades from
 * white to the full colour and the bottom half from the full colour to black. A touch picks the
 * colour under the finger.
 */
public class ColorPicker extends View {

    /**
     * Horizontal hue band across the full width.
     */
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Vertical overlay painted over the hue band: white at the top, clear in the middle, black at
     * the bottom.
     */
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ring drawn around the current colour's position.
     */
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Red has hue 0, saturation 1 and value 1, so at start the marker sits at the left edge,
     * half-way down.
     */
    private int color = Color.RED;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        // Three density-independent pixels converted to screen pixels.
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.GRAY);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        // Only a redraw is requested. The stored value is not clamped or checked.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops at 0, 60, … 360 degrees. The first and last are both red, so the band runs
        // through every hue and ends where it began.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        // With null positions the stops are spaced evenly, so the x position scales linearly to
        // hue.
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        // The transparent middle stop leaves the pure hues visible on the centre row, which is
        // where a touch gives saturation 1 and value 1.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        // The marker sits where a touch would give the current colour.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Hue scales to x. For example, hue 180 on a 300 px wide view gives x = 150.
        float x = hsv[0] / 360f * getWidth();
        // A darkened colour is placed by value alone in the lower half, and saturation is ignored
        // there. For example, v = 0.5 gives y = 0.75 × height, and a touch at t = 0.75 yields
        // value 0.5 again. A full-value colour with s = 0.4 sits at 0.2 × height.
        float y = hsv[2] < 1f ? (1f - hsv[2] / 2f) * getHeight() : hsv[1] / 2f * getHeight();
        // Ring radius of 8 density-independent pixels.
        canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping to the bounds makes a drag past an edge keep picking edge colours.
        float x = Math.max(0f, Math.min(event.getX(), getWidth()));
        float y = Math.max(0f, Math.min(event.getY(), getHeight()));
        // Keeps hue below 360, so a touch at the right edge (x = width, 360) becomes 359.9.
        float hue = Math.min(x / getWidth() * 360f, 359.9f);
        // Runs from 0 at the top to 1 at the bottom.
        float t = y / getHeight();
        // Upper half: saturation grows from white; lower half: brightness falls to black.
        float saturation = t < 0.5f ? t * 2f : 1f;
        // For example, t = 0.25 gives s = 0.5 and v = 1, a pale colour, while t = 0.75 gives s = 1
        // and v = 0.5, a dark one.
        float value = t < 0.5f ? 1f : (1f - t) * 2f;
        setColor(Color.HSVToColor(new float[]{hue, saturation, value}));
        // True for every action, including down, so the view receives the move events of a drag
        // and the colour follows the finger.
        return true;
    }
}
