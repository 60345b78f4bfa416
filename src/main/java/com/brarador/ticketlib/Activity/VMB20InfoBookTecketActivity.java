package com.brarador.ticketlib.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.VMB20AdapterInfoBookTecket;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;

import java.util.ArrayList;

/**
 * Passenger details of a domestic booking: one form per adult, child and infant of the search,
 * then on to the confirmation of the flight.
 */
public class VMB20InfoBookTecketActivity extends VMB20BaseActivity {
    protected InformationEntity informationEntity;
    protected Enums.KIEUDICHUYEN kieuDiChuyen = Enums.KIEUDICHUYEN.MotChieu;
    protected Enums.CHANGBAY changBay = Enums.CHANGBAY.NoiDia;
    protected final ArrayList<DataItemEntity> passengers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createAdapter, which reads passengers, kieuDiChuyen and
        // informationEntity. An override of readExtras has to call super.
        readExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView rvPassengers = new RecyclerView(this);
        rvPassengers.setLayoutManager(new LinearLayoutManager(this));
        rvPassengers.setAdapter(createAdapter());
        // Height 0 with weight 1 lets the list take the remaining space, so the button stays
        // visible below it.
        root.addView(rvPassengers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button btnNext = new Button(this);
        btnNext.setText(android.R.string.ok);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.openXacNhanChuyenBayActivity(VMB20InfoBookTecketActivity.this, kieuDiChuyen, changBay, informationEntity, Enums.ACTIVITY_REQUESTCODE.bookSuccess);
            }
        });
        root.addView(btnNext);
        setContentView(root);
    }

    /**
     * Appends to passengers without clearing it, so calling it twice duplicates every form.
     */
    protected void readExtras() {
        // A missing extra, or one of another type, keeps the one-way default.
        Object kieu = getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
        if (kieu instanceof Enums.KIEUDICHUYEN) {
            kieuDiChuyen = (Enums.KIEUDICHUYEN) kieu;
        }
        if (getIntent().getExtras() != null) {
            try {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);
            } catch (Exception e) {
                informationEntity = null;
            }
        }
        // An unreadable booking falls back to an empty InformationEntity, so the passenger counts
        // are its defaults.
        if (informationEntity == null) {
            informationEntity = new InformationEntity();
        }
        // Codes run on across all groups: adults first, then children, then infants. 2 adults, 1
        // child and 1 infant get 0, 1, 2 and 3.
        int code = 0;
        for (int i = 0; i < informationEntity.Adult; i++) {
            passengers.add(new DataItemEntity(code++, "", Enums.NGUOI.NguoiLon, "", "", "", ""));
        }
        for (int i = 0; i < informationEntity.Child; i++) {
            passengers.add(new DataItemEntity(code++, "", Enums.NGUOI.TreEm, "", "", "", ""));
        }
        for (int i = 0; i < informationEntity.Infant; i++) {
            passengers.add(new DataItemEntity(code++, "", Enums.NGUOI.EmBe, "", "", "", ""));
        }
    }

    protected RecyclerView.Adapter<?> createAdapter() {
        return new VMB20AdapterInfoBookTecket(this, passengers, kieuDiChuyen, informationEntity.flightEntities, false, false, false, false);
    }
}
