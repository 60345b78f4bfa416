/*
 * Callback for a recycler item tap, given its view and position.
 */
package com.brarador.ticketlib.iface;

import android.view.View;

public interface OnClickItemRecycle {
    void OnClickedItem(View v, int pos);
}
