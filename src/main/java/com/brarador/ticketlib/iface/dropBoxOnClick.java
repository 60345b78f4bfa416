/*
 * Callback given the tapped dropdown; UpdatePassportInfoActivity uses it to request countries.
 */
package com.brarador.ticketlib.iface;

import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;

public interface dropBoxOnClick {
    void ClickedItem(VMB20ThongTinDropBox dropBox);
}
