package com.ralleza.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its rows, for lists inside a ScrollView.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec keeps its size in 30 bits, so MAX_VALUE >> 2 is the largest size. AT_MOST
        // with it lets every row be measured.
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Pinning the layout height to the full measured height leaves the scrolling to the
            // enclosing ScrollView.
            params.height = getMeasuredHeight();
        }
    }
}
