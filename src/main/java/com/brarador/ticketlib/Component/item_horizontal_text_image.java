/*
 * Binds a clickable row made of a text label and an image, found by id inside a parent view, and
 * remembers the DetailEntity whose name it shows. A tap anywhere on the row calls the abstract
 * setItem_horizontal_text_imageClick. The constructor finds the views before it attaches the
 * listener, so both are ready once it returns.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

public abstract class item_horizontal_text_image {

    private LinearLayout convertView;
    private TextView tvText;
    private ImageView ivImage;
    private DetailEntity entity;

    public item_horizontal_text_image(@NonNull View convertView, int idLiner) {
        this.convertView = convertView.findViewById(idLiner);
        initView();
        setClick();
    }

    private void initView() {

        tvText = convertView.findViewById(R.id.tvText);
        ivImage = convertView.findViewById(R.id.ivImage);


    }

    public void setMarginLinearLayout(int left, int top, int right, int bottom) {
        // Replaces the row's layout params outright: width fills the parent, height wraps content,
        // and any earlier margins or weights are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        convertView.setLayoutParams(params);
    }

    public void setTvText(DetailEntity value) {
        // A null entity is ignored, so both the shown text and getEntity keep the previous value.
        if (value != null) {
            tvText.setText(value.name);
            this.entity = value;
        }
    }


    private void setClick() {
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem_horizontal_text_imageClick();
            }
        });
    }

    public DetailEntity getEntity() {
        return entity;
    }

    public void setImageResouce(int resourseInt) {
        ivImage.setImageResource(resourseInt);
    }

    public abstract void setItem_horizontal_text_imageClick();

    public void setTvTextColor(Context context, int idColor) {
        // The color id goes through Utils.getColorByTheme, so the result follows the given
        // context's theme.
        tvText.setTextColor(Utils.getColorByTheme(context, idColor));
    }

}
