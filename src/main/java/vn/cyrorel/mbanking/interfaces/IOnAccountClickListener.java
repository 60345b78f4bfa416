/*
 * Callback giving the picked position and its account data item.
 */
package vn.cyrorel.mbanking.interfaces;

import vn.cyrorel.mbanking.model.openNiceAccount.DataNiceAccount;

public interface IOnAccountClickListener {
    void itemPick(int position, DataNiceAccount item);
}
