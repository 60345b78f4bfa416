package com.telviren.idg.sdk;

/**
 * Click listener for the debit registration edit screen. Action 0 is the next button; any other
 * value opens the account selector.
 */
public final class DebitRegisterClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterV2EditActivity activity;
    public DebitRegisterClickListener(vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterV2EditActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        switch (action) {
            case 0: vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterV2EditActivity.onNextButtonClick(activity, v); break;
            default: vn.cyrorel.mbanking.activity.creditregister.v2.DebitRegisterV2EditActivity.onAccountSelectorClick(activity, v); break;
        }
    }
}
