/*
 * Callback for a tapped loyalty account, given the account, the passenger and the
 * VNACheckInInfoAdapter view holder.
 */
package com.brarador.ticketlib.iface;

import com.brarador.ticketlib.Adapter.VNACheckInInfoAdapter;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.LoyaltyAccountEntity;

public interface ItemClick {
    void ClickedItem(LoyaltyAccountEntity item, Passenger mPassenger, VNACheckInInfoAdapter.ViewHolder v);
}
