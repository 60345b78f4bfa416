/*
 * Callback passing a string value, a RecyclerView and the PassengerObj concerned.
 */
package com.brarador.ticketlib.iface;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.PassengerObj;

public interface ItemClickVerify {
        void ClickedItem(String data, RecyclerView v, PassengerObj model);
}
