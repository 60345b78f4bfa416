/*
 * Turns an OK click on a DialogMessage into a mobile token registration launch through
 * OverDraftOpenReplyListener, choosing the after-prompt or after-error path by the kind supplied
 * at construction.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class ThirdActivityDialogListener implements DialogMessage.DialogMessageListener {
    public final OverDraftOpenReplyListener target;
    public final int kind;

    public ThirdActivityDialogListener(OverDraftOpenReplyListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void okClick() {
        // Kind 0 means after the prompt; every other value is treated as after an error.
        switch (kind) {
            case 0:
                OverDraftOpenReplyListener.launchTokenRegisterAfterPrompt(target);
                break;
            default:
                OverDraftOpenReplyListener.launchTokenRegisterAfterError(target);
                break;
        }
    }
}
