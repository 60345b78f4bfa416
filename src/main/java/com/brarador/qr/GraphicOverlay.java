package com.brarador.qr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view over the camera preview that draws graphics (the boxes of found barcodes) in preview
 * coordinates, scaled to the view and mirrored for the front camera.
 */
public class GraphicOverlay<T extends GraphicOverlay.OverlayGraphic> extends View {
    private final Object lock = new Object();
    private int previewWidth;
    private float widthScaleFactor = 1.0f;
    private int previewHeight;
    private float heightScaleFactor = 1.0f;
    /**
     * 1 mirrors x for the front camera's preview.
     */
    private int facing = 0;
    /**
     * A HashSet gives no fixed drawing order, and an equal graphic added twice is drawn once.
     */
    private final Set<T> graphics = new HashSet<>();

    /**
     * One thing drawn on the overlay; translateX/Y turn preview coordinates into view ones.
     */
    public abstract static class OverlayGraphic {
        private final GraphicOverlay overlay;

        public OverlayGraphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }

        public float translateX(float x) {
            if (overlay.facing == 1) {
                // Mirrored from the right edge: view width 1080, preview x 100 at scale 1.5 gives
                // 930.
                return overlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        // Graphics may change on the detector's thread; the lock shared with onDraw keeps the set
        // from changing while it is drawn.
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    // size of the preview frames and the camera facing (0 back, 1 front)
    public void setPreviewInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero preview size keeps the previous factors rather than dividing to Infinity;
            // until then they stay 1.
            if (previewWidth != 0 && previewHeight != 0) {
                // Recomputed on every draw from the current view size: a 1080x1920 view over a
                // 480x640 preview gives 2.25 and 3.0.
                widthScaleFactor = (float) getWidth() / (float) previewWidth;
                heightScaleFactor = (float) getHeight() / (float) previewHeight;
            }
            for (T graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
