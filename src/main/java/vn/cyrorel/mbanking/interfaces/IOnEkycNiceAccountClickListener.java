/*
 * Callback giving the picked position and its account info item.
 */
package vn.cyrorel.mbanking.interfaces;

import vn.cyrorel.mbanking.model.EKYCAcctInfo;

public interface IOnEkycNiceAccountClickListener {
    void itemPick(int position, EKYCAcctInfo item);
}
