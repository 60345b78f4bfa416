package vn.cyrorel.mbanking.activity.overdraft;

/**
 * Owner of the close-account OTP step's dialogs: when the mobile token is not active, OK on the
 * warning opens the mobile-token registration screen of OverDraftCloseAccountActivity.
 */
class CloseAccountTokenWarningHandler {
    public final OverDraftCloseAccountActivity activity;

    public CloseAccountTokenWarningHandler(OverDraftCloseAccountActivity activity) {
        this.activity = activity;
    }

    public static void openMobileTokenRegisterFromFinish(CloseAccountTokenWarningHandler owner) {
        owner.activity.openMobileTokenRegister();
    }

    public static void openMobileTokenRegisterFromFinishRetry(CloseAccountTokenWarningHandler owner) {
        owner.activity.openMobileTokenRegisterFromFinishRetry();
    }
}
