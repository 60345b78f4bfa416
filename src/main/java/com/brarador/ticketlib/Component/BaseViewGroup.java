package com.brarador.ticketlib.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the item_* views that build themselves from a layout: the subclass gives the layout
 * and calls init, which keeps the context for it.
 */
public abstract class BaseViewGroup extends LinearLayout {
    protected Context mContext;

    /**
     * Every constructor keeps the context and sets vertical orientation. Nothing is inflated here;
     * the subclass does that.
     */
    public BaseViewGroup(Context context) {
        super(context);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    public BaseViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    public BaseViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the kept context with the one given.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutId();

    /**
     * Only calls super; subclasses override it to hook in once inflation is done.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
