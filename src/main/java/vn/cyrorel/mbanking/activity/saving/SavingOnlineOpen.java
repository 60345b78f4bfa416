/*
 * Opens a term saving: the product code comes from the launching intent, the customer's source
 * accounts and the rate data for that product are loaded, and the entered amount is checked before
 * a Saving is built and shown in a DialogSaving for confirmation. onCreate runs initControls
 * first, because the policy text and attention views it finds are set up from the product code
 * right after, and only then calls initData, whose rate query sends that code.
 * setInforSourceAccount stores the numeric balances as view tags, and onNextClick reads them back
 * to compare against the amount. confirmNormalSaving indexes getData with the spinner's selected
 * position, so the rate list and the spinner entries must stay in the same order.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineOpenController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSaving;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.Saving;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineOpen extends BaseActivity {
    private RadioGroup ragTuyChon;
    private CheckBox mChbSavingPolicy;
    private TextView fromAccountNumber, fromAccountBalance, fromAccountAvailBalance;
    private TextView tvOpenSavingPolicy, txtAttention;
    private EditText edtSavingAmount, edtReferralCode;
    private Spinner spinner;
    private DialogLoading dialogLoading;
    private ArrayList<AccountInfo> listSourceAccount;
    private ArrayList<SavingInfo> data;
    private SavingOnlineOpenController mSavingOnlineOpenController;
    /**
     * Taken from the KEY_PRODUCT_CODE extra, "500" when absent: "500" selects the normal policy
     * text, any other code selects the bonus text and the attention view, and "534" also raises
     * the minimum amount from 1,000,000 to 10,000,000.
     */
    private String productCode;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_online_open);
        mSavingOnlineOpenController = new SavingOnlineOpenController(this);
        initControls();
        // With no extras an empty bundle is used, so getString falls back to "500" instead of the
        // code failing on a null bundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (bundle != null) {
            productCode = bundle.getString("KEY_PRODUCT_CODE", "500");
            // Any code other than "500" opens the bonus explanation dialog right away, as soon as
            // the screen is created.
            if (!productCode.equalsIgnoreCase("500")) {
                txtAttention.setVisibility(View.VISIBLE);
                tvOpenSavingPolicy.setText(Html.fromHtml(getResources().getString(R.string.register_policy_content_bonus)));
                DialogMessage dialog = new DialogMessage(
                        SavingOnlineOpen.this,
                        getResources().getString(R.string.saving_options_normal_bonus),
                        getResources().getString(R.string.open_saving_bonus_des), null);
                dialog.show();

            } else {
                tvOpenSavingPolicy.setText(Html.fromHtml(getResources().getString(R.string.register_policy_content)));
            }
        }
        // Must come after productCode is set, since getTideInterestRateNew receives it.
        initData();
        if (productCode.equals("534")) {
            edtSavingAmount.setHint(getString(R.string.saving_txtAmountHintSaving));
        } else {
            edtSavingAmount.setHint(getString(R.string.saving_txtAmountHint));
        }
    }


    /**
     * Finds the views and attaches listeners; the loading dialog is created only if none exists
     * yet.
     */
    private void initControls() {
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(this);
        }
        ragTuyChon = findViewById(R.id.ragTuyChon);
        fromAccountNumber = findViewById(R.id.fromAccountNumber);
        fromAccountBalance = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = findViewById(R.id.fromAccountAvailBalance);
        tvOpenSavingPolicy = findViewById(R.id.tv_open_saving_policy);
        txtAttention = findViewById(R.id.txtAttention);
        edtReferralCode = findViewById(R.id.edtReferralCode);
        // productCode is read when the user clicks, not when the listener is attached, so the
        // value set later in onCreate is the one used.
        tvOpenSavingPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (!productCode.equalsIgnoreCase("500")) {
                    bundle.putString("KEY_OPEN_SAVING_TYPE", "SPECIAL");
                } else {
                    bundle.putString("KEY_OPEN_SAVING_TYPE", "NORMAL");
                }
                ActivityUtils.nextActivity(SavingOnlineOpen.this, SavingPolicyDetailsActivity.class, bundle);
            }
        });
        mChbSavingPolicy = findViewById(R.id.chb_saving_policy);
        spinner = findViewById(R.id.spinnerPeriod);
        ViewGroup fromAccountLayout = findViewById(R.id.fromAccountLayout);
        // The activity itself handles this click; see onClick for the account picker.
        fromAccountLayout.setOnClickListener(this);
        edtSavingAmount = findViewById(R.id.edtSavingAmount);
        // The watcher formats the typed amount, so later reads parse the text back with
        // convertToDouble and "VND".
        edtSavingAmount.addTextChangedListener(new MoneyTextWatcher(edtSavingAmount, "VND"));
    }

    private void initData() {
        try {
            SHBApplication.getInstance();
            // Asks for the customer's accounts with the fixed filters shown; the result comes back
            // through onResult, not as a return value.
            getBaseController().queryAccountList("001", "ALL", "VND",
                    "CASA", new BaseController.QueryPaymentAccountListener() {
                        @Override
                        public void onResult(ArrayList<AccountInfo> accountList) {
                            listSourceAccount = accountList;
                            // Sorting happens before the first element is picked, so the
                            // preselected account is whichever one arrangeSourceAccount puts
                            // first.
                            BusinessUtils.arrangeSourceAccount(getBaseContext(), listSourceAccount);
                            // An account is preselected only when the list has at least one.
                            if (!listSourceAccount.isEmpty()) {
                                setInforSourceAccount(listSourceAccount.get(0));
                            }
                        }
                    });
            // Starts the rate query for this product; it is issued right after the account query,
            // without waiting for onResult.
            mSavingOnlineOpenController.getTideInterestRateNew("0", "704",
                    productCode, "ALL", "ALL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * confirmNormalSaving indexes this list with the spinner's selected position.
     */
    public ArrayList<SavingInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SavingInfo> data) {
        this.data = data;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    /**
     * Shows the account and parses its Balance and AvaiBalance strings with Double.valueOf, which
     * throws NumberFormatException on non-numeric text. The parsed Doubles are stored as tags so
     * onNextClick can compare amounts without reparsing the formatted labels.
     */
    private void setInforSourceAccount(AccountInfo account) {
        fromAccountNumber.setText(account.AccountNo);
        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(Double.valueOf(account.Balance), account.Currency)));
        fromAccountBalance.setTag(Double.valueOf(account.Balance));
        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(Double.valueOf(account.AvaiBalance), account.Currency)));
        fromAccountAvailBalance.setTag(Double.valueOf(account.AvaiBalance));
        // CASA accounts show both balance lines; any other type hides the available-balance line,
        // though its tag is still set.
        if (account.infoType.equals("CASA")) {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        LogUtils.LogDebug("view.getId(): " + v.getId());
        super.onClick(v);
        final int id = v.getId();
        try {
            if (id == R.id.fromAccountLayout) {
                // With a single account there is nothing to choose, so no picker opens.
                if (listSourceAccount.size() == 1) {
                    return;
                }
                DialogSourceAccount mDialogSourceAccount = new DialogSourceAccount(v.getContext(), listSourceAccount);
                mDialogSourceAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                    @Override
                    public void finish(AccountInfo dataSelectedAccount) {
                        // The chosen account replaces the displayed number, the balance texts and
                        // both tags.
                        setInforSourceAccount(dataSelectedAccount);
                    }
                });
                mDialogSourceAccount.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }


    /**
     * Runs the checks in order: network, a source account shown, a non-empty amount, the product's
     * minimum, the available balance, then the policy checkbox. The first check that fails shows
     * its own warning dialog, or simply returns, and stops there.
     */
    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // The tag is set only by setInforSourceAccount, so it is null until a source account has
        // been shown.
        if (fromAccountAvailBalance.getTag() == null) {
            return;
        }
        // The tag is a Double, so this gives text such as "2500000.0", which convertToDouble turns
        // back into a number for the balance check.
        String availBalance = fromAccountAvailBalance.getTag().toString();
        if (edtSavingAmount.getText() == null) {
            DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), null);
            dlMsg.show();
            return;
        }
        if (TextUtils.isEmpty(edtSavingAmount.getText())) {
            DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), null);
            dlMsg.show();
            return;
        }
        // Example: 5,000,000 entered for "534" is below 10,000,000 and triggers alert_MinOpen_10;
        // the same amount under "500" passes the 1,000,000 minimum.
        if (productCode.equals("534")) {
            if (BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND") < 10000000) {
                DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_MinOpen_10), null);
                dlMsg.show();
                return;
            }
        } else {
            if (BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND") < 1000000) {
                DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_MinOpen), null);
                dlMsg.show();
                return;
            }
        }
        // The amount must not exceed the source account's available balance
        if (BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND") > BusinessUtils.convertToDouble(availBalance)) {
            DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this,
                    getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NotEnoughBalance),
                    null);
            dlMsg.show();
            return;
        }
        if (mChbSavingPolicy.isChecked()) {
            confirmNormalSaving();
        } else {
            DialogMessage dlMsg = new DialogMessage(SavingOnlineOpen.this,
                    getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.register_policy_warning), null);
            dlMsg.show();
        }
    }


    /**
     * Builds the Saving shown in the confirmation dialog. It is always created with "NORMAL", and
     * the product is carried separately by setSavingProdCode.
     */
    private void confirmNormalSaving() {
        final Saving saving = new Saving("NORMAL");
        DialogSaving dialogSaving = new DialogSaving(SavingOnlineOpen.this, new DialogSaving.OpenSavingListener() {
            @Override
            public void onTimeout() {
                DialogMessage dialog = new DialogMessage(SavingOnlineOpen.this,
                        getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.saving_timeout_warning), null);
                dialog.show();
            }
        });
        dialogSaving.actionType = 0;
        saving.setSoTien(BusinessUtils.convertToDouble(edtSavingAmount.getText().toString(), "VND"));
        saving.setTuTaiKhoan(fromAccountNumber.getText().toString());
        saving.setReferralCode(edtReferralCode.getText().toString().trim());
        // The spinner position indexes the rate list directly, e.g. position 2 picks the third
        // SavingInfo.
        SavingInfo selectedSaving = getData().get(spinner.getSelectedItemPosition());
        // The code string is parsed to an int, e.g. "534" becomes 534.
        saving.setSavingProdCode(Integer.parseInt(productCode));
        saving.setKyHan(selectedSaving.Tenure);
        saving.setLoaiTien(selectedSaving.CurrencyType);
        saving.setDonVi(selectedSaving.UnitTenure);
        // Commas become dots before the rate is stored, e.g. "6,5" becomes "6.5".
        String interest = selectedSaving.Interest.replaceAll(",", ".");
        saving.setLaiSuat(interest);
        // The returned array's first element goes to setLaiTamTinh and its second to
        // setTongSoTienNhan.
        double[] calculateResult = mSavingOnlineOpenController
                .calculateExchangeRate(saving.getSoTien(),
                        selectedSaving.Tenure,
                        selectedSaving.UnitTenure,
                        saving.getLaiSuat());
        saving.setLaiTamTinh(calculateResult[0]);
        saving.setTongSoTienNhan(calculateResult[1]);
        // Each radio button maps to a maturity instruction string; if no button is checked,
        // setKhiDenHan is not called.
        switch (ragTuyChon.getCheckedRadioButtonId()) {
            case R.id.rabSavingOption1:
                saving.setKhiDenHan("ROLL*ROLL");
                break;
            case R.id.rabSavingOption2:
                saving.setKhiDenHan("ROLL*CASA");
                break;
            case R.id.rabSavingOption3:
                saving.setKhiDenHan("CASA*CASA");
                break;
        }
        dialogSaving.setSaving(saving);
        dialogSaving.show();
    }

    public DialogLoading getDialogLoading() {
        return dialogLoading;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.saving_txtTitleActionBar2);
    }
}
