package com.ralleza.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Price range bar of the hotel search: two thumbs on a bar, their places kept as normalised
 * values (0..1 of the width), the range between the minimum and maximum values. Dragging
 * a thumb tells the listener which thumb moved and the values now chosen.
 */
public class CrystalRangeSeekbar extends View {

    // which thumb
    public enum Thumb {
        MIN,
        MAX
    }

    // told the thumb moved and the chosen min and max values
    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Thumb thumb, Number min, Number max);
    }

    private float minValue = 0f;
    private float maxValue = 100f;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private Thumb pressed;
    private OnRangeSeekbarChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(Color.rgb(0, 122, 255));
        thumbPaint.setColor(Color.rgb(0, 122, 255));
    }

    // the value at the left end
    public CrystalRangeSeekbar setMinValue(float min) {
        minValue = min;
        return this;
    }

    // the value at the right end
    public CrystalRangeSeekbar setMaxValue(float max) {
        maxValue = max;
        return this;
    }

    // a place on the bar (pixels from its left) as a normalised value
    public double screenToNormalized(float screenX) {
        int width = getWidth();
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, screenX / width));
    }

    public double getNormalizedMinValue() {
        return normalizedMin;
    }

    public double getNormalizedMaxValue() {
        return normalizedMax;
    }

    public void setNormalizedMinValue(double value) {
        normalizedMin = Math.max(0d, Math.min(value, normalizedMax));
        invalidate();
    }

    public void setNormalizedMaxValue(double value) {
        normalizedMax = Math.min(1d, Math.max(value, normalizedMin));
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener(Thumb.MIN);
    }

    private Number valueOf(double normalized) {
        return minValue + normalized * (maxValue - minValue);
    }

    private void notifyListener(Thumb thumb) {
        if (listener != null) {
            listener.valueChanged(thumb, valueOf(normalizedMin), valueOf(normalizedMax));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double at = screenToNormalized(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = Math.abs(at - normalizedMin) <= Math.abs(at - normalizedMax) ? Thumb.MIN : Thumb.MAX;
                // fall through: the thumb follows the finger at once
            case MotionEvent.ACTION_MOVE:
                if (pressed == Thumb.MIN) {
                    setNormalizedMinValue(at);
                } else if (pressed == Thumb.MAX) {
                    setNormalizedMaxValue(at);
                }
                if (pressed != null) {
                    notifyListener(pressed);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() / 2f;
        float w = getWidth();
        canvas.drawRect(0, h - 2, w, h + 2, barPaint);
        canvas.drawRect((float) (normalizedMin * w), h - 2, (float) (normalizedMax * w), h + 2, rangePaint);
        float r = Math.min(h, 12 * getResources().getDisplayMetrics().density);
        canvas.drawCircle((float) (normalizedMin * w), h, r, thumbPaint);
        canvas.drawCircle((float) (normalizedMax * w), h, r, thumbPaint);
    }
}
