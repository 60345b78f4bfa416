/*
 * Shows the confirmation screen for an auto-billing transfer whose TransferObj arrives as JSON in
 * the intent, then confirms it in stages. The confirm button asks TransferConfirmAutoController to
 * create the transaction. On success, the user's auth method chooses SMS OTP or mobile-token
 * verification, and callApiConfirm posts the resulting code with the create response's reqId and
 * reqTranId. The confirm reply's status either hands success back to the controller, sends the
 * user to Login, or shows an error dialog whose close dismisses it and finishes the activity. A
 * DialogLoading covers each network stage.
 */
package vn.cyrorel.mbanking.activity.autobilling;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.autobilling.TransferConfirmAutoController;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.autoBilling.reponseCreateTran.ResponseCreateTran;
import vn.cyrorel.mbanking.model.autoBilling.requestConfirmTran.RequestConfirmTran;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class TransferConfirmAutoActivity extends BaseActivity {

    private Button btnConfirm;
    private RelativeLayout containerAlert;
    /**
     * Parsed from the FUND_TRANSFER_DATA extra; stays null when the extra is missing or the JSON
     * cannot be parsed, and getTransferObj then returns null.
     */
    private TransferObj mTransferObj;
    private ListView listContent;
    private TransferConfirmAutoController mTransferConfirmAutoController;
    private TextView mTvAccountName;
    private TextView mTvAccountNum;
    private DialogBottomEdittext mOTPConfirmDialog;
    private PrepayDetail prepayDetail;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fundtransfer);
        ActivityUtils.applyOverlay(getWindow());
        // Any failure here, such as absent extras making mBundle null or malformed JSON, is
        // printed and swallowed, so the activity keeps starting with mTransferObj null; an empty
        // string also gives null from Gson.
        try {
            Bundle mBundle = getIntent().getExtras();
            String jsonData = mBundle.getString("FUND_TRANSFER_DATA", "");

            mTransferObj = new Gson().fromJson(jsonData, TransferObj.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views are bound before the controller is constructed, so the accessors at the bottom
        // return real views from then on.
        initControls();
        mTransferConfirmAutoController = new TransferConfirmAutoController(this);

        // Without a parsed transfer the controller's list setup is skipped and the content list
        // stays empty.
        if (mTransferObj != null) mTransferConfirmAutoController.initListData(mTransferObj);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the applyOverlay call made in onCreate.
        ActivityUtils.hideOverlay(getWindow());
        ActivityUtils.preventProcessCasting(this, getSupportFragmentManager());
    }

    private void initControls() {
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        // findViewById only resolves these ids after setContentView, which is why initControls is
        // called after it in onCreate.
        btnConfirm = findViewById(R.id.btn_fund_transfer_confirm);
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountNum = findViewById(R.id.tv_account_num);
        containerAlert = findViewById(R.id.txtAlert);
        listContent = findViewById(R.id.listContent);

        // The click is routed through clickButton, which checks the view id again before doing
        // anything.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(view);
            }
        });

    }

    /**
     * Both the OK click and any other dismissal finish the activity, so the warning cannot be
     * closed while staying on this screen.
     */
    private void showDialogTransWarning(String message) {
        DialogMessage dialog = new DialogMessage(TransferConfirmAutoActivity.this, getResources()
                .getString(R.string.Warning), message, null);
        dialog.setListener(new DialogMessage.DialogMessageListener() {

            @Override
            public void okClick() {
                finish();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    public void clickButton(View v) {
        // Only the confirm button starts the flow; the loading dialog is shown before the create
        // call, and each callback branch below dismisses it before showing anything else.
        if (v.getId() == R.id.btn_fund_transfer_confirm) {
            final DialogLoading loading = new DialogLoading(TransferConfirmAutoActivity.this);
            loading.show();
            mTransferConfirmAutoController.onFundTransfer(new TransferConfirmAutoController.TransferWorkerListener() {
                @Override
                public void onSuccess(ResponseCreateTran response) {
                    final TransferConfirmAutoActivity activity = TransferConfirmAutoActivity.this;
                    // Only methods 4 and 5 are handled; for any other value the loading dialog is
                    // dismissed and a warning closes the screen.
                    int mAuthMethod = BusinessUtils.getAuthMethod(activity);
                    // The challenge code and both ids are read once before branching so the
                    // verification callbacks can capture them as effectively final locals;
                    // getVerifyInfo must be non-null here.
                    final String challengeCode = response.getVerifyInfo().getChallengeCode();
                    final String reqTranId = response.getReqTranId();
                    final String reqId = response.getVerifyInfo().getReqId();

                    switch (mAuthMethod) {
                        case AppConst.AUTH_METHOD_MSMS: // SMS OTP
                            final String phoneNum = BusinessUtils.getMobile(activity);
                            final NewOTPTransVerificationFlow flow =
                                    NewOTPTransVerificationFlow.getInstance(activity);
                            // Loading is dismissed before the OTP flow opens its own UI.
                            loading.dismiss();
                            flow.setPhoneNum(phoneNum);
                            flow.setListener(
                                            new NewOTPTransVerificationFlow.IOTPTransVerificationFlow() {
                                                @Override
                                                public void onOTPConfirmed(String otp) {
                                                    // The OTP dialog is closed before callApiConfirm
                                                    // shows a new loading dialog; the OTP entered
                                                    // becomes the request's otpCode.
                                                    flow.dissmiss();
                                                    callApiConfirm(otp,reqId, reqTranId);

                                                }
                                            })
                                    .onStart();
                            break;
                        case AppConst.AUTH_METHOD_MTOKEN: // Mobile token
                            // Check kich hoat mobile token
                            boolean isMobileTokenActived = SdkNative.getInstance().checkAppActivated();
                            loading.dismiss();
                            // With an inactive token, the warning's OK opens
                            // MobileTokenRegisterActivity without finishing this screen, so the
                            // user comes back here and nothing resumes the confirmation
                            // automatically.
                            if (!isMobileTokenActived) {

                                DialogMessage dialog = new DialogMessage(activity,
                                        activity.getResources()
                                                .getString(R.string.Warning),
                                        activity.getResources().getString(
                                                R.string.mobile_token_inactive_warning
                                        ), null);

                                dialog.setListener(new DialogMessage.DialogMessageListener() {

                                    @Override
                                    public void okClick() {
                                        Intent intent = new Intent(TransferConfirmAutoActivity.this, MobileTokenRegisterActivity.class);
                                        intent.putExtra("POSITION", "INSIDE");
                                        startActivity(intent);
                                    }
                                });

                                dialog.show();
                            } else {
                                // With an active token but a null or empty challenge code, nothing
                                // further happens: loading is already gone and no dialog appears.
                                if (!TextUtils.isEmpty(challengeCode)) {
                                    NewGetSHBTokenFlow.getInstance(activity, "INSIDE")
                                            .setListener(new NewGetSHBTokenFlow.CreateMBTokenFlowListener() {
                                                @Override
                                                public void onFinish(String response) {
                                                    //goi api;
                                                    callApiConfirm(response,reqId, reqTranId);

                                                }
                                            })
                                            .onStart(challengeCode);
                                }
                            }
                            break;
                        default:
                            loading.dismiss();
                            showDialogTransWarning(getString(R.string.ErrorTransfer));
                            break;
                    }
                }

                @Override
                public void onTransferError(String errorCode, String exception) {
                    loading.dismiss();
                    DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(TransferConfirmAutoActivity.this);
                    dialog.setMessage(exception);
                    dialog.setDialogData(() -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.show();

                }
            });
        }
    }

    /**
     * Builds the confirm request from the verification code, the create response's reqId (sent as
     * reqOtpId) and reqTranId, the CIF code as custId and the stored token. It serializes the
     * request with Gson and re-parses it into a JSONObject for the POST.
     */
    private void callApiConfirm(String response, String reqId, String reqTranId) {
        //call api
        DialogLoading dialog = new DialogLoading(this);
        dialog.show();
        String custId = BusinessUtils.getCifCode(this);
        RequestConfirmTran requestConfirmTran = new RequestConfirmTran();
        requestConfirmTran.setChannelId("MOB");
        requestConfirmTran.setCustId(custId);
        requestConfirmTran.setReqTranId(reqTranId);
        requestConfirmTran.setReqOtpId(reqId);
        requestConfirmTran.setOtpCode(response);
        String eb_token = BusinessUtils.getToken(TransferConfirmAutoActivity.this);
        requestConfirmTran.setEbToken(eb_token);
        requestConfirmTran.setChannelId("MOB");
        String gson = new Gson().toJson(requestConfirmTran);
        // A JSONException from re-parsing the Gson output is handled in the catch below with the
        // same failure message as a network error.
        try {
            Networking.callApiPostDateBilling(this,
                    "https://apigw.bank.example/external_nhs_billing/v1/api/tran-auto-reg/confirm-tran-auto",
                    new JSONObject(gson),
                    new IEkyc() {
                        @Override
                        public void onError(VolleyError error) {
                            // The loading dialog from this call is captured by both callbacks and
                            // dismissed before any result dialog is shown.
                            dialog.dismiss();
                            DialogErrorRegisterAuto dialog1 = new DialogErrorRegisterAuto(TransferConfirmAutoActivity.this);
                            dialog1.setMessage(getString(R.string.dialog_update_fail_message));
                            dialog1.setDialogData(() -> {
                                dialog1.dismiss();
                                finish();
                            });
                            dialog1.show();
                        }

                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // A body without a status gets the generic error below.
                            ResponseCreateTran tran = new Gson().fromJson(String.valueOf(jsonObject), ResponseCreateTran.class);
                            dialog.dismiss();
                            // Status is compared as a string: "0" hands success to the controller,
                            // "14" shows the invalid-token message, "30" shows the
                            // confirmation-error text, and anything else shows the generic
                            // transfer error. For example, a reply whose status is "30" shows
                            // forgot_pwd_confirm_error, and closing it finishes the screen.
                            if ("0".equals(tran.getStatus())) {
                                mTransferConfirmAutoController.handleWithSuccess();

                            } else if ("14".equals(tran.getStatus())) {
                                new DialogMessage(TransferConfirmAutoActivity.this, "MyBank",
                                        TransferConfirmAutoActivity.this.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                final Intent intent = new Intent(TransferConfirmAutoActivity.this, Login.class);
                                                // NEW_TASK with CLEAR_TASK empties the current task
                                                // before Login starts, so back cannot return to this
                                                // or any earlier screen.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                TransferConfirmAutoActivity.this.startActivity(intent);
                                                TransferConfirmAutoActivity.this.finish();
                                            }
                                        }).show();
                            } else if ("30".equals(tran.getStatus())) {
                                DialogErrorRegisterAuto dialog1 = new DialogErrorRegisterAuto(TransferConfirmAutoActivity.this);
                                dialog1.setMessage(getString(R.string.forgot_pwd_confirm_error));
                                dialog1.setDialogData(() -> {
                                    dialog1.dismiss();
                                    finish();
                                });
                                dialog1.show();
                            } else {
                                DialogErrorRegisterAuto dialog1 = new DialogErrorRegisterAuto(TransferConfirmAutoActivity.this);
                                dialog1.setMessage(getString(R.string.ErrorTransfer));
                                dialog1.setDialogData(() -> {
                                    dialog1.dismiss();
                                    finish();
                                });
                                dialog1.show();
                            }

                        }
                    });
        } catch (JSONException e) {
            // Mirrors onError: the loading dialog is dismissed and the update-failure message is
            // shown, with close finishing the screen.
            e.printStackTrace();
            dialog.dismiss();
            DialogErrorRegisterAuto dialog1 = new DialogErrorRegisterAuto(TransferConfirmAutoActivity.this);
            dialog1.setMessage(getString(R.string.dialog_update_fail_message));
            dialog1.setDialogData(() -> {
                dialog1.dismiss();
                finish();
            });
            dialog1.show();
        }
    }

    @Override
    public ActionBarMode getMode() {
        // LEFT mode for the action bar; setMode below ignores requests to change it.
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.selectDefaultAct_titleNextActionBar);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        // Back finishes the screen directly, with no confirmation prompt.
        finish();
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.transferConfirmDialog_txtTitle);
    }

    /**
     * These accessors return the views and data set in onCreate; the views are null if called
     * before initControls, and the transfer is null when parsing failed.
     */
    public RelativeLayout getContainerAlert() {
        return containerAlert;
    }

    public ListView getListContent() {
        return listContent;
    }


    public TransferObj getTransferObj() {
        return mTransferObj;
    }

    public DialogBottomEdittext getOTPConfirmDialog() {
        return mOTPConfirmDialog;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
