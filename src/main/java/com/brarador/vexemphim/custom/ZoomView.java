package com.brarador.vexemphim.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * A frame whose content can be zoomed with two fingers (1x to 4x) around the pinch point, e.g.
 * the seat map. The listener hears each change and the end of a pinch; a minimap of the visible
 * part can be drawn in the corner.
 */
public class ZoomView extends FrameLayout {

    public interface ZoomListener {
        void onZoomStarted(float zoom, float x, float y);

        void onZooming(float zoom, float x, float y);

        void onZoomEnded(float zoom, float x, float y);

        void onPanStarted();

        void onPanEnded();
    }

    /**
     * The lower limit of 1x is set in zoomTo.
     */
    private static final float MAX_ZOOM = 4f;
    private float zoom = 1f;
    private float focusX;
    private float focusY;
    private boolean miniMapEnabled;
    private ZoomListener listener;
    private final ScaleGestureDetector detector;
    private final Paint miniMapPaint = new Paint();

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        miniMapPaint.setColor(Color.argb(96, 0, 0, 0));
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                if (listener != null) {
                    listener.onZoomStarted(zoom, d.getFocusX(), d.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale factor is relative to the previous event, so it multiplies the current
                // zoom: 2.0 * 1.1 gives 2.2, then zoomTo clamps it.
                zoomTo(zoom * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                if (listener != null) {
                    // This reports the focus of the last onScale, not the detector's end point.
                    listener.onZoomEnded(zoom, focusX, focusY);
                }
            }
        });
    }

    // zoom limited to 1x..4x around (x, y)
    public void zoomTo(float newZoom, float x, float y) {
        // Example: 5.0 gives 4.0 and 0.5 gives 1.0.
        zoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        focusX = x;
        focusY = y;
        if (listener != null) {
            listener.onZooming(zoom, x, y);
        }
        invalidate();
    }

    public float getZoom() {
        return zoom;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public void setMiniMapEnabled(boolean enabled) {
        this.miniMapEnabled = enabled;
        invalidate();
    }

    public boolean isMiniMapEnabled() {
        return miniMapEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, and children still get them through super, so taps
        // on the content keep working.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Scaling about the focus keeps that point fixed on screen while the rest grows.
        canvas.scale(zoom, zoom, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
        // The minimap is drawn after restore, so it is unscaled and only shows above 1x. A
        // 1080x1600 view gets a 270x400 box at the top left.
        if (miniMapEnabled && zoom > 1f) {
            float w = getWidth() / 4f;
            float h = getHeight() / 4f;
            canvas.drawRect(0, 0, w, h, miniMapPaint);
        }
    }
}
