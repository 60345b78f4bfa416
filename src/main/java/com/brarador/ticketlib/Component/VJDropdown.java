/*
 * Custom dropdown label built on BaseView with the layout reported by getLayoutId. Each
 * constructor runs init after the super call. init reads the vjtext and defaultColor XML
 * attributes into tvContent, so findViewIdControl must already have set tvContent during super
 * construction. The setters then switch the label between a gray placeholder look and a black
 * chosen-value look.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarador.ticketlib.R;

public class VJDropdown extends BaseView {
    private TextView tvContent;
    private ImageView iv_selected;


    public VJDropdown(Context context) {
        super(context);
        // No attributes exist here, so init changes nothing and the label keeps the layout's text
        // and color.
        init(null);
    }

    private void init(@Nullable AttributeSet set) {
        if (set != null) {
            TypedArray a = getContext().obtainStyledAttributes(set, R.styleable.VJDropdown);
            String title = a.getString(R.styleable.VJDropdown_vjtext);
            // Falls back to the gray placeholder color when defaultColor is absent.
            int defaultColor = a.getColor(R.styleable.VJDropdown_defaultColor, getContext().getResources().getColor(R.color.vmb20_gray));
            tvContent.setText(title);
            tvContent.setTextColor(defaultColor);
            a.recycle();
        }
    }

    @Override
    public void findViewIdControl() {
        tvContent = (TextView) findViewById(R.id.tvContent);
        iv_selected = (ImageView) findViewById(R.id.iv_selected);
    }

    public void setContent(String title) {
        if (tvContent != null) {
            tvContent.setText(title);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.vmb20_black));
        }
    }
    public void setContentDefault(String title) {
        if (tvContent != null) {
            tvContent.setText(title);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.vmb20_gray));
        }
    }
    public void setTextColor(int text) {
        // Zero is skipped, so a fully transparent color (value 0) can't be set through this
        // method.
        if (text != 0) {
            if (tvContent != null) {
                tvContent.setTextColor(text);
            }
        }
    }
    public VJDropdown(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public VJDropdown(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public VJDropdown(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);

    }

    @Override
    public int getLayoutId() {
        return R.layout.vj_dropdown;
    }
}
