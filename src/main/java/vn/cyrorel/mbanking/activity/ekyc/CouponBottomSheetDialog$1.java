package vn.cyrorel.mbanking.activity.ekyc;

import vn.cyrorel.mbanking.interfaces.IOnItemClick;

/**
 * Ignores all callbacks. CouponAdapter tracks the selected position itself, and the dialog reads
 * it from there.
 */
class CouponBottomSheetDialog$1 implements IOnItemClick {
    public CouponBottomSheetDialog$1() {
    }

    public void onClickItem(int type, int position) {
    }

    public void onClickToolTip(int type, int id) {
    }
}
