/*
 * Abstract LinearLayout base for widgets whose content comes from a layout resource. Every
 * constructor stores the Context and calls initView, which inflates the subclass's layout, adds it
 * as a child and then lets the subclass bind its views. Subclasses supply getLayoutId and
 * initViews and may override the empty setData.
 */
package com.brarador.vexemphim.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class BaseWidget<T> extends LinearLayout {

    protected Context context;

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    public BaseWidget(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * This runs from inside the constructors, so a subclass's getLayoutId and initViews execute
     * before that subclass's own field initializers.
     */
    public void initView() {
        // Passing this as the parent with attachToRoot false applies the parent's layout params
        // without attaching the view; addView attaches it next.
        View mView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(mView);
        initViews();
    }

    /**
     * Set data to Widget
     */
    public void setData(List<T> data) {
    }

    /**
     * Init views
     */
    public abstract void initViews();

    /**
     * Get layout id of Widget
     */
    public abstract int getLayoutId();
}
