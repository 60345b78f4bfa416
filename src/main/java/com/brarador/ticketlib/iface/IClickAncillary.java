/*
 * Click callback with position, payload and an Enums.ANCILLARY value.
 */
package com.brarador.ticketlib.iface;

import com.brarador.ticketlib.Utils.Enums;

public interface IClickAncillary {
    void Clicked(int pos, Object object, Enums.ANCILLARY item);
}
