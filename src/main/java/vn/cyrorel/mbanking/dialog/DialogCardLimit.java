/*
 * Shows a card's new limit values for confirmation and sends them to the server as one
 * SET_LIMIT_CREDIT_CARD command. The caller fills the card, limit, type and current fields before
 * the dialog is created, because onCreate formats them and the request reads them again. Showing
 * the dialog runs checkVerification. Auth method 4 or 5 closes the dialog and starts an OTP or
 * mobile token flow, whose callback reaches updateCardLimitHandle; any other method leaves it open
 * for a password entered through OK. LimitSettingWorker sends the command and then opens the
 * invoice screen or shows an alert.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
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

import com.telviren.idg.sdk.fj;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * The fields are public and nothing here fills them, so every card and limit value must be
 * assigned before show().
 */
public class DialogCardLimit extends AlertDialog implements View.OnClickListener {
    public Context mContext;
    public DialogLoading loadingDialog;

    public EditText passwordField;
    public RelativeLayout errorHolder;

    public String cardNoMask;
    public String cardNo;
    /**
     * The limit fields hold decimal strings, and all but limitChiTieuQuocTe go through
     * Double.parseDouble twice. In onCreate a null or non-numeric value throws out of onCreate; in
     * updateCardLimitHandle the exception is caught.
     */
    public String limitRutTienNgay;
    public String limitChiTieuNgay;
    public String limitChiTieuOnline;
    public String limitChiTieuThang;
    /**
     * onCreate calls isEmpty on this value, so it must not be null; it is sent as
     * DAILY_OVERSER_POS_LIMIT with no number formatting.
     */
    public String limitChiTieuQuocTe;

    /**
     * Type values are copied verbatim into the matching *_TYPE keys; typeChiTieuQuocTe starts as
     * an empty string, so unless assigned it is sent empty.
     */
    public String typeRutTienNgay;
    public String typeChiTieuNgay;
    public String typeChiTieuOnline;
    public String typeChiTieuThang;
    public String typeChiTieuQuocTe = "";

    /**
     * Current values are sent unchanged under the *_CURRENT keys and are never shown or parsed.
     */
    public String currentRutTienNgay;
    public String currentChiTieuNgay;
    public String currentChiTieuOnline;
    public String currentChiTieuThang;


