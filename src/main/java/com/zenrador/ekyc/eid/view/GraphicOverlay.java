package com.zenrador.ekyc.eid.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview: it draws the graphics added to it (face boxes and the
 * like), on top of each other in the order they were added.
 */
public class GraphicOverlay extends View {

    /** One thing drawn on the overlay. */
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    /**
     * Graphics are drawn in list order, so a graphic added later paints over the ones added before
     * it.
     */
    private final List<Graphic> graphics = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        graphics.clear();
        // postInvalidate only schedules the redraw on the UI thread's queue, so the change shows
        // on the next frame.
        postInvalidate();
    }

    public void add(Graphic graphic) {
        graphics.add(graphic);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later graphics paint over earlier ones.
        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }
}
