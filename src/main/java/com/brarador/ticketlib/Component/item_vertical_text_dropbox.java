/*
 * Shows a caption above an embedded item_horizontal_text_image row and reports taps through the
 * abstract setItem_vertical_text_dropbox. The inner row's own listener and a listener on the outer
 * container both call that same method. A tap on the row or anywhere else in the block therefore
 * has the same effect.
 */
package com.brarador.ticketlib.Component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

public abstract class item_vertical_text_dropbox {

    private LinearLayout convertView;

    private TextView tvText;

    private item_horizontal_text_image item_horizontal_text_image;

    public item_vertical_text_dropbox(@NonNull View convertView, int idLiner) {
        this.convertView = convertView.findViewById(idLiner);
        initView();
        setClick();
    }

    private void initView() {
        tvText = convertView.findViewById(R.id.tvText);

        item_horizontal_text_image = new item_horizontal_text_image(this.convertView, R.id.item_horizontal_text_image) {
            @Override
            public void setItem_horizontal_text_imageClick() {
                setItem_vertical_text_dropbox();
            }
        };

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setItem_vertical_text_dropbox();
            }
        });

    }

    private void setClick() {
    }

    /**
     * Delegates to the inner row, which keeps the last non-null entity set through
     * setContentChild.
     */
    public DetailEntity getEntityHorizontalTextImage() {
        return item_horizontal_text_image.getEntity();
    }

    public void setContentChild(DetailEntity entity) {
        // Only the entity's name is displayed, and a null entity leaves the previous text and
        // entity in place.
        item_horizontal_text_image.setTvText(entity);
    }

    public abstract void setItem_vertical_text_dropbox();


    public void setTvText(String value) {
        tvText.setText(value);
    }


}
