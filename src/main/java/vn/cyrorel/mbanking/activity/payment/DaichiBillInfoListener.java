/*
 * Implements DaichiBillingHandle.QueryDaichiBillInfoListener; onSuccess ignores the message and
 * throws a NullPointerException through throw null.
 */
package vn.cyrorel.mbanking.activity.payment;

import vn.cyrorel.mbanking.handler.DaichiBillingHandle;
import vn.cyrorel.mbanking.model.SHBMessage;

class DaichiBillInfoListener implements DaichiBillingHandle.QueryDaichiBillInfoListener {

    @Override
    public void onSuccess(SHBMessage message) {
        int code = BillingAddStep2Type3.ZERO_CODE;
        throw null;
    }
}
