/*
 * Drives a quantity field with minus and plus buttons. The constructor finds the container by id,
 * and initView wires the label, the edit field, a HipHopCapture text watcher and the two buttons.
 * setContent fills the label and starting value from a DetailEntity, and setEdtSoLuongFormat later
 * changes the watcher's type, the maximum length and the input type. initView must run before
 * either, as both use fields it assigns.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.HipHopCapture;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.fj;

public abstract class item_horizontal_calculator {

    private TextView tvSoLuong;
    private EditText edtSoLuong;
    private TextView btnSubtraction, btnAddition;
    private DetailEntity entity;
    /**
     * Field initializers run before the constructor body, so the watcher built in initView starts
     * with NON_SPECIAL_CHARACTER.
     */
    private Enums.HIPHOP_TPYE hiphopTpye = Enums.HIPHOP_TPYE.NON_SPECIAL_CHARACTER;
    private HipHopCapture edtContentHipHopCapture;

    private LinearLayout convertView;
    private final Activity activity;

    public item_horizontal_calculator(Activity context, View parent, int id) {
        activity = context;
        convertView = parent.findViewById(id);
        initView();
    }

    private void setHiphopType(Enums.HIPHOP_TPYE hiphopTpye) {
        this.hiphopTpye = hiphopTpye;
        edtContentHipHopCapture.setHiphopTpye(hiphopTpye);
    }

    public String getValue() {
        return fj.k(edtSoLuong);
    }

    public void initView() {
        tvSoLuong = convertView.findViewById(R.id.tvSoLuong);
        edtSoLuong = convertView.findViewById(R.id.edtSoLuong);
        edtContentHipHopCapture = new HipHopCapture(this.activity, edtSoLuong, 2,
                hiphopTpye) {
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edtSoLuong.addTextChangedListener(edtContentHipHopCapture);

        btnSubtraction = convertView.findViewById(R.id.btnSubtraction);
        btnSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the trimmed text, lowers it by one and writes it back, so 3 becomes 2;
                // setText also passes the new text through the attached watcher.
                int SoLuong = Utils_String.convertInt(edtSoLuong.getText().toString().trim());
                --SoLuong;
                edtSoLuong.setText(SoLuong + "");
            }
        });

        btnAddition = convertView.findViewById(R.id.btnAddition);
        btnAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SoLuong = Utils_String.convertInt(edtSoLuong.getText().toString().trim());
                // Mirror of the minus button, so 3 becomes 4.
                ++SoLuong;
                edtSoLuong.setText(SoLuong + "");
            }
        });

    }

    public void setContent(DetailEntity soLuong) {
        // A null entity leaves the label and the field untouched.
        if (soLuong != null) {
            entity = soLuong;
            tvSoLuong.setText(Html.fromHtml(entity.name, 0));
            edtSoLuong.setText(entity.value);
        }
    }

    public void setEdtSoLuongFormat(Enums.HIPHOP_TPYE hiphopTpye, int max, int input_type) {
        setHiphopType(hiphopTpye);
        edtContentHipHopCapture.setMaxLength(max);

        // setFilters replaces any filters already on the field with this single length limit; with
        // max 2, 99 fits but a third digit is rejected.
        InputFilter[] fa = new InputFilter[1];
        fa[0] = new InputFilter.LengthFilter(max);
        edtSoLuong.setFilters(fa);
        edtSoLuong.setInputType(input_type);
    }
}
