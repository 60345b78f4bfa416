/*
 * Click callback passing the tapped TextView and its PassengerObj.
 */
package com.brarador.ticketlib.iface;

import android.widget.TextView;

import com.brarador.ticketlib.Entity.PassengerObj;

public interface TvItemClick {
    void Click(TextView tv, PassengerObj obj);
}
