/*
 * Serves as one listener object for three callback interfaces, with the action code fixed at
 * construction choosing which screen and static helper each callback reaches. target and data are
 * held as Object and cast only when a callback fires. A wrong pairing of action, target and data
 * therefore shows up as a ClassCastException at click time, not at construction.
 */
package vn.cyrorel.mbanking.activity.autobilling;

import java.util.ArrayList;

import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;

public final class DialogActionDispatcher implements
        vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess.DialogRegisterAutoListener,
        vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto.DialogRegisterAutoListener,
        vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView.OnOptionsSelectListener {
    /**
     * clickClose uses 0, 3 and 4, and every other value falls to the TransferConfirmAutoActivity
     * branch; onOptionsSelect uses 2, and every other value is treated as EditDateAutoBill. Action
     * 2 therefore also reaches clickClose's default branch.
     */
    public final int action;
    public final Object target;
    public final Object data;

    public DialogActionDispatcher(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    /**
     * DialogRegisterAutoListener.clickClose
     * → dispatches the close click to the owning screen by action
     * */
    public final void clickClose() {
        switch (action) {
            case 0:
                ChooseDateRegisterReplyHandler.dismissSuccessDialog((ChooseDateRegisterReplyHandler) target,
                        (DialogRegisterAutoSuccess) data);
                break;
            case 3:
                ChooseDateBilling.dismissErrorAndFinish((ChooseDateBilling) target,
                        (vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto) data);
                break;
            case 4:
                EditDateAutoBill.dismissErrorAndFinish((EditDateAutoBill) target,
                        (vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto) data);
                break;

            // Reached by any action other than 0, 3 or 4: data is dismissed as an error dialog and
            // target is finished, so both casts must hold for such actions.
            default:
                ((DialogErrorRegisterAuto) data).dismiss();
                ((TransferConfirmAutoActivity) target).finish();
        }
    }

    @Override
    /**
     * MyOptionsPickerView.OnOptionsSelectListener.onOptionsSelect
     * → forwards the picked options to ChooseDateBilling or EditDateAutoBill
     * */
    public final void onOptionsSelect(int options1, int options2, int options3) {
        switch (action) {
            case 2:
                ChooseDateBilling.onDateSelected((ChooseDateBilling) target,
                        (java.util.ArrayList) data, options1, options2, options3);
                break;
            // Any action other than 2 lands here, so target must be an EditDateAutoBill and data a
            // list.
            default:
                EditDateAutoBill.onDatePicked(
                        (EditDateAutoBill) target,
                        (ArrayList) data,
                        options1, options2, options3);
        }
    }
}
