/*
 * Item-tap callback with view, position and a string key.
 */
package com.brarador.ticketlib.iface;

import android.view.View;

public interface OnClickItemRoundtrip {
    void OnClickedItemRecycle(View v, int pos, String key);
}
