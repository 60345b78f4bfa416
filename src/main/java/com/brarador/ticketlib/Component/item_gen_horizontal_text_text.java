/*
 * Builds one label-value row from a DetailEntity. The label takes entity.name with an optional
 * color and size, and the value takes entity.value with its own optional color and size. Each
 * optional setting uses -1 to mean keep the layout's default. The entity is stored before init
 * runs, since init reads it; the attribute-set constructors neither set it nor call this init.
 */
package com.brarador.ticketlib.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

public abstract class item_gen_horizontal_text_text extends BaseViewGroup {


    TextView tv,tvValue;

    DetailEntity entity;
    public item_gen_horizontal_text_text(Context context, DetailEntity entity) {
        super(context);
        this.entity=entity;
        init(context);
    }

    @Override
    public
    void init(Context context) {
        super.init(context);

        View v = LayoutInflater.from(mContext).inflate(getLayoutId(), this, false);
        tv = v.findViewById(R.id.tvText1);

        // A null or empty name leaves the label as the layout defines it; the value, by contrast,
        // is always written.
        if(!Utils_String.isNullOrEmpty(entity.name)){
            tv.setText(entity.name);
        }

        if(entity.icLeft!=-1){
            // icLeft is a color resource id resolved through ContextCompat, not a color value.
            tv.setTextColor(ContextCompat.getColor(context,entity.icLeft));
        }

        if(entity.sizeLeft!=-1){
            // Sizes are in scaled pixels, so sizeLeft 14 gives 14sp text that follows the user's
            // font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,entity.sizeLeft);
        }

        tvValue = v.findViewById(R.id.tvText2);

        if(entity.isCheck) {
            // When isCheck is set, both views get weight 1.0, so the row's spare width is split
            // evenly between label and value.
            tv.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            tvValue.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        tvValue.setText(entity.value);

        if(entity.icRight!=-1){
            tvValue.setTextColor(ContextCompat.getColor(context,entity.icRight));
        }

        if(entity.sizeRight!=-1){
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,entity.sizeRight);
        }

        addView(v);
    }

    public item_gen_horizontal_text_text(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public item_gen_horizontal_text_text(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public item_gen_horizontal_text_text(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmb20_thongtin_hanh_khach;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
