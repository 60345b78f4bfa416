/*
 * Draws a coloured outline around one tracked barcode on a GraphicOverlay. A tracker sets the id
 * and then pushes each new detection through setBarcode, which requests a redraw. draw maps the
 * detection's bounding box into overlay coordinates and strokes it.
 */
package com.brarador.qr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

class BarcodeGraphic extends GraphicOverlay.OverlayGraphic {

    private int barcodeId;
    private Paint boxPaint;
    private Paint textPaint;
    private volatile Barcode barcode;

    private static final int[] colors = {Color.BLUE, Color.CYAN, Color.GREEN};
    /**
     * Static, so all instances share it. Each constructor advances it before reading, so the first
     * graphic is cyan, then green, then blue, repeating.
     */
    private static int colorIndex = 0;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        int selectedColor = colors[colorIndex = (1 + colorIndex) % (colors.length)];

        boxPaint = new Paint();
        boxPaint.setColor(selectedColor);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(selectedColor);
        textPaint.setTextSize(36.0f);
    }

    public void setId(int id) {
        this.barcodeId = id;
    }

    public void setBarcode(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the volatile field once, so the null check and the drawing use the same detection
        // even if setBarcode runs in between.
        Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }

        RectF rect = new RectF(barcode.getBoundingBox());

        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        canvas.drawRect(rect, boxPaint);
    }

    public Barcode getBarcode(){
        return this.barcode;
    }

    public int getId() {
        return barcodeId;
    }
}
