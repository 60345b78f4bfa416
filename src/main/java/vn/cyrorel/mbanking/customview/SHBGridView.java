package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that takes the full height of its rows instead of scrolling, so it can sit inside the
 * home screen's scrolling content.
 */
public class SHBGridView extends GridView {

    public SHBGridView(Context context) {
        super(context);
    }

    public SHBGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHBGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit. An AT_MOST this large lets every row be measured at full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
