/*
 * Groups three counter widgets for adults, children and infants inside one container found by id,
 * plus an icon. Construction builds the counters, gives each the same format settings with its own
 * enum type, and fills each with a label from resources. setContentChild replaces the three
 * contents at once, and the getters read each counter's current value back as a string.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;

public abstract class item_HanhKhach {
    private LinearLayout convertView;
    private Activity context;
    private ImageView ivImage;
    private item_horizontal_calculator NguoiLon;
    private item_horizontal_calculator TreEm;
    private item_horizontal_calculator EmBe;

    public item_HanhKhach(VMB20BaseActivity context, View view, int idRes) {
        this.convertView = (LinearLayout) view.findViewById(idRes);
        this.context = context;
        initView();
        setClick();
    }


    private void initView() {
        ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
        // Each counter is bound to its own child id inside convertView, so the container layout
        // must contain NguoiLon, TreEm and EmBe views.
        NguoiLon = new item_horizontal_calculator(context, convertView, R.id.NguoiLon) {

        };
        NguoiLon.setEdtSoLuongFormat(Enums.HIPHOP_TPYE.Interger_NguoiLon, 1, 2);
        TreEm = new item_horizontal_calculator(context, convertView, R.id.TreEm) {

        };
        TreEm.setEdtSoLuongFormat(Enums.HIPHOP_TPYE.Interger_TreEm, 1, 2);
        EmBe = new item_horizontal_calculator(context, convertView, R.id.EmBe) {

        };
        EmBe.setEdtSoLuongFormat(Enums.HIPHOP_TPYE.Interger_EmBe, 1, 2);
        // Default contents pair a localized label with a value from StringTable; setContentChild
        // can replace them later.
        NguoiLon.setContent(new DetailEntity.builder(context.getString(R.string.vmb20_lable_NguoiLon)).value(StringTable.initView("")).build());
        TreEm.setContent(new DetailEntity.builder(context.getString(R.string.vmb20_lable_TreEm)).value(StringTable.initView("")).build());
        EmBe.setContent(new DetailEntity.builder(context.getString(R.string.vmb20_lable_EmBe)).value(StringTable.initView("")).build());
    }


    /**
     * Argument order is adult, child, infant, matching the three counters.
     */
    public void setContentChild(DetailEntity entity, DetailEntity entity1, DetailEntity entity2) {
        NguoiLon.setContent(entity);
        TreEm.setContent(entity1);
        EmBe.setContent(entity2);
    }

    private void setClick() {
    }


    /**
     * Values come straight from the counter as strings; any parsing to numbers is left to the
     * caller.
     */
    public String getValueEmBe() {
        return EmBe.getValue();
    }

    public String getValueNguoiLon() {
        return NguoiLon.getValue();
    }

    public String getValueTreEm() {
        return TreEm.getValue();
    }

    public void setIvImage(int res) {
        ivImage.setImageResource(res);
    }
}
