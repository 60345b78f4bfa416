/*
 * Confirms an open, activate, close or set-PIN action on a card, and collects the verification
 * that the action needs before sending a HANDLE_CARD or SET_PIN_CARD request. onCreate resolves
 * mType from a preset 4 or from cardInfo.CanAction, and shows the password field for every type
 * except closing. show() then either starts the OTP or mobile-token flow, whose callbacks feed
 * handleCard, or for closing calls handleCard directly; the OK button instead sends the MD5 of a
 * typed password. HandleCardWorker routes the response on ERR_CODE, flips cardInfo.CanAction after
 * an open or a close, and reports through dataObject.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.ViewHelpers;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogLockUnlockConfirm extends AlertDialog implements View.OnClickListener {
    /**
     * Notified on success with finish(mType) for set-PIN, finish(message) for activation, and
     * finish(null) through clickListener2 after an open or a close; null skips the notification.
     */
    public IDialogDataObject dataObject;
    public CardInfo cardInfo;

    /**
     * Hidden at first and made visible for types 1, 3 and 4; any edit clears the error banner.
     */
    public EditText pwdField;
    /**
     * Sent as CARDNUM for activation and as PIN for set-PIN; the caller must assign it, because
     * this class never writes it.
     */
    public String enterCardNum;

    /**
     * Action code: 1 open, 2 close, 3 activate, 4 set PIN. Callers preset 4 before show();
     * onCreate sets the others from cardInfo.CanAction, and an unmatched CanAction leaves 0.
     */
    public int mType = 0;

    public RelativeLayout errorHolder;


    public DialogLockUnlockConfirm(Context context) {
        super(context);
    }

    public void setDialogDataObject(IDialogDataObject dataObject) {
        this.dataObject = dataObject;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing these window flags lets the dialog's EditText take focus and bring up the soft
        // keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.popup_transfer_confirm);
        this.errorHolder = (RelativeLayout) findViewById(R.id.holderError);

        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText(getContext().getString(R.string.confirm));

        final TextView txtContent = (TextView) findViewById(R.id.txtContent);
        this.pwdField = (EditText) findViewById(R.id.txtPwd);

        TextWatcher tLogin = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Hiding the banner on each change keeps an old error from staying up while the
                // user retypes.
                hideError();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        pwdField.addTextChangedListener(tLogin);

        pwdField.setVisibility(View.GONE);

        LogUtils.LogDebug("cardInfo.CanAction: "+cardInfo.CanAction);

        // Set-PIN is tested first, so a preset 4 wins over whatever CanAction holds.
        if(mType == 4){
            pwdField.setVisibility(View.VISIBLE);

            txtContent.setText(String.format(getContext().getString(R.string.card_service_create_pin),cardInfo.ProductName + " " + cardInfo.CardNoMask));
        }
        else if(cardInfo.CanAction.equals("OPEN_CARD")){
            pwdField.setVisibility(View.VISIBLE);

            txtContent.setText(String.format(getContext().getString(R.string.card_service_txtDialogMoThe),cardInfo.ProductName + " " + cardInfo.CardNoMask));
            mType = 1;
        }
        else if(cardInfo.CanAction.equals("ACT_CARD")){
            pwdField.setVisibility(View.VISIBLE);

            txtContent.setText(String.format(getContext().getString(R.string.card_service_txtDialogKichHoat),cardInfo.ProductName + " " + cardInfo.CardNoMask));
            mType = 3;
        }
        else if(cardInfo.CanAction.equals("CLOSE_CARD")){
            // Closing asks for no password, which matches show() sending the close request with no
            // verification.
            pwdField.setVisibility(View.GONE);

            txtContent.setText(String.format(getContext().getString(R.string.card_service_txtDialogKhoaThe),cardInfo.ProductName + " " + cardInfo.CardNoMask));
            mType = 2;
        }

        Button btnLock = (Button) findViewById(R.id.OK);
        Button btnCancel = (Button) findViewById(R.id.CANCEL);
        btnLock.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Needs onCreate to have run first, since errorHolder is bound there.
     */
    public void setError(String msg) {
        this.errorHolder.setVisibility(View.VISIBLE);
        TextView lblError = (TextView) errorHolder.findViewById(R.id.txtError);
        lblError.setText(msg);
    }

    public void hideError() {
        this.errorHolder.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first display, so mType is already resolved when it is
        // tested below.
        super.show();
        if (mType != 2) {
            checkVerification();
        } else {
            // Closing skips verification and passes an empty request id and password; handleCard
            // then sends _NULL_ as TRANPWD.
            handleCard("", "");
        }
    }

    private void checkVerification() {
        // Only auth methods 4 and 5 are handled here; for any other value the dialog stays open
        // and waits for the OK button.
        final int authMethod = BusinessUtils.getAuthMethod(getContext());
        String cifNo = BusinessUtils.getCifCode(getContext());
        final String token = BusinessUtils.getToken(getContext());
        final String mobile = BusinessUtils.getMobile(getContext());
        switch (authMethod) {
            case 4: // OTP verification
                OTPTransVerificationFlow smsFlow = OTPTransVerificationFlow.getInstance(getContext());
                // The OTP confirmation callback passes the request id and transaction password to
                // handleCard; this dialog is dismissed at once, before the OTP is entered.
                smsFlow.setAutoDismiss(true).setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                    @Override
                    public void onOTPConfirmed(String reqId, String trandPass) {
                        handleCard(reqId, trandPass);
                    }
                }).onStart(cifNo, mobile, token);
                this.dismiss();
                break;
            case 5: // mobile token
                // If the token is not activated, the user is offered registration instead, and no
                // card request is sent.
                if (!SdkNative.getInstance().checkAppActivated()) {
                    this.dismiss();
                    DialogMessage diagMsg = new DialogMessage(getContext(),
                            getContext().getString(R.string.Warning), getContext().getString(R.string.mobile_token_inactive_warning),
                            null);
                    diagMsg.setListener(new DialogMessage.DialogMessageListener() {
                        @Override
                        public void okClick() {
                            Intent startnewAct = new Intent(getContext(), MobileTokenRegisterActivity.class);
                            startnewAct.putExtra("POSITION", "INSIDE");
                            getContext().startActivity(startnewAct);
                        }
                    });
                    diagMsg.show();
                    return;
                }
                // The token flow's onFinish supplies the request id and the OTP, and handleCard
                // sends that OTP as TRANPWD.
                GetSHBTokenFlow.getInstance(getContext(), "INSIDE").showProgressbar(false).setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                    @Override
                    public void onFinish(String reqId, String otp) {
                        handleCard(reqId, otp);
                    }
                }).onStart();
                this.dismiss();
                break;
        }
    }

    /**
     * Builds the command for mType and runs a new HandleCardWorker on the app's shared executor.
     * Example: mType 1, reqId "r1" and password "p" give
     * CMD#HANDLE_CARD|CIF_NO#cif|CARD_NO#card|TRAN_TYPE#OPEN_CARD|TRANPWD#p|TOKEN#token|REQUEST_ID#r1|TYPE_OTP#method.
     */
    private void handleCard(String reqId, String trandPass) {
        try {
            String cifNo = Preference.getInstance(getContext()).getString(Preference.KEY_CIF_CODE);
            String token = Preference.getInstance(getContext()).getString(Preference.KEY_TOKEN);
            // The current auth method is sent as TYPE_OTP even when the password came from the OK
            // button.
            int typeOTP = BusinessUtils.getAuthMethod(getContext());
            HandleCardWorker worker = new HandleCardWorker(getContext(), "");
            switch (mType) {
                case 1: // open card
                    // A failed connectivity check returns before the dismiss below, so the dialog
                    // stays open.
                    boolean isConnected = UiUtils.checkNetworkDisconnect(getContext());
                    if (!isConnected)
                        return;
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#HANDLE_CARD|CIF_NO#%s|CARD_NO#%s|TRAN_TYPE#%s|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                            cifNo, cardInfo.CardNo, "OPEN_CARD", trandPass, token, reqId, typeOTP));
                    break;
                case 2: // close card
                    // Closing skips the connectivity check that the other types make.
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#HANDLE_CARD|CIF_NO#%s|CARD_NO#%s|TRAN_TYPE#%s|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                            cifNo, cardInfo.CardNo, "CLOSE_CARD", "_NULL_", token, reqId, typeOTP));
                    break;
                case 3: // activate card
                    boolean isConnected3 = UiUtils.checkNetworkDisconnect(getContext());
                    if (!isConnected3)
                        return;
                    // Only activation adds a CARDNUM field, taken from enterCardNum.
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#HANDLE_CARD|CIF_NO#%s|CARD_NO#%s|TRAN_TYPE#%s|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s|CARDNUM#%s",
                            cifNo, cardInfo.CardNo, "ACT_CARD", trandPass, token, reqId, typeOTP, enterCardNum));
                    break;
                case 4: // create card pin
                    boolean isConnected4 = UiUtils.checkNetworkDisconnect(getContext());
                    if (!isConnected4)
                        return;

                    // Set-PIN uses its own command, with enterCardNum in PIN and the card number
                    // in CARDMD5; it has no TRAN_TYPE field.
                    String content = String.format("CMD#SET_PIN_CARD|CIF_NO#%s|TOKEN#%s|PIN#%s|CARDMD5#%s|TRANPWD#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                            cifNo, token, enterCardNum, cardInfo.CardNo, trandPass, reqId, typeOTP);
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, content);
                    break;
            }
            // Runs for every mType, including an unmatched one, unless a network check has already
            // returned.
            this.dismiss();
        } catch (Exception ex) {
            // An exception here is only printed, and the dialog stays open.
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.OK:
                String pwdText = pwdField.getText().toString();
                // An invalid password shows the banner and keeps the dialog open; nothing is
                // hashed or sent.
                if (!BusinessUtils.isValidPassword(pwdText)) {
                    setError(getContext().getResources().getString(R.string.transferConfirmDialog_txtInvalidPwd));
                    return;
                }
                // Only the MD5 hash goes to handleCard, which sends it as TRANPWD with an empty
                // request id.
                pwdText = MD5.toMD5(pwdText);

                handleCard("", pwdText);
                break;
            case R.id.CANCEL:
                this.dismiss();
                break;
        }
    }

    /**
     * Runs one request and turns the raw response into dialogs, choosing the branch by ERR_CODE
     * after parsing.
     */
    public class HandleCardWorker extends QueryAsyncTask {

        public DialogLoading loadingDialog;

        public final static int defaultCode = 0;

        public HandleCardWorker(Context context, String message) {
            super(context, message, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is created lazily and shown before the request runs.
            if(loadingDialog==null) loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(String s) {
            super.onPostExecute(s);
            ViewHelpers.printConcatenated("HandleCardWorker.s = ", s, System.out);
            try {
                // Connectivity is checked again after the request; when offline, the response is
                // ignored and a no-connection alert is shown.
                if (!UiUtils.isNetworkAvailable(context)) {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    DialogMessage alert = new DialogMessage(context,
                            context.getResources().getString(
                                    R.string.dialogTitle_warning), context.getResources().getString(
                            R.string.alert_NoConnect), null);
                    alert.show();
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }

            try {

                // A null response just closes the spinner and shows no message.
                if (s == null) {
                    loadingDialog.dismiss();
                    return;
                }

                // Any response containing >9999< shows the generic error before any parsing is
                // tried.
                if(s.contains(">9999<")){
                    DialogMessage dialog = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.Warning),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.ErrorTransfer), null);
                    dialog.show();
                    loadingDialog.dismiss();
                    return;
                }

                // Loads the response's key/value pairs into message, so ERR_CODE and ERR_DESC can
                // be read below.
                this.message.putToHash(s);

                if (this.message.getValue("ERR_CODE").equals("99")) {
                    DialogMessage dialog = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.Warning),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.ErrorTransfer), null);
                    dialog.show();

                    loadingDialog.dismiss();
                    return;
                } else if (this.message.getValue("ERR_CODE").equals("77")) {
                    // The alert's button restarts Login in a cleared task.
                    DialogMessage alert = new DialogMessage(context, "SHB",
                            context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent loginIntent = new Intent(context, Login.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            Context c = DialogLockUnlockConfirm.this.getContext();
                            // Unwraps ContextWrapper layers until it reaches an Activity; if none
                            // is found, the tap does nothing.
                            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                                c = ((ContextWrapper) c).getBaseContext();
                            }
                            Activity activity = c instanceof Activity ? (Activity) c : null;

                            if (activity != null) {
                                activity.startActivity(loginIntent);
                                activity.finish();
                            }
                        }
                    });
                    alert.show();

                    loadingDialog.dismiss();
                    return;
                } else if (this.message.getValue("ERR_CODE").equals("11")) {
                    // This code shows the password-confirmation error text.
                    loadingDialog.dismiss();

                    DialogMessage dialog = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.Warning),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.forgot_pwd_confirm_error), null);
                    dialog.show();

                    return;
                } else if (this.message.getValue("ERR_CODE").equals("00")) {
                    loadingDialog.dismiss();

                    DialogMessage dialogMsg = null;

                    // Set-PIN requests carry no TRAN_TYPE field, which is why mType 4 returns
                    // before tranType is compared.
                    String tranType = HttpUtils.getValueFromRequest(request, "TRAN_TYPE");

                    if (mType == 4) {
                        dismiss();
                        if (dataObject != null) {
                            dataObject.finish(mType);
                        }

                        loadingDialog.dismiss();
                        return;
                    }

                    // After an open, CanAction becomes CLOSE_CARD, so the shared cardInfo offers
                    // the opposite action next time.
                    if (tranType.equals("OPEN_CARD")) {
                        cardInfo.CanAction = "CLOSE_CARD";

                        dialogMsg = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                                DialogLockUnlockConfirm.this.getContext().getString(R.string.change_pass_txtDialogTitle),
                                DialogLockUnlockConfirm.this.getContext().getString(R.string.card_service_txtDialogMoTheXong), null);
                    }

                    // Activation hands the parsed message to dataObject instead of showing a
                    // success dialog.
                    if (tranType.equals("ACT_CARD")) {

                        dismiss();
                        if (dataObject != null) {
                            dataObject.finish(message);
                        }

                        loadingDialog.dismiss();
                        return;
                    }

                    if (tranType.equals("CLOSE_CARD")) {
                        // After a close, CanAction becomes OPEN_CARD, so the card can be reopened
                        // next time.
                        cardInfo.CanAction = "OPEN_CARD";

                        dialogMsg = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                                DialogLockUnlockConfirm.this.getContext().getString(R.string.change_pass_txtDialogTitle),
                                DialogLockUnlockConfirm.this.getContext().getString(R.string.card_service_txtDialogKhoaTheXong), null);
                    }

                    // Tapping the success message calls dataObject.finish(null) through
                    // clickListener2.
                    dialogMsg.clickListener = clickListener2;
                    dialogMsg.show();

                } else {
                    String rawError = this.message.getValue("ERR_DESC");
                    // The server text is used only when splitting on '$' gives at least two
                    // non-empty leading parts. Example: "A$B" shows the server text; "A" gives one
                    // part and "$B" an empty first part, so both fall back to the generic error.
                    String[] error = rawError.split("\\$");
                    if (error.length > 1) {
                        // the server message is used only when its first two '$'-separated parts are non-empty
                        String msgEn = null;
                        if (error[0] != null && error[0].length() > 0) {
                            msgEn = error[0];
                        }

                        String msgVi = null;
                        if (error[1] != null && error[1].length() > 0) {
                            msgVi = error[1];
                        }

                        if (msgEn != null && msgVi != null) {
                            DialogMessage dialog = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                                    DialogLockUnlockConfirm.this.getContext().getString(R.string.Warning),
                                    Utils.getMessageFromServer(DialogLockUnlockConfirm.this.getContext(), rawError), null);
                            dialog.show();

                            loadingDialog.dismiss();
                            return;
                        }
                    }
                    DialogMessage dialog = new DialogMessage(DialogLockUnlockConfirm.this.getContext(),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.Warning),
                            DialogLockUnlockConfirm.this.getContext().getString(R.string.ErrorTransfer), null);
                    dialog.show();

                    loadingDialog.dismiss();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            // This last dismiss covers the paths that fall through, such as the open and close
            // success dialogs.
            try {
                loadingDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Passes null, so an open or close success reports no result data, unlike set-PIN and
     * activation.
     */
    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (dataObject != null)
                dataObject.finish(null);

        }
    };

}
