package vn.cyrorel.mbanking.activity.overdraft;

import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * Sends the OK click to token registration after a prompt (kind 0) or after an error (any other
 * value).
 */
public final class ThirdActivityDialogListener implements DialogMessage.DialogMessageListener {
    public final OverDraftThirdActivity$5 target;
    public final int kind;

    public ThirdActivityDialogListener(OverDraftThirdActivity$5 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void okClick() {
        switch (kind) {
            case 0:
                OverDraftThirdActivity$5.launchTokenRegisterAfterPrompt(target);
                break;
            default:
                OverDraftThirdActivity$5.launchTokenRegisterAfterError(target);
                break;
        }
    }
}
