package com.ralleza.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CarouselLinearLayout extends LinearLayout {

  private float scale = 1.0f;

  public CarouselLinearLayout(Context context) {
    super(context);
  }

  public CarouselLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // The scale is applied after this layout's own drawing and pivots on the centre. Integer
    // division rounds down odd sizes, e.g. width 301 pivots at 150.
    super.onDraw(canvas);

    final int w = getWidth(); //how big is the view?
    final int h = getHeight();

    canvas.scale(scale, scale, w / 2, h / 2);
  }

  /**
   * Each 0.1 of scale adds 1.0 to alpha, so 0.95 gives 1.0 and 1.0 gives 1.5.
   */
  public void setScaleBoth(float scale) {
    this.scale = scale;
    //alpha grows linearly with the scale, starting at 0.5 for a scale of 0.9
    setAlpha((scale - 0.9f) / (1.0f - 0.9f) + 0.5f);
    this.invalidate();
  }

}
