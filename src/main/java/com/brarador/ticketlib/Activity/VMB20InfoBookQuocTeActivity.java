package com.brarador.ticketlib.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.VMB20AdapterInfoBookQuocte;
import com.brarador.ticketlib.Utils.Enums;

/**
 * Passenger details of an international booking: the domestic form with the passport fields of
 * VMB20AdapterInfoBookQuocte.
 */
public class VMB20InfoBookQuocTeActivity extends VMB20InfoBookTecketActivity {

    @Override
    protected void readExtras() {
        // super reads the trip type and booking and fills passengers first. Only then is the route
        // marked international.
        super.readExtras();
        changBay = Enums.CHANGBAY.QuocTe;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Passes the same passengers list the base class filled, so the adapter works on those
        // entries directly.
        return new VMB20AdapterInfoBookQuocte(this, passengers, kieuDiChuyen, informationEntity.flightEntities, false, false, false, false, false);
    }
}
