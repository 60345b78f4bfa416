package com.brarador.ticketlib.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * Base of a small control with a layout of its own: the layout is inflated into it on creation,
 * then the subclass looks its views up in findViewIdControl.
 */
public abstract class BaseView extends LinearLayout {

    /**
     * Every constructor inflates before returning. Subclass fields with initializers are not yet
     * assigned when getLayoutId and findViewIdControl run.
     */
    public BaseView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Attached to this view, so the layout's views become its children. findViewIdControl runs
        // after that, so its lookups can find them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        findViewIdControl();
    }

    public abstract int getLayoutId();

    public abstract void findViewIdControl();
}
