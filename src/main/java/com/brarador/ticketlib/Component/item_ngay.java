/*
 * Manages a date row with a departure slot and a return slot, each an item_vertical_text_dropbox
 * whose taps call onClickNgayDi or onClickNgayVe. setKieuDiChuyen picks the trip mode and resets
 * both slots to placeholder text, and it hides the return slot and its divider for one-way trips.
 * Chosen dates come in through setValueNgayDi and setValueNgayVe, which show the entity's name and
 * keep the entity for the getters. setKieuDiChuyen is the only place the slot captions are
 * written.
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
import com.brarador.ticketlib.Utils.Enums;

public abstract class item_ngay {
    private LinearLayout convertView;
    private ImageView ivImage;
    private item_vertical_text_dropbox ngaydi;
    private item_vertical_text_dropbox ngayve;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Activity context;
    /**
     * These stay null until a date is picked, and the getters return them rather than the text
     * shown on screen.
     */
    private DetailEntity ngayDiEntity, ngayVeEntity;

    public item_ngay(@NonNull VMB20BaseActivity context, @NonNull View
            convertView, int idLiner) {
        this.convertView = convertView.findViewById(idLiner);
        this.context = context;
        initView();
    }

    private void initView() {

        ivImage = convertView.findViewById(R.id.ivImage);
        ngaydi = new item_vertical_text_dropbox(convertView, R.id.ngaydi) {
            @Override
            public void setItem_vertical_text_dropbox() {
                onClickNgayDi();
            }
        };

        ngayve = new item_vertical_text_dropbox(convertView, R.id.ngayve) {
            @Override
            public void setItem_vertical_text_dropbox() {
                onClickNgayVe();
            }
        };

    }

    /**
     * Wraps the raw string in a fresh DetailEntity so the dropbox can show it through its name.
     */
    private void setContentNgayDi(String ten, String giatri) {
        ngaydi.setTvText(ten);
        ngaydi.setContentChild(new DetailEntity.builder(giatri).build());
    }

    private void setContentNgayVe(String ten, String giatri) {
        ngayve.setTvText(ten);
        ngayve.setContentChild(new DetailEntity.builder(giatri).build());
    }

    public void setKieuDiChuyen(Enums.KIEUDICHUYEN kieudichuyen) {

        // Passing the mode that is already set does nothing, so selections survive repeated calls;
        // any change of mode clears both stored dates.
        if (this.kieudichuyen == null || this.kieudichuyen != kieudichuyen) {
            this.kieudichuyen = kieudichuyen;
            ngayVeEntity = ngayDiEntity = null;
            setContentNgayDi(this.context.getString(R.string.vmb20_lable_NgayKhoiHanh), this.context.getString(R.string.vmb20_lable_ChonNgay));
            switch (kieudichuyen) {
                case KhuHoi:
                    convertView.findViewById(R.id.ngayve).setVisibility(View.VISIBLE);
                    // R.id.view is shown and hidden together with the return slot.
                    convertView.findViewById(R.id.view).setVisibility(View.VISIBLE);
                    setContentNgayVe(this.context.getString(R.string.vmb20_lable_NgayVe), this.context.getString(R.string.vmb20_lable_ChonNgay));
                    break;
                case MotChieu:
                    // In one-way mode the return slot keeps whatever text it had and is only
                    // hidden, while ngayVeEntity stays null.
                    convertView.findViewById(R.id.ngayve).setVisibility(View.GONE);
                    convertView.findViewById(R.id.view).setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setValueNgayDi(DetailEntity ngayDiEntity) {
        // Clearing the date puts the slot caption back as the shown value and drops the stored
        // entity.
        if(ngayDiEntity == null) {
            ngaydi.setContentChild(new DetailEntity.builder(this.context.getString(R.string.vmb20_lable_NgayKhoiHanh)).build());
            this.ngayDiEntity = null;
        }else {
            // Only the name is copied into a new display entity; the full entity is kept
            // separately for getNgayDiEntity.
            ngaydi.setContentChild(new DetailEntity.builder(ngayDiEntity.name).build());
            this.ngayDiEntity = ngayDiEntity;
        }
    }
    public void setValueNgayVe(DetailEntity ngayVeEntity) {
        if(ngayVeEntity == null) {
            ngayve.setContentChild(new DetailEntity.builder(this.context.getString(R.string.vmb20_lable_NgayVe)).build());
            this.ngayVeEntity = null;
        }else {
            ngayve.setContentChild(new DetailEntity.builder(ngayVeEntity.name).build());
            this.ngayVeEntity = ngayVeEntity;
        }
    }



    public DetailEntity getNgayDiEntity() {
        return ngayDiEntity;
    }

    public DetailEntity getNgayVeEntity() {
        return ngayVeEntity;
    }

    public abstract void onClickNgayDi();

    public abstract void onClickNgayVe();

    public void setIvImage(int resourceId) {
        ivImage.setImageResource(resourceId);
    }

}