    public DialogCardLimit(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A loading dialog is created only when the caller has not supplied one; the same instance
        // becomes LimitSettingWorker's loading indicator.
        if (loadingDialog == null)
            loadingDialog = new DialogLoading(getContext());

        // Clearing these window flags lets the password field take focus and bring up the soft
        // keyboard inside the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.popup_card_limit);

        TextView txtContent = (TextView) findViewById(R.id.txtContent);

        TextView txtContent2 = (TextView) findViewById(R.id.txtContent2);

        TextView txtContent3 = (TextView) findViewById(R.id.txtContent3);

        TextView txtContent4 = (TextView) findViewById(R.id.txtContent4);

        TextView txtContent5 = (TextView) findViewById(R.id.txtContent5);

        TextView txtContent7 = (TextView) findViewById(R.id.txtContent7);

        passwordField = (EditText) findViewById(R.id.txtPwd);
        errorHolder = (RelativeLayout) findViewById(R.id.holderError);

        passwordField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any edit to the password hides the invalid-password row that setError shows.
            public void afterTextChanged(Editable s) {
                hideError();
            }
        });

        // Each amount line is a label plus the limit parsed to double and formatted as VND, e.g.
        // limitRutTienNgay "5000000" becomes 5000000.0 before formatBalance.
        txtContent.setText(String.format("%s %s", getContext().getString(R.string.card_service_txtCaiDatHanMuc), cardNoMask));
        txtContent2.setText(String.format("%s %s", getContext().getString(R.string.card_service_txtHMRutTienNgay), BusinessUtils.formatBalance(Double.parseDouble(limitRutTienNgay), "VND")));
        txtContent3.setText(String.format("%s %s", getContext().getString(R.string.card_service_txtHMChiTieuNgay), BusinessUtils.formatBalance(Double.parseDouble(limitChiTieuNgay), "VND")));
        txtContent4.setText(String.format("%s %s", getContext().getString(R.string.card_service_txtHMChiTieuOnline), BusinessUtils.formatBalance(Double.parseDouble(limitChiTieuOnline), "VND")));
        String strValue;
        // The overseas line is only an on/off label: an empty string or "0" shows the off text,
        // and any other value, such as "1" or an amount, shows the on text.
        if (!limitChiTieuQuocTe.isEmpty() && !limitChiTieuQuocTe.equals("0")){
            strValue = getContext().getString(R.string.card_chitieuquocte_on);
        }else {
            strValue = getContext().getString(R.string.card_chitieuquocte_off);
        }
        txtContent7.setText(String.format("%s %s", getContext().getString(R.string.card_service_txtChiTieuQuocTe), strValue));
        txtContent5.setText(String.format("%s %s", getContext().getString(R.string.card_service_han_muc_chi_tieu_thang), BusinessUtils.formatBalance(Double.parseDouble(limitChiTieuThang), "VND")));

        Button btnOK = (Button) findViewById(R.id.OK);
        Button btnCancel = (Button) findViewById(R.id.CANCEL);

        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    public void setError(String message) {
        errorHolder.setVisibility(View.VISIBLE);
        ((TextView) errorHolder.findViewById(R.id.txtError)).setText(message);
    }

    public void hideError() {
        errorHolder.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // super.show() runs first, so onCreate has built the views and parsed the limits before
        // verification may dismiss the dialog again.
        super.show();
        checkVerification();
    }

    /**
     * The switch has no default, so for any auth method other than 4 or 5 the dialog stays visible
     * and the user confirms with a password through onClick.
     */
    private void checkVerification() {
        int authMethod = BusinessUtils.getAuthMethod(getContext());
        String cifCode = BusinessUtils.getCifCode(getContext());
        String session = BusinessUtils.getToken(getContext());
        String mobileNo = BusinessUtils.getMobile(getContext());
        switch (authMethod) {
            case 4:
                // On the OTP path, the callback calls updateCardLimit with the flow's requestId as
                // REQUEST_ID and the entered OTP as TRANPWD.
                OTPTransVerificationFlow.getInstance(getContext())
                        .setAutoDismiss(true)
                        .setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                            @Override
                            public void onOTPConfirmed(String requestId, String otpValue) {
                                updateCardLimit(DialogCardLimit.this, requestId, otpValue);
                            }
                        })
                        .onStart(cifCode, mobileNo, session);

                // The dialog is dismissed right after the flow starts, but the anonymous listener
                // keeps a reference to it, so its fields are still readable when the OTP arrives.
                dismiss();
                break;
            case 5:
                // When SdkNative reports the app is not activated, no request is made; instead a
                // warning appears whose OK opens MobileTokenRegisterActivity with POSITION set to
                // INSIDE.
                if (!SdkNative.getInstance().checkAppActivated()) {
                    dismiss();
                    DialogMessage dlg = new DialogMessage(getContext(), getContext().getString(R.string.Warning),
                            getContext().getString(R.string.mobile_token_inactive_warning), null);
                    dlg.setListener(new DialogMessage.DialogMessageListener() {
                        @Override
                        public void okClick() {
                            Intent intent = new Intent(mContext, MobileTokenRegisterActivity.class);
                            intent.putExtra("POSITION", "INSIDE");
                            mContext.startActivity(intent);
                        }
                    });
                    dlg.show();
                } else {
                    // The token flow's tokenId and authValue become REQUEST_ID and TRANPWD, and
                    // this flow's own progress bar is turned off.
                    GetSHBTokenFlow.getInstance(getContext(), "INSIDE")
                            .showProgressbar(false)
                            .setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                                @Override
                                public void onFinish(String tokenId, String authValue) {
                                    updateCardLimit(DialogCardLimit.this, tokenId, authValue);
                                }
                            }).onStart();
                }

                dismiss();
                break;
        }
    }

    public static void updateCardLimit(DialogCardLimit dlg, String tokenId, String authValue) {
        dlg.updateCardLimitHandle(tokenId, authValue);
    }

    /**
     * Builds pipe-separated KEY#value pairs; from onClick, tokenId is empty and authValue is the
     * password hash. Amounts use %.0f, so no decimals are sent: "2000000" gives 2000000 rather
     * than 2000000.0, and "1500000.5" rounds half up to 1500001. TYPE_OTP carries the stored auth
     * method number.
     */
    private void updateCardLimitHandle(String tokenId, String authValue) {
        try {
            String cifCode = BusinessUtils.getCifCode(getContext());
            String session = BusinessUtils.getToken(getContext());
            int authMethod = BusinessUtils.getAuthMethod(getContext());
            String    cmd = "CMD#SET_LIMIT_CREDIT_CARD" +
                              "|CIF_NO#"      		+    cifCode +
                              "|CARD_NO#"      		+    cardNo +
                              "|ECOMMERCE_LIMIT#"      		+    String.format("%.0f", Double.parseDouble(limitChiTieuOnline))+
                              "|ECOMMERCE_TYPE#"             +    typeChiTieuOnline+
                              "|PURCHASE_DAILY_LIMIT#"          +    String.format("%.0f", Double.parseDouble(limitChiTieuNgay))+
                              "|PURCHASE_DAILY_TYPE#"              +    typeChiTieuNgay+
                              "|CASH_DAILY_LIMIT#"         +    String.format("%.0f", Double.parseDouble(limitRutTienNgay))+
                               "|CASH_DAILY_TYPE#"         +    typeRutTienNgay+
                               "|TOKEN#"         +    session +
                               "|TRANPWD#"   +    authValue +
                              "|PURCHASE_MONTHLY_LIMIT#"	+    String.format("%.0f", Double.parseDouble(limitChiTieuThang))+
                              "|PURCHASE_MONTHLY_TYPE#"          +    typeChiTieuThang +
            		          "|ECOMMERCE_CURRENT#"          +    currentChiTieuOnline +
                              "|PURCHASE_DAILY_CURRENT#"          +    currentChiTieuNgay +
                              "|CASH_DAILY_CURRENT#"          +    currentRutTienNgay +
                              "|PURCHASE_MONTHLY_CURRENT#"          +    currentChiTieuThang +
                            "|DAILY_OVERSER_POS_LIMIT#"          +    limitChiTieuQuocTe +
                            "|DAILY_OVERSER_POS_TYPE#"          +    typeChiTieuQuocTe +
                              "|REQUEST_ID#"      		+    tokenId +
                              "|TYPE_OTP#"      		+    authMethod;

            // The worker runs on the application's shared pool. Because it is an inner class, its
            // result handlers still read this dialog's limit fields after the dismiss below.
            LimitSettingWorker worker = new LimitSettingWorker(mContext, "");
            worker.setDialogLoading(loadingDialog);
            worker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[] {cmd});

            dismiss();
        } catch (Exception ex) {
            // Any failure, such as a parse error on a limit field, is only printed: no request is
            // sent and the dialog stays open.
            ex.printStackTrace();
        }
    }

    /**
     * Each outcome override calls the superclass handler first, then opens the follow-up screen or
     * shows an alert.
     */
    public class LimitSettingWorker extends QueryAndCheckCodeAsyncTask {

        public LimitSettingWorker(Context context, String strName) {
            super(context, strName);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // The invoice screen gets transaction type 0, the four limits as their original
            // strings, the overseas value, and TRANID and TRAN_DATE from the reply; type and
            // current values are not passed.
            Bundle bd = new Bundle();
            bd.putInt("KEY_TRANSTYPE", 0);

            bd.putString("KEY_HANMUC_RUTTIENNGAY", limitRutTienNgay);
            bd.putString("KEY_HANMUC_CHITIEUNGAY", limitChiTieuNgay);
            bd.putString("KEY_HANMUC_CHITIEUONLINE", limitChiTieuOnline);
            bd.putString("KEY_HANMUC_CHITIEUTHANG", limitChiTieuThang);
            bd.putString("KEY_OVERSEAS", limitChiTieuQuocTe);

            bd.putString("KEY_TRAN_ID", message.getValue("TRANID"));
            bd.putString("KEY_TRAN_DATE", message.getValue("TRAN_DATE"));

            ActivityUtils.nextActivity(DialogCardLimit.this.getContext(), InvoiceCard.class, bd);
        }

        /**
         * Generic errors and client timeouts share the ErrorTransfer text; server timeouts and an
         * invalid password each get their own message.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showAlert(context.getString(R.string.Warning), DialogCardLimit.this.getContext().getString(R.string.ErrorTransfer));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(context.getString(R.string.Warning), DialogCardLimit.this.getContext().getString(R.string.ErrorTransfer));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(context.getString(R.string.Warning), DialogCardLimit.this.getContext().getString(R.string.ErrorTimeoutServer));
        }

        @Override
        public void handleWithInvalidPass() {
            super.handleWithInvalidPass();
            showAlert(context.getString(R.string.Warning), DialogCardLimit.this.getContext().getString(R.string.forgot_pwd_confirm_error));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A password that passes isValidPassword is hashed with MD5 and sent with an empty
            // request id; otherwise the error row appears and the dialog stays open for another
            // try.
            case R.id.OK: {
                String password = fj.k(passwordField);
                if (BusinessUtils.isValidPassword(password)) {
                    updateCardLimitHandle("", MD5.toMD5(password));
                } else {
                    setError(getContext().getResources().getString(R.string.transferConfirmDialog_txtInvalidPwd));
                }
            }
            break;
            case R.id.CANCEL:
                dismiss();
                break;
        }
    }
}
