/*
 * Confirms a credit card payment whose details arrive as JSON in the CARD_PAYMENT_DATA intent
 * extra. On confirm it collects a credential according to the user's auth method and submits the
 * payment through CardPaymentConfirmController.creditCardPayment. onCreate builds the controller
 * with this activity, parses the payment, binds the views, and only then calls initData. The
 * confirm button drives onClick, which takes one of three credential paths: an OTP verification
 * flow, a password dialog, or a mobile token flow. Each path passes the same payment fields plus
 * its own credential values and the auth method, and shows payment errors in its own UI. Public
 * getters expose the parsed payment and two views to code that holds this activity.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.transfer.CardPaymentConfirmController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.CardPaymentObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;

public class CardPaymentConfirmActivity extends BaseActivity {

    private TextView mTvAccountName;
    private TextView mTvAccountNum;
    /**
     * Kept as a field so the payment error callback can put its warning on the same dialog that
     * collected the password.
     */
    private DialogBottomEdittext mOTPConfirmDialog;
    /**
     * Filled from the intent extra in onCreate and left null if parsing throws; every confirm path
     * reads its fields.
     */
    private CardPaymentObj mCardPaymentObj;
    private RelativeLayout containerAlert;
    private ListView listContent;
    private CardPaymentConfirmController mCardPaymentConfirmController;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_card_payment);
        // The controller receives this activity before any views are bound. Its initData runs only
        // after initControls, so the views that the getters return are already set.
        mCardPaymentConfirmController = new CardPaymentConfirmController(this);
        try {
            // A missing key yields the empty-string default. If there are no extras at all,
            // getExtras() returns null, the call throws, and the catch below handles it.
            String cardPaymentStr = getIntent().getExtras().getString("CARD_PAYMENT_DATA", "");
            mCardPaymentObj = new Gson().fromJson(cardPaymentStr, CardPaymentObj.class);
        } catch (Exception ex) {
            // The error is only printed, and onCreate carries on to bind views and load data.
            ex.printStackTrace();
        }
        initControls();
        mCardPaymentConfirmController.initData();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    private void initControls() {
        // nextIcon comes from BaseActivity and gets the confirm image for this screen.
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        // Events
        findViewById(R.id.btn_card_payment_confirm).setOnClickListener(this);
        // Init Views
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountNum = findViewById(R.id.tv_account_num);
        containerAlert = findViewById(R.id.txtAlert);
        listContent = findViewById(R.id.listContent);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, then this activity handles its own confirm button.
        super.onClick(v);

        if (v.getId() == R.id.btn_card_payment_confirm) {
            // Read once per click and captured as final, so every callback sends the same method,
            // as a string, with the payment.
            final int authMethod = BusinessUtils.getAuthMethod(this);
            switch (authMethod) {
                // SMS OTP path: the flow gets the phone number and a listener, then starts with
                // the CIF, mobile number and token. When the OTP is confirmed, its identifier and
                // encrypted OTP go to the controller as the credential pair.
                case AppConst.AUTH_METHOD_MSMS:
                    String cifCode = BusinessUtils.getCifCode(this);
                    final String token = BusinessUtils.getToken(this);
                    String mobile = BusinessUtils.getMobile(this);

                    final OTPTransVerificationFlow instance = OTPTransVerificationFlow.getInstance(CardPaymentConfirmActivity.this);
                    instance.setPhoneNum(mobile);
                    instance.setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                        @Override
                        public void onOTPConfirmed(String iden, String cryptedOtp) {
                            mCardPaymentConfirmController.creditCardPayment(mCardPaymentObj.getAccountNo(),
                                    mCardPaymentObj.getCardHolderName(),
                                    mCardPaymentObj.getFromAccountNo(),
                                    mCardPaymentObj.getSoTien(),
                                    mCardPaymentObj.getDesc(),
                                    cryptedOtp,
                                    iden,
                                    String.valueOf(authMethod),
                                    new CardPaymentConfirmController.CardPaymentListener() {
                                        @Override
                                        public void onPaymentError(String errorCode, String errDesc) {
                                            // Payment errors are shown as a warning inside the
                                            // same OTP flow rather than in a separate dialog.
                                            if (instance != null) {
                                                instance.setWarningMsg(errDesc);
                                            }
                                        }
                                    });
                        }
                    }).onStart(cifCode, mobile, token);
                    break;
                // Auth methods 1 and 2 share one password dialog. The entered text is MD5-hashed
                // before it is sent, and the identifier argument is empty.
                case 1:
                case 2:
                    mOTPConfirmDialog = DialogBottomEdittext.getInstance(CardPaymentConfirmActivity.this);
                    mOTPConfirmDialog.setTitle(getResources().getString(R.string.transferConfirmDialog_txtTitle))
                            .setHint(getResources().getString(R.string.transfer_hint_password))
                            .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            .setListener(new DialogBottomEdittext.BottomEdtListener() {
                                @Override
                                public void onAccepted(String cryptedOtp) {
                                    mCardPaymentConfirmController.creditCardPayment(mCardPaymentObj.getAccountNo(),
                                            mCardPaymentObj.getCardHolderName(),
                                            mCardPaymentObj.getFromAccountNo(),
                                            mCardPaymentObj.getSoTien(),
                                            mCardPaymentObj.getDesc(),
                                            MD5.toMD5(cryptedOtp),
                                            "",
                                            String.valueOf(authMethod),
                                            new CardPaymentConfirmController.CardPaymentListener() {
                                                @Override
                                                public void onPaymentError(String errorCode, String errDesc) {
                                                    // The error text appears on the open password dialog
                                                    // held in mOTPConfirmDialog.
                                                    mOTPConfirmDialog.setWarning(errDesc);
                                                }
                                            });
                                }
                            })
                            .show();
                    break;
                // Mobile token path: if SdkNative reports the app is not activated, a warning
                // dialog offers registration. Otherwise GetSHBTokenFlow produces a PIN and a
                // token.
                case AppConst.AUTH_METHOD_MTOKEN:
                    if (!SdkNative.getInstance().checkAppActivated()) {
                        DialogMessage message = new DialogMessage(CardPaymentConfirmActivity.this,
                                getResources().getString(R.string.Warning),
                                getResources().getString(R.string.mobile_token_inactive_warning),
                                null);
                        message.setListener(
                                new DialogMessage.DialogMessageListener() {
                                    @Override
                                    public void okClick() {
                                        Intent intent = new Intent(CardPaymentConfirmActivity.this, MobileTokenRegisterActivity.class);
                                        // INSIDE is the same position marker that is passed to
                                        // GetSHBTokenFlow below.
                                        intent.putExtra("POSITION", "INSIDE");
                                        startActivity(intent);
                                    }
                                });
                        message.show();
                    } else {
                        GetSHBTokenFlow flow = GetSHBTokenFlow.getInstance(CardPaymentConfirmActivity.this, "INSIDE");
                        flow.setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                            @Override
                            public void onFinish(String pin, String shbToken) {
                                // Compared with the other paths, the token fills the OTP argument
                                // and the PIN fills the identifier argument.
                                mCardPaymentConfirmController.creditCardPayment(mCardPaymentObj.getAccountNo(),
                                        mCardPaymentObj.getCardHolderName(),
                                        mCardPaymentObj.getFromAccountNo(),
                                        mCardPaymentObj.getSoTien(),
                                        mCardPaymentObj.getDesc(),
                                        shbToken, pin,
                                        String.valueOf(authMethod),
                                        new CardPaymentConfirmController.CardPaymentListener() {
                                            @Override
                                            public void onPaymentError(String errorCode, String errDesc) {
                                                // No dialog is kept for this path, so each error
                                                // opens a new warning message.
                                                new DialogMessage(CardPaymentConfirmActivity.this,
                                                        getResources().getString(R.string.Warning),
                                                        errDesc,
                                                        null).show();
                                            }
                                        });
                            }
                        });
                        flow.onStart();
                    }
                    // Any other auth method value matches no case, and the click does nothing.
                    break;
            }
        }
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.transferConfirmDialog_txtTitle);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.selectDefaultAct_titleNextActionBar);
    }

    /**
     * Public accessors for the parsed payment and the alert and list views. The payment is null if
     * the intent extra could not be parsed.
     */
    public CardPaymentObj getCardPaymentObj() {
        return mCardPaymentObj;
    }

    public RelativeLayout getContainerAlert() {
        return containerAlert;
    }

    public ListView getListContent() {
        return listContent;
    }
}
