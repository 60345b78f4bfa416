package com.brarador.ticketlib.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;

/**
 * Confirmation of the chosen flight before booking: route, date, passengers and the total; the
 * terms open from here and the booking goes on from them.
 */
public class VMB20XacNhanChuyenBayActivity extends VMB20BaseActivity {
    private InformationEntity informationEntity;
    private Enums.KIEUDICHUYEN kieuDiChuyen = Enums.KIEUDICHUYEN.MotChieu;
    private Enums.CHANGBAY changBay = Enums.CHANGBAY.NoiDia;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object kieu = getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
        // A single extra sets either the trip type or the route, never both; the other keeps its
        // default.
        if (kieu instanceof Enums.KIEUDICHUYEN) {
            kieuDiChuyen = (Enums.KIEUDICHUYEN) kieu;
        } else if (kieu instanceof Enums.CHANGBAY) {
            changBay = (Enums.CHANGBAY) kieu;
        }
        if (getIntent().getExtras() != null) {
            try {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);
            } catch (Exception e) {
                informationEntity = null;
            }
        }
        // An unreadable booking falls back to an empty entity, so the lines below show its
        // defaults.
        if (informationEntity == null) {
            informationEntity = new InformationEntity();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addLine(root, informationEntity.diaDiemString);
        addLine(root, informationEntity.Thoigian);
        TextView tvPassengers = new TextView(this);
        // Shown as adults / children / infants, e.g. "2 / 1 / 0".
        tvPassengers.setText(informationEntity.Adult + " / " + informationEntity.Child + " / " + informationEntity.Infant);
        root.addView(tvPassengers);
        TextView tvTotal = new TextView(this);
        // A null total shows as empty text rather than "null".
        tvTotal.setText(informationEntity.tongSoTien == null ? "" : informationEntity.tongSoTien);
        root.addView(tvTotal);
        Button btnConfirm = new Button(this);
        btnConfirm.setText(android.R.string.ok);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenTerms(VMB20XacNhanChuyenBayActivity.this, changBay, kieuDiChuyen, informationEntity);
            }
        });
        root.addView(btnConfirm);
        setContentView(root);
    }

    private void addLine(LinearLayout root, DetailEntity entity) {
        // A null entity adds no line. A null value shows the name alone.
        if (entity != null) {
            TextView tv = new TextView(this);
            tv.setText(entity.name + (entity.value == null ? "" : " " + entity.value));
            root.addView(tv);
        }
    }
}
