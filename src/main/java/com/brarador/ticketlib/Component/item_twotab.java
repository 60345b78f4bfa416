/*
 * Drives a two-tab toggle, where each tab is a LinearLayout holding a TextView, and tracks which
 * enum value the selected tab stands for. A tap restyles both tabs through hovelLeft or hovelRight
 * and then calls the abstract onItem_twotabClick, so subclasses can read getValue after the new
 * choice is stored. The key field carries the enum type. Calling setTvTab1 or setTvTab2 with
 * ischeck true seeds it, and later tab switches only swap it within that same type.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;

public abstract class item_twotab {
    private LinearLayout convertView;
    private TextView tvTab1, tvTab2;
    private LinearLayout linTab1, linTab2;
    /**
     * The base tab captions are kept so the Update setters can append to them instead of stacking
     * text.
     */
    private String val1, val2;
    /**
     * Stays null until a setter is called with ischeck true; while it is null, tab switches
     * restyle the tabs but leave it null.
     */
    private Enum key;
    private Activity context;
    public item_twotab(@NonNull VMB20BaseActivity context, @NonNull View convertView, int idLiner) {
        this.convertView = convertView.findViewById(idLiner);
        this.context = context;
        initView();
        setClick();
    }

    private void initView() {
        linTab1 = convertView.findViewById(R.id.linTab1);
        linTab2 = convertView.findViewById(R.id.linTab2);
        tvTab1 = convertView.findViewById(R.id.tvTab1);
        tvTab2 = convertView.findViewById(R.id.tvTab2);

    }

    private void setClick() {
        linTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hovelLeft();
                onItem_twotabClick();
            }
        });
        linTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hovelRight();
                onItem_twotabClick();
            }
        });
    }

    public void hovelLeft() {
        // Setting a background drawable can replace a view's padding, so the left padding is read
        // first and then reapplied on all sides of both tabs.
        int pa = linTab1.getPaddingLeft();
        linTab1.setBackgroundResource(R.drawable.vmb20_bg_radius_left_color);
        linTab2.setBackgroundResource(R.drawable.vmb20_bg_radius_right_white);

        linTab1.setPadding(pa, pa, pa, pa);
        linTab2.setPadding(pa, pa, pa, pa);

        tvTab1.setTextColor(ContextCompat.getColor(context, R.color.vmb20_white));
        tvTab2.setTextColor(ContextCompat.getColor(context, R.color.vmb20_color_text_content_focus));

        // Only the enum type matters here, not the value passed in: setTvTab1("A",
        // Enums.KIEUNGAY.NgayVe, true) still ends with key NgayDi. A key of any other enum type is
        // kept unchanged.
        if (this.key instanceof Enums.KIEUDICHUYEN) {
            this.key = Enums.KIEUDICHUYEN.MotChieu;
        } else if (this.key instanceof Enums.KIEUNGAY) {
            this.key = Enums.KIEUNGAY.NgayDi;
        }
    }

    /**
     * Mirrors hovelLeft for the right tab; it also measures linTab1's padding, so both tabs share
     * one padding value.
     */
    public void hovelRight() {
        int pa = linTab1.getPaddingLeft();
        linTab2.setBackgroundResource(R.drawable.vmb20_bg_radius_right_color);
        linTab1.setBackgroundResource(R.drawable.vmb20_bg_radius_left_white);

        linTab1.setPadding(pa, pa, pa, pa);
        linTab2.setPadding(pa, pa, pa, pa);

        tvTab2.setTextColor(ContextCompat.getColor(context, R.color.vmb20_white));
        tvTab1.setTextColor(ContextCompat.getColor(context, R.color.vmb20_color_text_content_focus));

        if (this.key instanceof Enums.KIEUDICHUYEN) {
            this.key = Enums.KIEUDICHUYEN.KhuHoi;
        } else if (this.key instanceof Enums.KIEUNGAY) {
            this.key = Enums.KIEUNGAY.NgayVe;
        }
    }


    public void setTvTab1(String tvTab1, Enum key, boolean ischeck) {
        this.tvTab1.setText(tvTab1);
        this.val1 = tvTab1;
        if (ischeck) {
            this.key = key;
            hovelLeft();
        }
    }

    public void setTvTab2(String tvTab2, Enum key, boolean ischeck) {
        this.tvTab2.setText(tvTab2);
        this.val2 = tvTab2;
        if (ischeck) {
            this.key = key;
            hovelRight();
        }
    }

    public Enum getValue() {
        return this.key;
    }

    /**
     * A disabled tab does not fire its click listener, so neither the restyling nor the callback
     * runs for it.
     */
    public void isEnableLinTab1(boolean isEnable) {
        linTab1.setEnabled(isEnable);
    }

    public void isEnableLinTab2(boolean isEnable) {
        linTab2.setEnabled(isEnable);
    }

    public abstract void onItem_twotabClick();


    public void setTvTab1Update(String value) {
        // Builds the text from the saved caption, the helper's result for an empty argument, and
        // value, so repeated calls replace the text rather than add to it.
        tvTab1.setText(val1 + FlowLayout$item_ThongTinHanhKhach$StringHelper.initView("") + value);
    }

    public void setTvTab2Update(String value) {
        tvTab2.setText(val2 + FlowLayout$item_ThongTinHanhKhach$StringHelper.initView("") + value);
    }
}
