/*
 * Image view whose height is forced to equal its width after normal ImageView measurement, so it
 * always reports a square sized by its horizontal constraints.
 */
package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Normal measurement runs first so getMeasuredWidth holds the width ImageView chose; a
        // result of 200 by 150 then becomes 200 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //force it to be the same as the width
        int width = getMeasuredWidth();
        this.setMeasuredDimension(width, width);
    }
}
