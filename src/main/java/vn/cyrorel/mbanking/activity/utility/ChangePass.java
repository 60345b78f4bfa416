package vn.cyrorel.mbanking.activity.utility;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityChangePassBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Change of the login password (home drawer 114 and Home's expiry prompt): the old password, the
 * new one twice. The new one must differ from the old, match its retype and pass
 * BusinessUtils.isValidPassword; then CHANGE_PWD sends both as MD5. After the change the expiry
 * date is forgotten, so the prompt does not come back; opened at login (FROM_CHECK_LOGIN) the user
 * goes on to Home.
 */
public class ChangePass extends BaseActivity {
    public ActivityChangePassBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.txtAlert.setVisibility(View.GONE);
        showPasswordWith(binding.showPassOld, binding.edtOldPass);
        showPasswordWith(binding.showPassNew, binding.edtNewPass);
        showPasswordWith(binding.showPassReNew, binding.edtRetypePass);
    }

    /**
     * A checked box shows the entry as plain text. The cursor is put back at the end so typing
     * goes on after the last character.
     */
    private void showPasswordWith(CheckBox checkBox, final EditText editText) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            editText.setSelection(editText.getText().length());
        });
    }

    /**
     * The message of the first rule the entries break, or null when they may be sent.
     */
    public String checkInput(String oldPass, String newPass, String retypePass) {
        // The order decides which message shows when several rules break. For example, old "abc",
        // new "abc" and retype "abd" gives the mismatch message, not the same-password one.
        if (oldPass.isEmpty() || newPass.isEmpty() || retypePass.isEmpty()) {
            return getString(R.string.change_pass_err_empty);
        }
        if (!newPass.equals(retypePass)) {
            return getString(R.string.change_pass_err_not_match);
        }
        // Compared as typed, before hashing.
        if (newPass.equals(oldPass)) {
            return getString(R.string.change_pass_err_same);
        }
        if (!BusinessUtils.isValidPassword(newPass)) {
            return getString(R.string.change_pass_err_invalid);
        }
        return null;
    }

    @Override
    public void onNextClick() {
        String oldPass = binding.edtOldPass.getText().toString();
        String newPass = binding.edtNewPass.getText().toString();
        String retypePass = binding.edtRetypePass.getText().toString();
        String error = checkInput(oldPass, newPass, retypePass);
        if (error != null) {
            binding.txtAlert.setText(error);
            binding.txtAlert.setVisibility(View.VISIBLE);
            return;
        }
        binding.txtAlert.setVisibility(View.GONE);
        // Kept in queryTask, like the requests of the other screens on BaseActivity.
        ChangePassWorker worker = new ChangePassWorker(this, "");
        worker.setDialogLoading(new DialogLoading(this));
        queryTask = worker;
        // Both passwords are sent as their MD5, never as typed; the CIF and token identify the
        // session.
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#CHANGE_PWD|CIF_NO#%s|OLD_PWD#%s|NEW_PWD#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), MD5.toMD5(oldPass), MD5.toMD5(newPass),
                        BusinessUtils.getToken(this)));
    }

    public class ChangePassWorker extends QueryAndCheckCodeAsyncTask {

        public ChangePassWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Forgetting the expiry date keeps Home's expiry prompt from coming back.
            Preference.getInstance(ChangePass.this).setString(Preference.KEY_EXP_PWD_DATE, null);
            new DialogMessage(ChangePass.this, getString(R.string.app_name),
                    getString(R.string.change_pass_success), v -> {
                        // Only when opened from the login check does the user go on to Home;
                        // otherwise closing returns to the screen that opened this one.
                        if (getIntent().getBooleanExtra("FROM_CHECK_LOGIN", false)) {
                            ActivityUtils.nextActivity(ChangePass.this, Home.class);
                        }
                        finish();
                    }).show();
        }

        @Override
        public void handleWithInvalidPass() {
            // The bank refused the old password; the entries stay for another try.
            super.handleWithInvalidPass();
            showError(getString(R.string.change_pass_err_old));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            String desc = message.getValue("ERR_DESC");
            // A missing, empty or "_NULL_" ERR_DESC falls back to the generic no-connection text;
            // any other value goes through Utils.getMessageFromServer.
            showError(desc == null || desc.isEmpty() || desc.equals("_NULL_")
                    ? getString(R.string.alert_NoConnect) : Utils.getMessageFromServer(ChangePass.this, desc));
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // No network and a timeout get different messages: alert_NoWifi here, alert_NoConnect
            // below.
            showError(getString(R.string.alert_NoWifi));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showError(getString(R.string.alert_NoConnect));
        }

        private void showError(String msg) {
            // With no close listener the popup only closes, and the screen stays as it is.
            new DialogMessage(ChangePass.this, getString(R.string.dialogTitle_warning), msg, null).show();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_BUTTONRIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.change_pass_confirm);
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.change_pass_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
