package vn.cyrorel.mbanking.customview.otppin;

/**
 * Interface definition for a callback to be invoked upon completion of entering the otp.
 */
public interface OnOtpCompletionListener {

    /**
     * Callback used to notify that the otp is complete.
     *
     * @param otpCode Otp entered by the user.
     */
    void onOtpCompleted(String otpCode);
}
