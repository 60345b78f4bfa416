package vn.cyrorel.mbanking.activity.utility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityIntroFriendBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Refer a friend (home drawer 17). The upper part shows the customer's own referral code (the CIF)
 * and shares it with the app's address; the lower part takes the code of the customer who referred
 * this one (INTRO_FRIEND), which cannot be empty or the customer's own.
 */
public class IntroFriend extends BaseActivity {
    public ActivityIntroFriendBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The customer's own referral code is the CIF, both shown and shared.
        final String myCode = BusinessUtils.getCifCode(this);
        binding.txtCifCode.setText(myCode);
        binding.line1.setText(R.string.intro_friend_line1);
        binding.line2.setText(R.string.intro_friend_line2);
        binding.btnShareCode.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The store address is appended with no separator, so any space or line break before
            // it must come from the string resource.
            share.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.intro_friend_share_text), myCode)
                    + "https://play.google.com/store/apps/details?id=vn.cyrorel.mbanking");
            startActivity(Intent.createChooser(share, getString(R.string.intro_friend_title)));
        });
        // Trimmed before the checks, so a code of spaces counts as empty, and " 123" matches an
        // own code of "123".
        binding.btnCode.setOnClickListener(v -> sendIntroCode(binding.edtCode.getText().toString().trim()));
    }

    public void sendIntroCode(String code) {
        String error = null;
        if (code.isEmpty()) {
            error = getString(R.string.intro_friend_err_empty);
        } else if (code.equals(BusinessUtils.getCifCode(this))) {
            error = getString(R.string.intro_friend_err_own_code);
        }
        if (error != null) {
            new DialogMessage(this, getString(R.string.dialogTitle_warning), error, null).show();
            return;
        }
        IntroFriendWorker worker = new IntroFriendWorker(this);
        worker.setDialogLoading(new DialogLoading(this));
        queryTask = worker;
        // The code is sent as typed after the trim.
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#INTRO_FRIEND|CIF_NO#%s|INTRO_CODE#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), code, BusinessUtils.getToken(this)));
    }

    public class IntroFriendWorker extends QueryAndCheckCodeAsyncTask {

        public IntroFriendWorker(Context context) {
            super(context, "");
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // After success the entry part is hidden, so no second code is sent from this open
            // screen.
            binding.holder2.setVisibility(View.GONE);
            new DialogMessage(IntroFriend.this, getString(R.string.app_name),
                    getString(R.string.intro_friend_success), null).show();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            String desc = message.getValue("ERR_DESC");
            new DialogMessage(IntroFriend.this, getString(R.string.dialogTitle_warning),
                    desc == null || desc.isEmpty() || desc.equals("_NULL_") ? getString(R.string.alert_NoConnect)
                            : Utils.getMessageFromServer(IntroFriend.this, desc), null).show();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            new DialogMessage(IntroFriend.this, getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoWifi), null).show();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.intro_friend_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
