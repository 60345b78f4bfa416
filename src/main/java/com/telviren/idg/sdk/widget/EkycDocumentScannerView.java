/*
 * Paints SdkConfig.overlayColor over the view everywhere outside a view-sized rounded rectangle
 * with a 12dp corner radius. draw calls super first, so the background and content sit under the
 * overlay. It then clips to an inverse even-odd path of the rounded rectangle and fills the
 * clipped area; both paints are transparent.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycDocumentScannerView extends View {

    public final Path path = new Path();

    public final int radius = ViewUtils.dpToPx(12);

    public final Paint strokePaint;
    public final Paint fillPaint;

    public EkycDocumentScannerView(Context context) {
        this(context, null);
    }

    public EkycDocumentScannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycDocumentScannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setStrokeWidth(10);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The rectangle spans the full bounds, so only the four corner areas outside the 12dp arcs
        // receive the overlay. An 800x500 view stays clear except at those corners.
        RectF oval = new RectF(0, 0, width, height);

        path.reset();
        path.addRoundRect(oval, radius, radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawRoundRect(oval, radius, radius, strokePaint);
        canvas.drawPath(path, fillPaint);
        canvas.clipPath(path);
        canvas.drawColor(SdkConfig.overlayColor);
    }
}
