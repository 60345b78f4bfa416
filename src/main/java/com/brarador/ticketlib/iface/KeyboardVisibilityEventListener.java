/*
 * Callback told whether the keyboard became visible or hidden.
 */
package com.brarador.ticketlib.iface;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean visible);
}
