/*
 * Callback for a list view item tap, given its position.
 */
package com.brarador.ticketlib.iface;

public interface OnClickItemListview {
    void OnclickedItem(int pos);
}
