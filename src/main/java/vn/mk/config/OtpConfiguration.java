package vn.mk.config;

/**
 * OTP settings handed to OtpSdk.init(context, tls, encrypt, otp) and read back through
 * OtpSdk.getOtpConfiguration(). The app passes none, so the token keeps its defaults.
 */
public final class OtpConfiguration {
}
