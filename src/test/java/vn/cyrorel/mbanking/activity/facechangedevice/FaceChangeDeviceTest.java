package vn.cyrorel.mbanking.activity.facechangedevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.zenrador.ekyc.eid.activity.liveness.FaceRobot;
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.activity.qrchange.ActiveCodeActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.flow.TokenRobot;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the face check when the customer activates the app on a new phone. The customer's app is
 * bound to the old phone; ACTIVE_MOB_V2 from this one opens a device change, and the notice
 * (started with the extras the login fragment takes from that reply) checks the face: the selfie
 * the camera takes, encrypted by the liveness screen, goes to face-device, and the activation code
 * screen opens. Also: a customer with no biometrics on file is sent to register them.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceChangeDeviceTest {

    /** The old phone is bound, then this phone asks to activate: the notice with the reply's extras. */
    private static NotificationFaceChangeDeviceActivity changePhone(BankServer bank, String mobile, String password) {
        Preference.getInstance(AppRobot.app()).setString(Preference.KEY_SETTING_LANG, "vi");
        // The first activation and its confirmation use the device id old-phone, binding the
        // customer to it.
        new SHBMessage().Send("CMD#ACTIVE_MOB_V2|MOBILE_NO#" + mobile + "|PWD#" + MD5.toMD5(password) + "|DeviceId#old-phone");
        new SHBMessage().Send("CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#" + mobile + "|MOB_ACTIVE_CODE#" + bank.activeCode(mobile) + "|DeviceId#old-phone");
        // From here the app's device id differs from the bound one.
        Settings.Secure.putString(AppRobot.app().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        SHBMessage reply = new SHBMessage();
        // The same activation sent from this phone; IS_OLD_DEVICE False marks it as a device
        // change.
        reply.putToHash(new SHBMessage().Send("CMD#ACTIVE_MOB_V2|MOBILE_NO#" + mobile + "|PWD#" + MD5.toMD5(password)
                + "|DeviceId#" + AppConst.getDeviceId(AppRobot.app())));
        assertEquals("False", reply.getValue("IS_OLD_DEVICE"));
        // The notice is started with the reply's values under the extra names it reads.
        Intent intent = new Intent(AppRobot.app(), NotificationFaceChangeDeviceActivity.class);
        intent.putExtra("FACE_AUTH_COLLECTED_STATUS", reply.getValue("FaceAuthCollectedStatus"));
        intent.putExtra("CHANGE_DEVICE_TRANS_ID", reply.getValue("ChangeDeviceTransId"));
        intent.putExtra("ONE_TIME_ACCESS_ID", reply.getValue("OneTimeAccessId"));
        // The CIF from the reply is stored where the app keeps the customer's code.
        Preference.getInstance(AppRobot.app()).setString(Preference.KEY_CIF_CODE, reply.getValue("Cif"));
        return TokenRobot.start(NotificationFaceChangeDeviceActivity.class, intent);
    }

    @Test
    public void theFaceOfTheNewPhoneGoesToFaceDeviceAndTheCodeScreenOpens() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            NotificationFaceChangeDeviceActivity notice = changePhone(bank, "0912345678", "Matkhau@1");
            TextView verify = notice.findViewById(R.id.btnVerify);
            // verify_now on the button shows the customer has a face on file; without one it reads
            // add_now.
            assertEquals(AppRobot.string(R.string.verify_now), verify.getText().toString());
            verify.performClick();
            assertEquals(LivenessScaleActivity.class.getName(), AppRobot.nextStarted(notice));

            // The customer's face in front of the new phone's camera: far, then near; the screen takes the still and submits it.
            FaceRobot.open(shadowOf(notice).getNextStartedActivity());
            FaceRobot.lookIntoTheCamera();

            // The face check's reply starts the next screen; only then are face-device and the
            // code screen checked.
            AppRobot.settleUntil(() -> AppRobot.nextStarted(notice) != null);
            assertTrue(bank.commands().contains("api/nologin/face-device"));
            assertEquals(ActiveCodeActivity.class.getName(), AppRobot.nextStarted(notice));
        }
    }

    @Test
    public void withNoBiometricsOnFileTheNoticeOpensTheirRegistration() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            // This customer has no biometrics on file at the bank.
            NotificationFaceChangeDeviceActivity notice = changePhone(bank, "0909000111", "Cuong@123");
            TextView verify = notice.findViewById(R.id.btnVerify);
            assertEquals(AppRobot.string(R.string.add_now), verify.getText().toString());
            verify.performClick();
            assertEquals(AddNewBiometricActivity.class.getName(), AppRobot.nextStarted(notice));
            // Sending the customer to registration also sets the add-biometric flag.
            assertTrue(Preference.getInstance(notice).getBoolean(Preference.KEY_ADD_BIOMETRIC, false));
        }
    }
}
