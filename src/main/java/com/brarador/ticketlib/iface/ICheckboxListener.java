/*
 * Callback given the data item whose checkbox state changed.
 */
package com.brarador.ticketlib.iface;

public interface ICheckboxListener<T> {
    void onCheckedChanged(T data);
}
