package vn.cyrorel.mbanking.activity.overdraft;

/**
 * Owner of the close-account OTP step's dialogs: when the mobile token is not active, OK on the
 * warning opens the mobile-token registration screen of OverDraftCloseAccountActivity.
 */
class OverDraftCloseAccountActivity$2 {
    public final OverDraftCloseAccountActivity activity;

    public OverDraftCloseAccountActivity$2(OverDraftCloseAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Both entry points only forward; which registration path runs is left to
     * OverDraftCloseAccountActivity.
     */
    public static void openMobileTokenRegisterFromFinish(OverDraftCloseAccountActivity$2 owner) {
        owner.activity.openMobileTokenRegister();
    }

    public static void openMobileTokenRegisterFromFinishRetry(OverDraftCloseAccountActivity$2 owner) {
        owner.activity.openMobileTokenRegisterFromFinishRetry();
    }
}
