package vn.cyrorel.mbanking.activity.touchid;

import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Settings of the fingerprint login (Home's menu). The switch shows whether it is registered
 * (KEY_REG_TOUCH_ID "1"). Switching it on asks for a finger (DialogTouch), then for the password
 * (DialogRegPassTouchId), which registers the finger with the bank (SET_FINGER_PRINT); a device
 * with no enrolled finger gets DialogNoFinger. Switching it off forgets the registration, so login
 * asks for the password again.
 */
public class RegistrationTouchId extends AppCompatActivity implements IDialogData {
    private ToggleButton chkState;
    /** The bank's yes to the registration (DialogRegPassTouchId) stores KEY_REG_TOUCH_ID "1": the switch shows it at once. */
    private final SharedPreferences.OnSharedPreferenceChangeListener registered = (prefs, key) -> {
        // Changes to other preference keys are ignored.
        if ("KEY_REG_TOUCH_ID".equals(key)) {
            chkState.setChecked("1".equals(Preference.getInstance(this).getString("KEY_REG_TOUCH_ID", "0")));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_touchid);
        chkState = findViewById(R.id.chkState);
        chkState.setOnClickListener(v -> {
            // The toggle has already flipped when the click arrives, so checked means the user
            // switched it on.
            if (chkState.isChecked()) {
                // It goes back to off at once; only a stored "1" turns it on, through the
                // preference listener.
                chkState.setChecked(false);
                register();
            } else {
                // Switching off clears only the stored flag on this device.
                Preference.getInstance(this).setString("KEY_REG_TOUCH_ID", "0");
            }
        });
        // SharedPreferences holds its listeners weakly, so the listener is kept in a field or it
        // could be collected.
        Preference.getInstance(this).mPrefs.registerOnSharedPreferenceChangeListener(registered);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so a preference change never reaches a
        // destroyed activity.
        Preference.getInstance(this).mPrefs.unregisterOnSharedPreferenceChangeListener(registered);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch is re-read on every return; a missing value counts as "0", off.
        chkState.setChecked("1".equals(Preference.getInstance(this).getString("KEY_REG_TOUCH_ID", "0")));
    }

    private void register() {
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        // A device without the fingerprint service gets null here; no service and no enrolled
        // finger both show DialogNoFinger.
        if (fingerprintManager == null || !fingerprintManager.hasEnrolledFingerprints()) {
            new DialogNoFinger(this).show();
            return;
        }
        DialogTouch dialog = new DialogTouch(this, getString(R.string.app_name), getString(R.string.fingerprint_hint), null);
        dialog.setDataInterface(this);
        dialog.show();
    }

    /**
     * The finger was recognised: its id goes with the password to the bank.
     */
    @Override
    public void finish(Bundle bundle) {
        DialogRegPassTouchId dialog = new DialogRegPassTouchId(this);
        // The finger's id arrives under KEY_TOUCH_ID.
        dialog.setIdFinger(bundle.getString("KEY_TOUCH_ID"));
        dialog.show();
    }
}
