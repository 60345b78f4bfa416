package com.telviren.idg.sdk;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.creditStatement.CreditStatementDetailActivity;
import vn.cyrorel.mbanking.adapter.creditStatement.CreditStatementTimeAdapter;

public final class CreditStatementMonthListener implements CreditStatementTimeAdapter.MonthPickerListener {
    public final CreditStatementDetailActivity activity;

    public final int classId;

    public final ArrayList items;

    public CreditStatementMonthListener(CreditStatementDetailActivity creditStatementDetailActivity, ArrayList arrayList, int i) {
        this.classId = i;
        this.activity = creditStatementDetailActivity;
        this.items = arrayList;
    }

    /**
     * classId 0 forwards the clicked position to onYearSelected, and any other value to
     * onMonthSelected. Both receive the activity and list captured at construction.
     */
    @Override // vn.cyrorel.mbanking.adapter.creditStatement.CreditStatementTimeAdapter.MonthPickerListener
    public final void onClickItem(int i) {
        ArrayList arrayList = this.items;
        CreditStatementDetailActivity creditStatementDetailActivity = this.activity;
        switch (this.classId) {
            case 0:
                CreditStatementDetailActivity.onYearSelected(creditStatementDetailActivity, arrayList, i);
                return;
            default:
                CreditStatementDetailActivity.onMonthSelected(creditStatementDetailActivity, arrayList, i);
                return;
        }
    }
}
