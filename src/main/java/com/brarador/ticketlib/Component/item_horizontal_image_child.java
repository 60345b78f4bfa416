/*
 * Wraps a LinearLayout found by id inside the given view, pairing an icon with an embedded
 * item_vertical_text_dropbox that holds a label and a selected DetailEntity. Setters and getters
 * delegate straight to that dropbox. Any tap on the dropbox is forwarded to the abstract
 * item_horizontal_image_childClickContent, so subclasses decide what happens when the row is
 * touched.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

public abstract class item_horizontal_image_child {
    private LinearLayout convertView;
    private ImageView ivImage;
    private item_vertical_text_dropbox item_vertical_text_dropbox;
    private Activity context;

    public item_horizontal_image_child(@NonNull VMB20BaseActivity context, @NonNull View
            convertView, int idLiner) {
        // idLiner must name a LinearLayout inside convertView, because the lookups in initView
        // search only within it.
        this.convertView = convertView.findViewById(idLiner);
        this.context = context;
        initView();
    }

    private void initView() {

        ivImage = convertView.findViewById(R.id.ivImage);
        // The anonymous subclass routes the dropbox's click callback to this class's own abstract
        // click method.
        item_vertical_text_dropbox = new item_vertical_text_dropbox(this.convertView, R
                .id.item_vertical_text_dropbox) {
            @Override
            public void setItem_vertical_text_dropbox() {
                item_horizontal_image_childClickContent();
            }
        };

    }

    public void setContentChild(String ten, DetailEntity detailEntity) {
        item_vertical_text_dropbox.setTvText(ten);
        item_vertical_text_dropbox.setContentChild(detailEntity);
    }

    /**
     * Returns the last non-null entity passed to setContentChild or setEntityChild, or null if
     * none has been set yet.
     */
    public DetailEntity getEntityChild() {
        return item_vertical_text_dropbox.getEntityHorizontalTextImage();
    }

    public abstract void item_horizontal_image_childClickContent();

    public void setEntityChild(DetailEntity detailEntity) {
        item_vertical_text_dropbox.setContentChild(detailEntity);
    }

    public void setIvImage(int resourceId) {
        ivImage.setImageResource(resourceId);
    }

}
