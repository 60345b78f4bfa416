package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.CompositeListener;

import kotlin.Unit;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.databinding.ActivityNiceAcctBinding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Choosing a nice (vanity) account number (drawer 200): the number typed is taken to the
 * preparation screen, which shows its fee and the terms.
 */
public class NiceAcctActivity extends BaseActivity {

    public ActivityNiceAcctBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNiceAcctBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        binding.btnContinue.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.btnContinue) {
            String number = binding.edtNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)) {
                DialogMessage dialog = new DialogMessage(this, getString(R.string.Warning), getString(R.string.nice_acct_message), null);
                dialog.setListener(new CompositeListener(0));
                dialog.show();
                return;
            }
            EKYCAcctInfo info = new EKYCAcctInfo();
            info.setAccountNo(number);
            info.setCurrencyCode("VND");
            info.setCurrencyName("VND");
            Intent intent = new Intent(this, PrepareNiceAcctActivity.class);
            intent.putExtra("KEY_OBJECT_ACCT", info);
            intent.putExtra("KEY_JWT_TOKEN", "");
            startActivity(intent);
        }
    }

    /**
     * OK of the warning: the user stays on the form.
     */
    public static void doNothing() {
    }

    /**
     * Opens the screen that registers a new biometric method.
     */
    public static Unit launchAddBiometric(NiceAcctActivity activity) {
        activity.startActivity(AddNewBiometricActivity.intent(activity, null, null));
        return Unit.INSTANCE;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.open_nice_acct);
    }

    /**
     * Closes the screen it was made for.
     */
    public static final class FinishHostCallback {
        public final android.app.Activity host;

        public FinishHostCallback(android.app.Activity host) {
            this.host = host;
        }

        public static Unit finishHost(FinishHostCallback callback) {
            callback.host.finish();
            return Unit.INSTANCE;
        }
    }
}
