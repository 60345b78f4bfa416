package com.telviren.idg.sdk;

/**
 * Routes a click on the overdraft account detail screen to a handler chosen by action. Codes 0 to
 * 11 are mapped explicitly.
 */
public final class OverdraftClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity activity;
    public OverdraftClickListener(vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override public void onClick(android.view.View v) {
        switch (action) {
            case 0: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onShowMoreClick(activity, v); break;
            case 1: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onAvailableLimitInfoClick(activity, v); break;
            case 2: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBlockadeInfoClick(activity, v); break;
            case 3: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBottomInfoCloseClick(activity, v); break;
            case 4: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBottomInfoDismissClick(activity, v); break;
            case 5: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBackButtonClick(activity, v); break;
            case 6: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onRateDetailClick(activity, v); break;
            case 7: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onCloseAccountClick(activity, v); break;
            case 8: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onChangeDebitAccountClick(activity, v); break;
            case 9: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBottomMessageShowClick(activity, v); break;
            case 10: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBottomMessageCloseClick(activity, v); break;
            case 11: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onBottomMessageDismissClick(activity, v); break;
            // Any code outside 0 to 11 copies the address, so a new code must get its own case
            // before the default.
            default: vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity.onCopyAddressClick(activity, v); break;
        }
    }
}
