/*
 * Lets the user set a PIN for a card that arrives as JSON in the CARD_SELECTED intent extra.
 * onCreate parses the card and binds views, then initUI fills the card header and sizes both PIN
 * fields: 6 digits when the masked card number starts with "9", otherwise 4. onNextClick runs
 * validateInput and, if it passes, hands the card and the AES-encrypted PIN to a
 * DialogLockUnlockConfirm of type 4 with this activity registered as its data callback.
 * finish(Object), that callback, opens InvoiceCard with transaction type 3, while text watchers
 * hide stale errors whenever either PIN field changes.
 */
package vn.cyrorel.mbanking.activity.card.createpin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.dialog.DialogLockUnlockConfirm;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.AESCryptUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class CreatePINActivity extends BaseActivity implements IDialogDataObject {

    /**
     * Set once in onCreate from the CARD_SELECTED extra, and read by initUI and onNextClick, so it
     * must be assigned before initUI runs.
     */
    private CardInfo cardInfo;
    private TextView tvCardName, tvAmountAvailabel, tvLimitCredit, tvStatus,
            tvErrorEnterPin, tvErrorEnterConfirmPin;
    private ImageView imgThe;
    private EditText edtEnterPin, edtEnterConfirmPin;

    /**
     * True when the masked card number begins with '9'; initUI and validateInput both derive the
     * PIN length from it (6 if true, 4 if false).
     */
    private boolean isLocalCard;

    /**
     * Must run before initUI, because initUI, validateInput and the static accessors all read
     * these view fields.
     */
    private void findID() {
        tvCardName = (TextView) findViewById(R.id.tvCardName);
        tvCardName.setTypeface(tvCardName.getTypeface(), Typeface.BOLD);

        tvAmountAvailabel = (TextView) findViewById(R.id.tvAmountAvailabel);
        tvLimitCredit = (TextView) findViewById(R.id.tvLimitCredit);
        imgThe = (ImageView) findViewById(R.id.imgThe);
        tvStatus = (TextView) findViewById(R.id.tvStatus);

        tvErrorEnterPin = (TextView) findViewById(R.id.tvErrorEnterPin);
        tvErrorEnterConfirmPin = (TextView) findViewById(R.id.tvErrorEnterConfirmPin);
        edtEnterPin = (EditText) findViewById(R.id.edtEnterPin);
        edtEnterConfirmPin = (EditText) findViewById(R.id.edtEnterConfirmPin);
    }

    /**
     * A null card or an empty AvailBal yields 0.0; otherwise the string is parsed, so AvailBal
     * "1500000" gives 1500000.0.
     */
    private double getBalance(CardInfo cardInfo) {
        return Double
                .parseDouble(cardInfo != null && !TextUtils.isEmpty(cardInfo.AvailBal) ? cardInfo.AvailBal
                        : "0");
    }

    /**
     * Hides the keyboard for both PIN fields, since focus may be in either one.
     */
    private void hideKeybroadDialog() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtEnterPin.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(edtEnterConfirmPin.getWindowToken(), 0);
    }

    private void initUI() {
        // For example, a CardNoMask of "9xxx" makes this a local card with a 6-digit PIN, while
        // "4xxx" gives a 4-digit PIN.
        isLocalCard = Character.valueOf(cardInfo.CardNoMask.charAt(0))
                .toString().equals("9");
        CreditRegisterUtils.setCardImg(this, cardInfo, imgThe);

        tvCardName.setText(cardInfo.ProductName);

        String status = BusinessUtils.getLanguage(CreatePINActivity.this)
                .equalsIgnoreCase("vi") ? cardInfo.StatusVn
                : cardInfo.StatusEn;
        String tvCardStatus = String.format("%s : %s",
                getResources().getString(R.string.card_service_txtTrangThai),
                status);
        tvStatus.setText(tvCardStatus);

        // The length filters cap input at the PIN length, so validateInput only has to reject
        // entries that are too short.
        int totalDigitsPIN = isLocalCard ? 6 : 4;
        edtEnterPin.setHint(getResources().getString(R.string.hint_enter_pin_card, totalDigitsPIN));
        edtEnterConfirmPin.setHint(getResources().getString(R.string.hint_enter_pin_card, totalDigitsPIN));
        edtEnterPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalDigitsPIN)});
        edtEnterConfirmPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalDigitsPIN)});

        // Local cards and non-CREDIT cards show only the available balance. Only a non-local
        // CREDIT card shows its remaining limit (taken from AvailBal) and its total limit (parsed
        // from ExceedLimit).
        if (isLocalCard || !cardInfo.CardType.equals("CREDIT")) {
            tvLimitCredit.setVisibility(View.GONE);
            String tvAmount = String
                    .format("%s : %s",
                            getResources().getString(
                                    R.string.accountAvailBalance),
                            BusinessUtils.formatBalance(getBalance(cardInfo),
                                    "VND"));
            tvAmountAvailabel.setText(tvAmount);
        } else {
            // Credit card: remaining and total credit limit
            String tvCreditLimit = String.format(
                    "%s: %s",
                    getResources().getString(
                            R.string.card_service_txtHMTinDungConLai),
                    BusinessUtils.formatBalance(getBalance(cardInfo), "VND"));
            tvLimitCredit.setText(tvCreditLimit);

            String tvAmount = String.format(
                    "%s: %s",
                    getResources().getString(
                            R.string.card_service_txtHMTinDung),
                    BusinessUtils.formatBalance(
                            Double.parseDouble(cardInfo.ExceedLimit), "VND"));
            tvAmountAvailabel.setText(tvAmount);
        }

        // Text Change
        tvErrorEnterPin.setVisibility(View.GONE);
        tvErrorEnterConfirmPin.setVisibility(View.GONE);
        edtEnterPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                getErrorEnterPin(CreatePINActivity.this).setVisibility(
                        View.GONE);
                getErrorEnterConfirmPin(CreatePINActivity.this).setVisibility(
                        View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtEnterConfirmPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                getErrorEnterPin(CreatePINActivity.this).setVisibility(
                        View.GONE);
                getErrorEnterConfirmPin(CreatePINActivity.this).setVisibility(
                        View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Posting with a 100 ms delay makes the focus and keyboard request run after onCreate has
        // returned, not during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CreatePINActivity activity = CreatePINActivity.this;
                getEnterPinField(activity).requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(getEnterPinField(activity),
                        InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

    }

    /**
     * Checks run in a fixed order, and the first failure shows one error and returns false. For a
     * local card: pin "12345" fails the length check; pin "123456" with an empty confirmation asks
     * for the confirmation; confirmation "12345" fails its own length check; "123457" reports a
     * mismatch.
     */
    private boolean validateInput() {
        String pin = edtEnterPin.getText().toString();
        String pinConfirm = edtEnterConfirmPin.getText().toString();

        int totalDigitsPIN = isLocalCard ? 6 : 4;

        if (pin == null || pin.length() < totalDigitsPIN) {
            tvErrorEnterPin.setVisibility(View.VISIBLE);
            tvErrorEnterPin.setText(getResources().getString(R.string.error_card_pin_null, totalDigitsPIN));
            return false;
        }

        if (pinConfirm == null || pinConfirm.length() <= 0) {
            tvErrorEnterConfirmPin.setVisibility(View.VISIBLE);
            tvErrorEnterConfirmPin.setText(R.string.force_enter_pin_card_confirm);
            return false;
        }

        if (pinConfirm.length() < totalDigitsPIN) {
            tvErrorEnterConfirmPin.setVisibility(View.VISIBLE);
            tvErrorEnterConfirmPin.setText(getResources().getString(R.string.error_card_pin_null, totalDigitsPIN));
            return false;
        }

        if (!pin.equals(pinConfirm)) {
            tvErrorEnterConfirmPin.setVisibility(View.VISIBLE);
            tvErrorEnterConfirmPin.setText(R.string.pin_not_equal);
            return false;
        }

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_pin);

        // Gson maps the JSON extra onto CardInfo fields by name; a missing extra makes cardInfo
        // null.
        cardInfo = new Gson().fromJson(
                getIntent().getStringExtra("CARD_SELECTED"),
                CardInfo.class);

        findID();
        // findID has to come first, because initUI writes to the views it binds.
        initUI();
    }

    @Override
    public void onNextClick() {
        try {
            // The keyboard is hidden before validation, so it is closed whether or not an error is
            // then shown or the dialog opens.
            hideKeybroadDialog();

            if (validateInput()) {
                DialogLockUnlockConfirm dialogLock = new DialogLockUnlockConfirm(
                        this);
                dialogLock.setDialogDataObject(this);
                dialogLock.cardInfo = cardInfo;
                // Type 4 is the value this screen passes to the shared confirm dialog. The entered
                // PIN is sent only in its AES-encrypted, trimmed form through enterCardNum.
                dialogLock.mType = 4;
                dialogLock.enterCardNum = AESCryptUtils.encrypt(
                        edtEnterPin.getText().toString()).trim();
                dialogLock.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The callback argument is ignored. InvoiceCard is started with KEY_TRANSTYPE 3, and this
     * activity is not finished, so it stays on the back stack.
     */
    @Override
    public void finish(Object object) {
        Intent transConfirm = new Intent(this, InvoiceCard.class);
        transConfirm.putExtra("KEY_TRANSTYPE", 3);
        startActivity(transConfirm);
    }

    /**
     * Static accessors let the anonymous watchers and the delayed Runnable in initUI reach these
     * private views through an explicit activity reference.
     */
    public static TextView getErrorEnterPin(CreatePINActivity activity) {
        return activity.tvErrorEnterPin;
    }

    public static TextView getErrorEnterConfirmPin(CreatePINActivity activity) {
        return activity.tvErrorEnterConfirmPin;
    }

    public static EditText getEnterPinField(CreatePINActivity activity) {
        return activity.edtEnterPin;
    }

    /**
     * Left empty, so callers cannot change the action bar mode, and getMode always returns
     * LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getResources().getString(R.string.title_create_pin);
    }

    /**
     * Back closes the screen without setting a result or starting another activity.
     */
    @Override
    public void onBackClick() {
        finish();
    }

}
