/*
 * Callback for a RecyclerView item click, given the adapter, holder and position.
 */
package com.brarador.ticketlib.iface;

import androidx.recyclerview.widget.RecyclerView;

public interface BaseAdapterListener {
    public void onItemClicked(RecyclerView.Adapter adapter, RecyclerView.ViewHolder v, int position);
}
