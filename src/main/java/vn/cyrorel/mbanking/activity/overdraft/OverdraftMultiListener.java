/*
 * Acts both as a DialogMessage OK listener and as a rate-time item listener. OK clicks open token
 * registration through ChangeDebitAccountReplyListener, with the path chosen by kind, while item
 * presses pass the chosen position on to OverdraftRateDetailActivity.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import vn.cyrorel.mbanking.adapter.overdraft.OdRateTimeAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class OverdraftMultiListener implements DialogMessage.DialogMessageListener, OdRateTimeAdapter.OdRateListener {
    public final Object target;
    public final int kind;

    public OverdraftMultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void okClick() {
        // Kind 0 uses the on-fail path; every other value uses the normal path.
        switch (kind) {
            case 0:
                ChangeDebitAccountReplyListener.openMobileTokenRegisterOnFail((ChangeDebitAccountReplyListener) target);
                break;
            default:
                ChangeDebitAccountReplyListener.openMobileTokenRegister((ChangeDebitAccountReplyListener) target);
                break;
        }
    }

    @Override
    public final void onPressItem(int position) {
        // Kind is not consulted here, so for item presses the target must be the rate detail
        // activity, whatever kind was given.
        final OverdraftRateDetailActivity t = (OverdraftRateDetailActivity) target;
        vn.cyrorel.mbanking.activity.overdraft.OverdraftRateDetailActivity.onRateTimeSelected(t, position);
    }
}
