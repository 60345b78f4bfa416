/*
 * Serves as the base for widgets that inflate one layout into a LinearLayout and bind its child
 * views. Each constructor stores the context and then calls inflateLayout. inflateLayout inflates
 * getLayoutId() as a child of this view and then calls initViews, so subclass overrides run before
 * subclass constructor bodies and field initializers.
 */
package com.ralleza.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class BaseWidget<T> extends LinearLayout {
    public final Context context;

    public BaseWidget(Context context) {
        super(context);
        this.context = context;

        inflateLayout();
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflateLayout();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        inflateLayout();
    }

    /**
     * setData does nothing here; T is used only for this method's list type.
     */
    public void setData(List<T> data) {
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent with attachToRoot false gives the layout root LayoutParams
        // from this LinearLayout, and addView then adds that root as a child.
        View view = inflater.inflate(getLayoutId(), this, false);
        addView(view);

        initViews();
    }
}
