package com.telviren.idg.sdk;

/**
 * Routes a click to one of several static handlers chosen by the action code given at
 * construction. Any code outside 0 to 11 falls through to the default handler, so a mistyped code
 * still does something.
 */
public final class ViewClickRouter implements android.view.View.OnClickListener {
    public final int action;
    public ViewClickRouter(int action) { this.action = action; }
    @Override public void onClick(android.view.View v) {
        // The action value is fixed when the listener is built, so one instance always calls the
        // same handler.
        switch (action) {
            case 0: vn.cyrorel.mbanking.activity.Login.onMaintainClick(v); break;
            case 1: vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager.onViewClick(v); break;
            case 2: vn.cyrorel.mbanking.activity.creditregister.CreditRegisterDetailActivity.noOpClick(v); break;
            case 3: vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity.ignoreLoanPendingClick(v); break;
            case 4: vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity.ignoreClick(v); break;
            case 5: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onIdleClick(v); break;
            case 6: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onNoopClick(v); break;
            case 7: vn.cyrorel.mbanking.activity.qrchange.ActiveCodeActivity.onMaintainDialogClick(v); break;
            case 8: vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity.onErrorDialogDismiss(v); break;
            case 9: vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity.onTimeoutDialogDismiss(v); break;
            case 10: vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity.onCreateQrErrorDialogDismiss(v); break;
            case 11: vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity.onNoConnectionDialogDismiss(v); break;
            default: vn.cyrorel.mbanking.dialog.overdraft.OdSelectRateTimeDialog.onViewClick(v); break;
        }
    }
}
