package vn.cyrorel.mbanking.activity.limitadjustment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityLimitAdjustmentStep1Binding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Adjusting the daily transfer limits (drawer 119): the limit inside the bank and the limit to
 * other banks; once the terms are accepted and the OTP given, the new limits are sent.
 */
public class LimitAdjustmentStep1Activity extends BaseActivity {

    public ActivityLimitAdjustmentStep1Binding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLimitAdjustmentStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        binding.txtNext.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back is matched by id and Next by view identity. Both reach here because this activity
        // is their click listener.
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.txtNext) {
            // Both fields are parsed with the VND amount format.
            Double inLimit = BusinessUtils.convertToDouble(binding.edtInTransfer.getText().toString(), "VND");
            Double outLimit = BusinessUtils.convertToDouble(binding.edtOutTransfer.getText().toString(), "VND");
            // An unchecked terms box and a limit of zero or below share one warning.
            if (!binding.cbPolicy.isChecked() || inLimit <= 0 || outLimit <= 0) {
                new DialogMessage(this, getString(R.string.Warning), getString(R.string.register_policy_warning), null).show();
                return;
            }
            NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(this);
            flow.setListener(otp -> {
                // The OTP screen is closed before the request goes out.
                flow.dissmiss();
                send(inLimit, outLimit, otp);
            }).onStart();
        }
    }

    private void send(Double inLimit, Double outLimit, String otp) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The limits go as plain number strings, and TRANPWD carries the OTP.
        String command = String.format("CMD#UPDATE_TRANSFER_LIMIT|CIF_NO#%s|TOKEN#%s|IN_LIMIT#%s|OUT_LIMIT#%s|TRANPWD#%s",
                BusinessUtils.getCifCode(this), BusinessUtils.getToken(this),
                BusinessUtils.convertDoubleToString(inLimit), BusinessUtils.convertDoubleToString(outLimit), otp);
        queryTask = new LimitWorker(this);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, command);
    }

    public class LimitWorker extends QueryAndCheckCodeAsyncTask {
        public LimitWorker(Context context) {
            super(context, "");
        }

        @Override
        public void onPostExecute(String result) {
            // Hidden before super so it is gone whatever handler runs.
            binding.progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
        }

        @Override
        public void handleWithSuccess() {
            // The shown current limits take the entered text only once the server accepts them.
            binding.txtInTransfer.setText(binding.edtInTransfer.getText());
            binding.txtOutTransfer.setText(binding.edtOutTransfer.getText());
            new DialogMessage(LimitAdjustmentStep1Activity.this, getString(R.string.app_name), getString(R.string.limit_adjustment_done), null).show();
        }

        @Override
        public void handleWithErr() {
            // Shows the server's ERR_DESC, passed through Utils.getMessageFromServer.
            new DialogMessage(LimitAdjustmentStep1Activity.this, getString(R.string.Warning), Utils.getMessageFromServer(LimitAdjustmentStep1Activity.this, message.getValue("ERR_DESC")), null).show();
        }

        /** A wrong OTP (ERR_CODE 11) shows the bank's text too. */
        @Override
        public void handleWithInvalidPass() {
            handleWithErr();
        }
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
        return getString(R.string.limit_adjustment_title);
    }
}
