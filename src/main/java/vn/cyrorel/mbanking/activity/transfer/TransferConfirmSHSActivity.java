/*
 * Runs the confirmation screen of a SHS transfer, from showing its details to sending the final
 * confirm request. onCreate decodes the transfer passed as JSON in the intent and lets
 * TransferConfirmSHSController fill the list. The confirm button asks the controller to create the
 * transfer, and CreateTransferSHSListener handles the reply. That listener stores the reply in
 * responseTransferSHS and drives either an OTP flow or the token path, optionally behind a face
 * check; each successful path ends in callApiConfirm, whose reply goes to
 * ConfirmTransferSHSListener. The static methods at the end let those package classes reach this
 * activity's private state.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogAddBiometric;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.StatusAction;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.BIOMETRIC_TYPE;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.transfer.TransferConfirmSHSController;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.shs.requestConfirmTransferSHS.RequestConfirmTransferSHS;
import vn.cyrorel.mbanking.model.shs.responseCreateTransferSHS.ResponseCreateTransferSHS;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class TransferConfirmSHSActivity extends BaseActivity {

    private TransferObj mTransferObj;
    private TransferConfirmSHSController mTransferConfirmSHSController;

    private Button btnConfirm;
    private TextView mTvAccountName, mTvAccountNum;
    private RelativeLayout containerAlert;
    private ListView listContent;
    private DialogBottomEdittext mOTPConfirmDialog;
    private ResponseCreateTransferSHS responseTransferSHS;
    private PrepayDetail prepayDetail;

    /*
    ! ANCHOR: Init
    * */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fundtransfer);
        ActivityUtils.applyOverlay(getWindow());

        // transfer data
        try {
            // If there are no extras, getExtras() returns null and this throws; an absent key
            // yields an empty string that Gson maps to null. In both cases mTransferObj stays
            // null.
            String mTransferData = getIntent().getExtras().getString("FUND_TRANSFER_DATA", "");
            mTransferObj = new Gson().fromJson(mTransferData, TransferObj.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views are bound before the controller is built, so the getters below return the views
        // rather than null once the controller is in place.
        initControls();

        mTransferConfirmSHSController = new TransferConfirmSHSController(this);
        // With no parsed transfer the list is not filled, but the confirm button is still wired.
        if(mTransferObj != null)
            mTransferConfirmSHSController.initListData(mTransferObj);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideOverlay(getWindow());
        ActivityUtils.preventProcessCasting(this, getSupportFragmentManager());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    private void initControls(){
        // nextIcon is inherited from BaseActivity and is set to the confirm icon.
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        btnConfirm = findViewById(R.id.btn_fund_transfer_confirm);
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountNum = findViewById(R.id.tv_account_num);
        containerAlert = findViewById(R.id.txtAlert);
        listContent = findViewById(R.id.listContent);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(v);
            }
        });
    }

    private void showDialogTransWarning(String alertMsg) {

        // Every way of closing this warning, the OK button or any dismissal, finishes the
        // activity.
        DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.Warning), alertMsg, null);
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

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.selectDefaultAct_titleNextActionBar);
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.transferConfirmDialog_txtTitle);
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

    /*
    ! ANCHOR: Action
    * */
    public void clickButton(View v){
        if (v.getId() == R.id.btn_fund_transfer_confirm) {
            // Each tap gets a fresh loading dialog, which is passed to CreateTransferSHSListener;
            // the listener dismisses it on both success and error.
            DialogLoading dialogLoading = new DialogLoading(this);
            dialogLoading.show();
            mTransferConfirmSHSController.onFundTransfer(new CreateTransferSHSListener(this, dialogLoading));
        }
    }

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

    private boolean keyBiometric() {
        // True only when the saved biometric flag is the name of UNMATCH or FALSE. A flag that was
        // never saved reads as empty and gives false, which lets the face check proceed.
        String result = Preference.getInstance(this).getString(Preference.KEY_BIOMETRIC_ADDED, "");
        return TextUtils.equals(result, BIOMETRIC_TYPE.UNMATCH.name()) || TextUtils.equals(result, BIOMETRIC_TYPE.FALSE.name());
    }

    private void showAddNowBiometricDialog() {
        new DialogAddBiometric(TransferConfirmSHSActivity.this, getSupportFragmentManager(), StatusAction.CONFIRM.name()).showDialog();
    }

    private void faceAuthenticationInApp(final DialogLoading dialogLoading) {
        // The SDK callback supplies its own activity and liveness result. The verification request
        // id comes from the stored create-transfer reply, so responseTransferSHS must already be
        // set.
        FptSdkManager.INSTANCE.faceAuthenticationFPTSDK(this, (activity, livenessSDKResponse) -> apiFaceAuthInApp(activity, livenessSDKResponse, responseTransferSHS.getVerifyInfo().getReqId(), dialogLoading));
    }

    private void getTokenCode() {
        // Reads the challenge code from the stored reply; the token flow starts with it, and the
        // token it yields goes straight to callApiConfirm.
        final String challengeCode = responseTransferSHS.getVerifyInfo().getChallengeCode();
        NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                .setListener(token -> callApiConfirm(token))
                .onStart(challengeCode);
    }

    private void callApiConfirm(final String token) {
        // The transfer request id, the verification request id and the message id all come from
        // the create-transfer reply, which ties this confirmation to that transfer.
        String strReqId = responseTransferSHS.getReqId();
        String strOtpId = responseTransferSHS.getVerifyInfo().getReqId();
        String msgId = responseTransferSHS.getMessageId();
        AppConst.logEventWithUserId(TransferConfirmSHSActivity.this, "g7q79p");
        // This loading dialog belongs to ConfirmTransferSHSListener, which dismisses it in both of
        // its callbacks. The catch below dismisses it directly because no request is sent.
        DialogLoading dialogLoading = new DialogLoading(TransferConfirmSHSActivity.this);
        dialogLoading.show();
        RequestConfirmTransferSHS requestConfirmTransferSHS = new RequestConfirmTransferSHS();
        // The same field carries either an SMS OTP or a mobile-token code, depending on which path
        // called this method.
        requestConfirmTransferSHS.setOtpCode(token);
        requestConfirmTransferSHS.setReqTranId(strReqId);
        requestConfirmTransferSHS.setReqOtpId(strOtpId);
        requestConfirmTransferSHS.setChannelId("MOB");
        requestConfirmTransferSHS.setCustId(BusinessUtils.getCifCode(TransferConfirmSHSActivity.this));
        requestConfirmTransferSHS.setEbToken(BusinessUtils.getToken(TransferConfirmSHSActivity.this));
        requestConfirmTransferSHS.setMessageId(msgId);

        Gson gson = new Gson();
        // The request model is serialised with Gson and re-parsed into a JSONObject for the
        // networking call; a JSONException from that parse lands in the catch.
        String jsonData = gson.toJson(requestConfirmTransferSHS);
        try {
            Networking.callApiPostDateBilling(TransferConfirmSHSActivity.this,
                    "https://apigw.bank.example/external_nhs_billing/v1/api/shs-stock/confirmTransferShs",
                    new JSONObject(jsonData), new ConfirmTransferSHSListener(TransferConfirmSHSActivity.this, dialogLoading));
        } catch (JSONException e) {
            e.printStackTrace();
            dialogLoading.dismiss();
            DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(TransferConfirmSHSActivity.this);
            dialog.setMessage(getString(R.string.dialog_update_fail_message));
            // Action type 2 takes the default branch of TransferDialogListener, which casts the
            // owner to this activity, then dismisses the dialog and finishes.
            dialog.setDialogData(new TransferDialogListener(TransferConfirmSHSActivity.this, dialog, 2));
            dialog.show();
        }
    }

    private void dismissAndFinish(DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        finish();
    }

    private void apiFaceAuthInApp(final AppCompatActivity activity, final LivenessSDKResponse livenessSDKResponse, String strReqId, final DialogLoading dialogLoading) {
        // Only success is handled here: it starts the token flow, so a passed face check leads to
        // a token prompt before the confirm call.
        FptSdkManager.INSTANCE.apiFaceAuthenticationInApp(activity, livenessSDKResponse, strReqId, new FptSdkManager.OnFaceAuthListener() {
            @Override
            public void onSuccess() {
                getTokenCode();
            }
        }, "IN", null, null, null, null);
    }

    // Accessors used by the listener classes of this package
    public static void dismissErrorAndFinish(TransferConfirmSHSActivity activity, DialogErrorRegisterAuto dialog) {
        activity.dismissAndFinish(dialog);
    }

    public static ResponseCreateTransferSHS getResponseTransferSHS(TransferConfirmSHSActivity activity) {
        return activity.responseTransferSHS;
    }

    public static void setResponseTransferSHS(TransferConfirmSHSActivity activity, ResponseCreateTransferSHS responseTransferSHS) {
        // Must run before getTokenCode, faceAuthenticationInApp or callApiConfirm, because all
        // three dereference the stored reply.
        activity.responseTransferSHS = responseTransferSHS;
    }

    public static void confirmWithOtp(TransferConfirmSHSActivity activity, String otp) {
        // Entry point for the OTP path; the code is sent exactly as a token would be.
        activity.callApiConfirm(otp);
    }

    public static boolean isBiometricUnmatched(TransferConfirmSHSActivity activity) {
        // Exposes keyBiometric so CreateTransferSHSListener can choose between the add-biometric
        // dialog and the face check.
        return activity.keyBiometric();
    }

    public static void showAddBiometricDialog(TransferConfirmSHSActivity activity) {
        activity.showAddNowBiometricDialog();
    }

    public static void faceAuthenticate(TransferConfirmSHSActivity activity, DialogLoading dialogLoading) {
        activity.faceAuthenticationInApp(dialogLoading);
    }

    public static void startTokenCodeFlow(TransferConfirmSHSActivity activity) {
        activity.getTokenCode();
    }

    public static void callFaceAuthApi(TransferConfirmSHSActivity activity, AppCompatActivity sdkActivity, LivenessSDKResponse livenessSDKResponse,
            String strReqId, DialogLoading dialogLoading) {
        // Same as the private face-auth call, except the caller chooses the SDK activity and
        // request id instead of taking them from the stored reply.
        activity.apiFaceAuthInApp(sdkActivity, livenessSDKResponse, strReqId, dialogLoading);
    }

    public static TransferConfirmSHSController getTransferConfirmController(TransferConfirmSHSActivity activity) {
        // ConfirmTransferSHSListener uses this to hand a successful confirmation to the
        // controller.
        return activity.mTransferConfirmSHSController;
    }
}
