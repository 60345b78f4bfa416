/*
 * Fills a block of four text lines and one icon, all found by id inside a parent view, in a single
 * setContent call, and stores nothing else.
 */
package com.brarador.ticketlib.Component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;

public abstract class item_thongtindiadiem {

    private LinearLayout convertView;

    private TextView tvText1, tvText2, tvText3, tvText4;
    private ImageView iv1;

    public item_thongtindiadiem(@NonNull View convertView, int idLiner) {
        this.convertView = convertView.findViewById(idLiner);

        initView();
        setClick();

    }

    private void initView() {


        tvText2 = convertView.findViewById(R.id.tvTextttdiadiem2);
        tvText3 = convertView.findViewById(R.id.tvTextttdiadiem3);

        tvText1 = convertView.findViewById(R.id.tvTextttdiadiem1);
        tvText4 = convertView.findViewById(R.id.tvTextttdiadiem4);
        iv1 = convertView.findViewById(R.id.ivttdiadiem1);
    }



    /**
     * Arguments map in order to tvTextttdiadiem1 through tvTextttdiadiem4, and resourseId goes to
     * ivttdiadiem1; the texts are set exactly as given.
     */
    public void setContent(String tv1, String tv2, String tv3, String tv4, int resourseId) {
        tvText1.setText(tv1);
        tvText2.setText(tv2);
        tvText3.setText(tv3);
        tvText4.setText(tv4);
        iv1.setImageResource(resourseId);
    }

    private void setClick() {

    }

}
