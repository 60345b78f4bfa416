/*
 * OK-button listener for the loan product bottom sheet's message dialogs. The action fixed at
 * construction picks the handler: 0 runs onFirstDialogOk, 1 runs onSecondDialogOk and any other
 * value runs onThirdDialogOk.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.loanamount.LoanProductListBottomSheet;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class SheetOkListener implements DialogMessage.DialogMessageListener {
    public final int action;
    public final LoanProductListBottomSheet sheet;

    public SheetOkListener(LoanProductListBottomSheet sheet, int action){
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public void okClick() {
        switch (action) {
            case 0:
                LoanProductListBottomSheet.onFirstDialogOk(sheet);
                break;
            case 1:
                LoanProductListBottomSheet.onSecondDialogOk(sheet);
                break;
            default:
                LoanProductListBottomSheet.onThirdDialogOk(sheet);
                break;
        }
    }
}
