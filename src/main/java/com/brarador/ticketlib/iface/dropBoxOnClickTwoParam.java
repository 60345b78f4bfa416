/*
 * Click callback passing two TextViews and their PassengerObj.
 */
package com.brarador.ticketlib.iface;

import android.widget.TextView;

import com.brarador.ticketlib.Entity.PassengerObj;

public interface dropBoxOnClickTwoParam {
    void ClickedItem(TextView v, TextView btnKhaiBaoHo, PassengerObj obj);
}
