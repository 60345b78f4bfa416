/*
 * Paints the whole view white and punches a transparent square through it, which leaves a window
 * onto whatever is drawn underneath.
 */
package com.zenrador.ekyc.eid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SubtractLivenessView extends View {

    public final Paint backgroundPaint = new Paint();
    public final Paint cutoutPaint = new Paint();

    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    public SubtractLivenessView(Context context) {
        super(context);
        init();
    }

    public SubtractLivenessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubtractLivenessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SubtractLivenessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The software layer lets the CLEAR paint erase to transparency inside this view's own
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        cutoutPaint.setXfermode(clearMode);
        cutoutPaint.setAntiAlias(true);
        backgroundPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap background = SubtractFocusView.createImage(getWidth(), getHeight(), Color.WHITE);
        canvas.drawBitmap(background, 0, 0, backgroundPaint);
        // The square's side is 79% of the view width. It is centred horizontally, and its bottom
        // edge sits at 60% of the height. For example, a 1000 x 2000 view gives a 790 px square at
        // x 105, y 410.
        int cutoutSize = (int) (getWidth() * 0.79);
        Bitmap cutout = SubtractFocusView.createImage(cutoutSize, cutoutSize, Color.parseColor("#FFBB86FC"));
        int cutoutX = (int) ((getWidth() - cutoutSize) / 2f);
        int cutoutY = (int) (getHeight() * 0.6f - cutoutSize);
        // The cutout's colour is discarded, because CLEAR makes its pixels transparent.
        canvas.drawBitmap(cutout, cutoutX, cutoutY, cutoutPaint);
    }
}
