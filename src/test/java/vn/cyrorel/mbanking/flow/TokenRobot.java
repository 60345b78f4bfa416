package vn.cyrorel.mbanking.flow;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;
import vn.mk.token.sdk.SdkNative;

/**
 * What the Smart OTP, transaction-authentication and eKYC tests share: starting a screen the app
 * opens, and a soft token activated for a customer the way the token register flow leaves it.
 */
public final class TokenRobot {
    /**
     * The PIN activateToken sets. SmartOtpTest's activeToken uses the same digits.
     */
    public static final String PIN = "246813";

    private TokenRobot() {
    }

    /** Starts the screen the app started with this intent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The token server activates the SMS code GET_ACTIVATION_CODE sent, the PIN is set, ACTIVE_OTP_DONE tells the bank. */
    public static void activateToken(BankServer bank, String mobile) {
        // GET_ACTIVATION_CODE makes the bank issue the code that activeCode returns below.
        new SHBMessage().Send("CMD#GET_ACTIVATION_CODE|CIF_NO#|TOKEN#|OPTION#NOTCHANGE|POSITION#OUTSIDE|MOBILE_NO#" + mobile + "|PWD#");
        // Existing tokens are removed first, so doActive leaves a single token.
        SdkNative.getInstance().deleteAllExistingTokens();
        SdkNative.getInstance().doActive("5200" + bank.activeCode(mobile), "TOKEN_NULL", "1",
                "https://tokenprd.bank.example/keypass.wsmobile/");
        // The PIN is set only after activation.
        SdkNative.getInstance().setPin(PIN);
        new SHBMessage().Send("CMD#ACTIVE_OTP_DONE|MOBILE#" + mobile);
        // The auth method is saved as 5, the way the register flow leaves it.
        Preference.getInstance(AppRobot.app()).setInt(Preference.KEY_AUTH_METHOD, 5);
    }
}
