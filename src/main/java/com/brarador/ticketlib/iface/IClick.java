/*
 * Click callback carrying an item position and an untyped payload object.
 */
package com.brarador.ticketlib.iface;

public interface IClick {
    void Click(int pos, Object object);
}
