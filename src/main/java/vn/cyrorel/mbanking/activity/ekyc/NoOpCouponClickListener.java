/*
 * Implements IOnItemClick with empty bodies, so both item and tooltip clicks are ignored.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import vn.cyrorel.mbanking.interfaces.IOnItemClick;

class NoOpCouponClickListener implements IOnItemClick {
    public NoOpCouponClickListener() {
    }

    public void onClickItem(int type, int position) {
    }

    public void onClickToolTip(int type, int id) {
    }
}
