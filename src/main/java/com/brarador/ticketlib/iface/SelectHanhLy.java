/*
 * Five click callbacks, each given the clicked view and row position. Four of them also receive an
 * Enums.CHIEU or Enums.NGUOI value.
 */
package com.brarador.ticketlib.iface;

import android.view.View;

import com.brarador.ticketlib.Utils.Enums;

public interface SelectHanhLy {
    void OnCliClickedHanhly(View v, Enums.CHIEU item, int position);
    void OnClickedNguoibook(View v, int position, Enums.NGUOI luatTuoichild);
    void OnClickedTypeFlight(View v, int position);
    void OnClickedDate(View v, int position, Enums.NGUOI type);
    void OnClickedSuatAn(View v, int position, Enums.CHIEU type);
}
