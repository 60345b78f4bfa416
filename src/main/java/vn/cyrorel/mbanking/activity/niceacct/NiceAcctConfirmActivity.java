/*
 * Shows the details of the account chosen on the previous screen, taken from the launching intent,
 * and then asks the user to authenticate the registration by SMS OTP or by mobile token. Both
 * authentication paths build the same pipe-delimited REGIST_ACCT_NICE command from the intent
 * extras and the credentials that the flow returns. Each path runs that command through the inner
 * RegisterNiceAcctWorker on the application's shared executor. While a request runs, the progress
 * bar is shown and the window ignores touches until onPostExecute clears that flag. The worker's
 * reply then decides between an error dialog, a return to login, or opening
 * NiceAcctCompleteActivity with the reply fields.
 */
package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class NiceAcctConfirmActivity extends BaseActivity {
    private TextView tvAccountNumber;
    private TextView tvFee;
    private TextView tvChargeAccount;
    private TextView tvRemark;
    private TextView tvRefer;
    private Button btnConfirm;
    private ProgressBar progressBar;
    /**
     * Account read from the KEY_OBJECT_ACCT extra, used to build the command, and passed on
     * unchanged to the completion screen.
     */
    private EKYCAcctInfo ekycAcctInfo;
    /**
     * Source account that is charged, sent as SRC_ACCT; it is also forwarded to the completion
     * screen along with remark, jwtToken and referID.
     */
    private String chargeAcct;
    private String remark;
    private String jwtToken;
    private String referID;
    /**
     * Blocks a second tap while the click handler runs; each handled branch sets it back to true
     * as soon as its flow has been started, not when the request finishes.
     */
    private boolean isClick = true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nice_account_confirm);

        btnConfirm = findViewById(R.id.btnConfirm);
        progressBar = findViewById(R.id.progressBar);
        tvAccountNumber = findViewById(R.id.tvAccountNumber);
        tvFee = findViewById(R.id.tvFee);
        tvChargeAccount = findViewById(R.id.tvChargeAccount);
        tvRemark = findViewById(R.id.tvRemark);
        tvRefer = findViewById(R.id.tvRefer);


        // With no extras at all, the string fields stay null and ekycAcctInfo stays null, so the
        // display step below is skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ekycAcctInfo = (EKYCAcctInfo) getIntent().getSerializableExtra("KEY_OBJECT_ACCT");
            // The "" default means a missing key gives an empty string rather than null.
            chargeAcct = bundle.getString("KEY_NUMBER_ACCT","");
            remark = bundle.getString("KEY_REMARK","");
            jwtToken = bundle.getString("KEY_JWT_TOKEN","");
            referID = bundle.getString("KEY_REFER_ID","");

        }

        // Fields are filled only when the account object arrived; otherwise the views keep their
        // layout text.
        if (ekycAcctInfo != null) {
            tvAccountNumber.setText(ekycAcctInfo.getAccountNo());
            DecimalFormat formatter = new DecimalFormat("#,###");
            // The pattern "#,###" groups thousands with the locale's separator and drops any
            // fraction; where that separator is a dot, the replace makes it a comma, so 1500000
            // shows as "1,500,000 VND".
            String strAmount = formatter.format(ekycAcctInfo.getDiscountAmount()).replace(".",",") + " VND";
            tvFee.setText(strAmount);
            tvChargeAccount.setText(chargeAcct);

            tvRemark.setText(remark);
            tvRefer.setText(referID);

        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isClick){
                    return;
                }
                isClick = false;
                final NiceAcctConfirmActivity activity = NiceAcctConfirmActivity.this;
                // The stored authentication method picks the branch; any value other than the two
                // handled constants matches no case, so nothing is started and isClick is not
                // reset.
                final int TYPE_AUTHEN = BusinessUtils.getAuthMethod(activity);
                final String CIF_CODE = BusinessUtils.getCifCode(activity);
                final String TOKEN = BusinessUtils.getToken(activity);
                final String phoneNum = BusinessUtils.getMobile(activity);
                switch (TYPE_AUTHEN) {
                    case AppConst.AUTH_METHOD_MSMS: {
                        // The OTP flow calls onOTPConfirmed with the request id and the
                        // transaction password that go into the command.
                        final OTPTransVerificationFlow instance = OTPTransVerificationFlow.getInstance(activity);
                        instance.setPhoneNum(phoneNum);
                        instance.setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {

                            @Override
                            public void onOTPConfirmed(String requestId, String tranpwd) {
                                // The OTP dialog is dismissed before the network check, so a lost
                                // connection leaves only the warning dialog on screen and sends
                                // nothing.
                                instance.dissmiss();
                                if (!UiUtils.isNetworkAvailable(activity)) {
                                    new DialogMessage(activity, getResources().getString(R.string.dialogTitle_warning),
                                            activity.getString(R.string.error_lost_internet), null).show();
                                } else {
                                    progressBar.setVisibility(View.VISIBLE);
                                    // Touches are blocked while the request is in flight;
                                    // onPostExecute clears this flag on every outcome.
                                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    // Fields are "KEY#value" pairs joined by "|"; AMOUNT is the
                                    // discounted amount and TYPE_OTP carries the numeric
                                    // authentication method.
                                    String api = String.format("CMD#REGIST_ACCT_NICE|CIF_NO#%s|TOKEN#%s|ACCOUNT_NO#%s|JWTOKEN#%s|AMOUNT#%s|SRC_ACCT#%s|TRANPWD#%s|REQUEST_ID#%s|TYPE_OTP#%s|REFERRER_ID#%s",
                                            CIF_CODE,
                                            TOKEN,
                                            ekycAcctInfo.getAccountNo(),
                                            jwtToken,
                                            ekycAcctInfo.getDiscountAmount(),
                                            chargeAcct, tranpwd, requestId, TYPE_AUTHEN, referID);
                                    // The command string is the single parameter that
                                    // doInBackground receives.
                                    new RegisterNiceAcctWorker(activity, "").executeOnExecutor(SHBApplication.getInstance().gPool, api);
                                }
                            }
                        }).onStart(CIF_CODE, phoneNum, TOKEN);
                        // Reached right after onStart returns, so the button is usable again while
                        // the OTP dialog is still open.
                        isClick = true;
                        break;
                    }
                    case AppConst.AUTH_METHOD_MTOKEN: {
                        // If the token SDK is not activated, the user is offered token
                        // registration instead of authentication.
                        if (!SdkNative.getInstance().checkAppActivated()) {
                            DialogMessage dialogMessage = new DialogMessage(activity, getResources().getString(R.string.Warning), getResources().getString(R.string.mobile_token_inactive_warning), null);
                            dialogMessage.setListener(new DialogMessage.DialogMessageListener() {
                                @Override
                                public void okClick() {
                                    Intent intent = new Intent(activity, MobileTokenRegisterActivity.class);
                                    // MobileTokenRegisterActivity receives "INSIDE" as its
                                    // POSITION extra, the same value passed to the token flow
                                    // below.
                                    intent.putExtra("POSITION","INSIDE");
                                   activity.startActivity(intent);
                                }
                            });
                            dialogMessage.show();
                        } else {
                            // The token flow calls onFinish with the request id and transaction
                            // password, which go through the same network check and command as the
                            // OTP branch.
                            GetSHBTokenFlow.getInstance(activity,"INSIDE").setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                                @Override
                                public void onFinish(String requestId, String tranpwd) {
                                    if (!UiUtils.isNetworkAvailable(activity)) {
                                        new DialogMessage(activity, getResources().getString(R.string.dialogTitle_warning),
                                                activity.getString(R.string.error_lost_internet), null).show();
                                    } else {
                                        progressBar.setVisibility(View.VISIBLE);
                                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        String api = String.format("CMD#REGIST_ACCT_NICE|CIF_NO#%s|TOKEN#%s|ACCOUNT_NO#%s|JWTOKEN#%s|AMOUNT#%s|SRC_ACCT#%s|TRANPWD#%s|REQUEST_ID#%s|TYPE_OTP#%s|REFERRER_ID#%s",
                                                CIF_CODE,
                                                TOKEN,
                                                ekycAcctInfo.getAccountNo(),
                                                jwtToken,
                                                "" + ekycAcctInfo.getDiscountAmount(),
                                                chargeAcct, tranpwd, requestId, TYPE_AUTHEN, referID);
                                        new RegisterNiceAcctWorker(activity, "").executeOnExecutor(SHBApplication.getInstance().gPool, api);
                                    }
                                }
                            }).setTransType("REGISTER_ACC_NICE").onStart();
                        }
                        isClick = true;
                        break;
                    }
                }

            }
        });
    }

    @Override
    public ActionBarMode getMode() {
        // Left-button action bar; its back action finishes this screen.
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.confirmTransaction);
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


    /**
     * Inner class, so the reply handling can read this activity's fields and views directly.
     */
    public class RegisterNiceAcctWorker extends QueryAsyncTask {

        public RegisterNiceAcctWorker(Context ocx, String result) {
            super(ocx, result, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... uri) {
            // Sending is delegated wholly to QueryAsyncTask; uri[0] is the command built in the
            // click handler.
            return super.doInBackground(uri);
        }

        @Override
        public final void onPostExecute(Object result2) {
            final NiceAcctConfirmActivity activity = NiceAcctConfirmActivity.this;
            // The result is expected to be the reply text as a String.
            String returnedStr = (String) result2;
            super.onPostExecute(returnedStr);
            // Loads the reply into the inherited message so the ERR_CODE, ERR_DESC and record keys
            // below can be looked up.
            message.putToHash(returnedStr);
            // Progress is hidden and touches restored before any branch, so every outcome leaves
            // the screen usable.
            progressBar.setVisibility(View.GONE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // Branches are checked in order: no network, missing ERR_CODE, code 77, any code other
            // than "0000" or "00", and finally success.
            if (!UiUtils.isNetworkAvailable(this.context)) {
                new DialogMessage(this.context, getResources().getString(R.string.dialogTitle_warning), activity.getString(R.string.error_lost_internet), null).show();
            } else if (!message.isHasKey("ERR_CODE")) {
                // A reply without ERR_CODE shows a generic error, and the dialog's button closes
                // this screen.
                new DialogMessage(this.context, getResources().getString(R.string.dialogTitle_warning), activity.getString(R.string.mobile_voucher_trans_error),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                }).show();
            } else if (message.getValue("ERR_CODE").equals("77")) {
                // For ERR_CODE 77, the button opens Login with NEW_TASK and CLEAR_TASK, which
                // empties the back stack before this screen finishes.
                new DialogMessage(this.context, "SHB", this.context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goLoginScreen = new Intent(activity, Login.class);
                        goLoginScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(goLoginScreen);
                        activity.finish();
                    }
                }).show();
            } else if (!message.getValue("ERR_CODE").equals("0000") && !message.getValue("ERR_CODE").equals("00")) {
                // Reached for any ERR_CODE other than "0000" and "00".
                String lang = BusinessUtils.getLanguage(activity);
                // ERR_DESC carries two language variants split by "$": "Loi$Error" shows "Loi" for
                // "vi" and "Error" for other languages; text with no "$" yields one part, which is
                // shown as is.
                String[] errDesc = message.getValue("ERR_DESC").split("\\$");
                String errCode = getResources().getString(R.string.mobile_voucher_trans_error);
                if (errDesc.length > 1) {
                    if (lang.equalsIgnoreCase("vi")) errCode = errDesc[0];
                    else errCode = errDesc[1];
                } else {
                    errCode = errDesc[0];
                }
                // Only the part of ERR_CODE before any "$" is compared; when it is 11, the server
                // text is replaced by the access-code message.
                if (message.getValue("ERR_CODE").split("\\$")[0].equalsIgnoreCase("11")) {
                    errCode = getResources().getString(R.string.mobile_token_err_access_code_incorect);
                }
                // The empty click listener only closes the dialog, leaving the user on this screen
                // to try again.
                new DialogMessage(this.context, getResources().getString(R.string.Warning), errCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            } else {
                //success case response
                String refNo = message.getValueForRecord("REF_NO", 0, 0);
                // Like REF_NO above, each reply value is read with record arguments 0, 0.
                String coreDt = message.getValueForRecord("CORE_DT", 0, 0);
                String acctNo = message.getValueForRecord("ACCOUNT_NO", 0, 0);
                String cusName = message.getValueForRecord("CUST_NAME", 0, 0);
                // The completion screen gets the same extras this screen received, plus the
                // reference number, core date and customer name from the reply.
                Intent goNiceAcctComplete = new Intent(activity, NiceAcctCompleteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_NUMBER_ACCT", chargeAcct);
                bundle.putString("KEY_REMARK", remark);
                bundle.putString("KEY_REFER_ID", referID);
                bundle.putString("KEY_REF_NO", refNo);
                bundle.putString("KEY_JWT_TOKEN", jwtToken);
                bundle.putString("KEY_CORE_DT", coreDt);
                bundle.putString("KEY_CUSTOMER_NAME", cusName);
                goNiceAcctComplete.putExtra("KEY_OBJECT_ACCT", ekycAcctInfo);
                goNiceAcctComplete.putExtras(bundle);
                // This activity is not finished here, so it stays in the back stack under the
                // completion screen.
                activity.startActivity(goNiceAcctComplete);
            }
        }


    }

}
