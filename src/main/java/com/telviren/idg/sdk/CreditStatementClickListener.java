package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.creditStatement.CreditStatementDetailActivity;

/**
 * One listener type for five buttons on the statement screen, chosen by mode.
 */
public final class CreditStatementClickListener implements View.OnClickListener {
    public final int mode;
    public final CreditStatementDetailActivity activity;

    public CreditStatementClickListener(CreditStatementDetailActivity creditStatementDetailActivity, int i) {
        this.mode = i;
        this.activity = creditStatementDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CreditStatementDetailActivity creditStatementDetailActivity = this.activity;
        switch (this.mode) {
            case 0:
                CreditStatementDetailActivity.goBack(creditStatementDetailActivity, view);
                break;
            case 1:
                CreditStatementDetailActivity.toggleYearPicker(creditStatementDetailActivity, view);
                break;
            case 2:
                CreditStatementDetailActivity.toggleMonthPicker(creditStatementDetailActivity, view);
                break;
            case 3:
                CreditStatementDetailActivity.openPayOffPayment(creditStatementDetailActivity, view);
                break;
            // Mode 4 and any unknown mode both show all statements.
            default:
                CreditStatementDetailActivity.showAllStatements(creditStatementDetailActivity, view);
                break;
        }
    }
}
