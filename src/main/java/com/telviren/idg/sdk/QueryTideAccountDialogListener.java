package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.query.QueryTideAccount;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class QueryTideAccountDialogListener implements DialogMessage.DialogMessageListener {
    public final QueryTideAccount account;
    public final int kind;

    public QueryTideAccountDialogListener(QueryTideAccount queryTideAccount, int i) {
        this.kind = i;
        this.account = queryTideAccount;
    }

    /**
     * Every kind only calls getClass() on account, so okClick throws NullPointerException when
     * account is null.
     */
    @Override // vn.cyrorel.mbanking.dialog.DialogMessage.DialogMessageListener
    public final void okClick() {
        switch (this.kind) {
            case 0:
                this.account.getClass();
                return;
            case 1:
                this.account.getClass();
                return;
            default:
                this.account.getClass();
                return;
        }
    }
}
