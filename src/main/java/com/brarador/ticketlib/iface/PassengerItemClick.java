/*
 * Callback that hands over a list of PassengerObj items.
 */
package com.brarador.ticketlib.iface;

import com.brarador.ticketlib.Entity.PassengerObj;

import java.util.ArrayList;

public interface PassengerItemClick {
    void ItemClick(ArrayList<PassengerObj> arrayList);
}
