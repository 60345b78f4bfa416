/*
 * Callback receiving a list of CheckinFlyEntity items through OnSaveImage.
 */
package com.brarador.ticketlib.iface;

import com.brarador.ticketlib.Entity.CheckinFlyEntity;

import java.util.ArrayList;

public interface SaveTicketListener {
    void OnSaveImage(ArrayList<CheckinFlyEntity> data);
}
