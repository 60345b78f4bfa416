/*
 * A horizontal row with a label and a tappable image, built in code from its own layout; a tap on
 * the image calls the subclass's onCollapse. Only the (Context, String, int) constructor runs init
 * and adds the content, so the attribute-set constructors leave the row empty and ivCollapse null.
 */
package com.brarador.ticketlib.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

public abstract class item_gen_horizontal_text_image extends BaseViewGroup {

    ImageView ivCollapse;

    public item_gen_horizontal_text_image(Context context, String text, int color) {
        super(context);
        init(context,text,color);
    }

    public void init(Context context, String text, int color) {
        super.init(context);

        // Inflated with attachToRoot false and then added with addView, so the layout root gets
        // layout params generated by this group before being attached; its padding is reset to
        // zero.
        View v = LayoutInflater.from(mContext).inflate(getLayoutId(), this, false);
        v.setPadding(0,0,0,0);

        TextView tvText = v.findViewById(R.id.tvText);
        tvText.setText(text);
        tvText.setTextColor(Utils.getColorByTheme(context,color));

        ivCollapse = v.findViewById(R.id.ivImage);
        ivCollapse.setOnClickListener(new 	View.OnClickListener() {
            @Override
            public void onClick(View v) {
             onCollapse();
            }
        });

        addView(v);
    }

    public item_gen_horizontal_text_image(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public item_gen_horizontal_text_image(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public item_gen_horizontal_text_image(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vmb20_item_horizontal_text_image;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
    public abstract void onCollapse();

    /**
     * Needs init to have run, because ivCollapse is only assigned there.
     */
    public void setImageResouce(int res){
        ivCollapse.setImageResource(res);
    }
}
