package com.brarador.ticketlib.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Base for compound widgets: each constructor inflates the subclass layout and binds its views
 * before the subclass constructor body runs.
 */
public abstract class BaseWidget<T> extends LinearLayout {



    protected Context mContext;

    /**
     * Khai báo Contructor
     *
     * @param context là tham số đầu vào của View
     */
    public BaseWidget(Context context) {
        super(context);
        mContext = context;
        // Runs during super construction, so subclass fields with initializers are not yet
        // assigned when getLayoutId and findViewIdControl are called.
        initView();
    }

    /**
     * [Tên hàm]   findViewIdControl
     * <p>
     * [Cú pháp]   Khai báo findViewIdControl( ) bắt buộc phải gọi Override
     * <p>
     * <p>
     * [Mô tả]     Lấy gán ID cho các control
     **/
    public abstract void findViewIdControl();

    public abstract int getLayoutId();

    /**
     * No-op by default; subclasses that show a list override it.
     */
    public void setData(List<T> data) {

    }

    /**
     * [Tên hàm]   initView
     * <p>
     * [Cú pháp]   void initView( )
     * <p>
     * <p>
     * [Mô tả]     Initial View
     **/
    public void initView() {
        // attachToRoot is false so the inflated root is returned and added once below; the
        // LayoutParams still come from this LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), this, false);
        addView(view);
        // Must follow addView, since lookups search the children of this view.
        findViewIdControl();
    }

    /**
     * Khai báo Contructor
     *
     * @param context
     * @param attrs
     */
    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    /**
     * Contructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

}
