package com.brarador.ticketlib.Component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestScrollListView extends RecyclerView {
    public NestScrollListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        // Measure with the largest possible height so every item is laid out, then fix the height to it
        int customSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthSpec, customSpec);

        getLayoutParams().height = getMeasuredHeight();

    }

    public NestScrollListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestScrollListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
