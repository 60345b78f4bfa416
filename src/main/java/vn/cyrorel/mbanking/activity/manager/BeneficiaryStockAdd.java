package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.transfer.StockBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.shs.requestInfoSHSAccount.RequestInfoShsAccount;
import vn.cyrorel.mbanking.model.shs.responseInfoSHSAccount.ResponseInfoShsAccount;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

/**
 * Adds a securities-account payee: the six digits typed after the fixed prefix are looked up
 * (getInfoStockAccount) for the holder and the sub-accounts; the chosen sub-account ends the
 * account number. Saved, it can be paid at once (StockBenStep2Transfer).
 */
public class BeneficiaryStockAdd extends BaseBeneficiaryUpdate {

    public TextView preAccountNoText;
    public EditText accountNoEdit;
    public TextView accountNameText;
    public TextView subAccountText;
    public EditText suggestNameEdit;
    public LinearLayout subAccountLayout;
    public MyOptionsPickerView<String> pickerView;
    public boolean hasInfo;

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_stock_add);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        preAccountNoText = findViewById(R.id.txtPreAccountNo);
        accountNoEdit = findViewById(R.id.txtAccountNo);
        accountNameText = findViewById(R.id.txtAcctName);
        subAccountText = findViewById(R.id.tv_sub_account);
        suggestNameEdit = findViewById(R.id.ed_suggest_name);
        subAccountLayout = findViewById(R.id.ln_sub_account);
        // The sub-account row stays hidden until a lookup returns sub-accounts.
        subAccountLayout.setVisibility(View.GONE);
        findViewById(R.id.ln_pick_sub_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickerView is null until a lookup returns sub-accounts, so tapping before that
                // does nothing.
                if (pickerView != null) {
                    UiUtils.hideKeyboard(BeneficiaryStockAdd.this, accountNoEdit);
                    pickerView.show();
                }
            }
        });
        accountNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit voids the last lookup. Otherwise onNextClick could save the old holder
                // name and sub-account with new digits.
                hasInfo = false;
                accountNameText.setText("");
                subAccountText.setText("");
                subAccountLayout.setVisibility(View.GONE);
                // The lookup fires only when the text is exactly six characters. The fixed prefix
                // is put in front.
                if (s.length() == 6) {
                    UiUtils.hideKeyboard(BeneficiaryStockAdd.this, accountNoEdit);
                    lookupAccount(preAccountNoText.getText().toString() + s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A payee is created here only when none exists. Its TransType TOPUP_SHS becomes TRAN_TYPE
        // in the request.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "TOPUP_SHS";
        }
    }

    private void lookupAccount(String stockAccount) {
        RequestInfoShsAccount request = new RequestInfoShsAccount();
        request.setCif(BusinessUtils.getCifCode(this));
        request.setStockAcc(stockAccount);
        request.setChannelId("MOB");
        request.setEbToken(BusinessUtils.getToken(this));
        // The loading dialog is dismissed on every path: network error, any response, or a JSON
        // build failure.
        loadingDialog.show();
        try {
            Networking.callApiPostDateBilling(this, "https://apigw.bank.example/billing/v1/api/stock/getInfoStockAccount",
                    new JSONObject(new Gson().toJson(request)), new IEkyc() {
                        @Override
                        public void onError(VolleyError error) {
                            loadingDialog.dismiss();
                            // Every failure shows the same warning as an invalid account.
                            warn(R.string.message_length_shs_10_character);
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            loadingDialog.dismiss();
                            ResponseInfoShsAccount info = new Gson().fromJson(String.valueOf(response), ResponseInfoShsAccount.class);
                            // Only status "0" counts as a found account. hasInfo stays false
                            // otherwise, which blocks saving.
                            if (!"0".equals(info.getStatus())) {
                                warn(R.string.message_length_shs_10_character);
                                return;
                            }
                            hasInfo = true;
                            accountNameText.setText(info.getStockAccountName());
                            // Sub-accounts arrive comma-separated, and each gets a leading dot:
                            // "1,6" gives ".1" and ".6", with the first preselected. With none,
                            // the account number has no suffix.
                            if (info.getSubAccounts() != null && !info.getSubAccounts().isEmpty()) {
                                final ArrayList<String> items = new ArrayList<>();
                                for (String sub : info.getSubAccounts().split(",")) {
                                    items.add("." + sub);
                                }
                                subAccountText.setText(items.get(0));
                                subAccountLayout.setVisibility(View.VISIBLE);
                                // Each lookup replaces the picker, so choices from an earlier
                                // account are not offered.
                                pickerView = new MyOptionsPickerView<>(BeneficiaryStockAdd.this);
                                pickerView.setPicker(items);
                                pickerView.setTitle(getString(R.string.choose_sub_account));
                                pickerView.setSubmitButtonText(R.string.select);
                                pickerView.setCyclic(false);
                                pickerView.setSelectOptions(0);
                                pickerView.setOnoptionsSelectListener((options1, options2, options3) -> subAccountText.setText(items.get(options1)));
                            }
                        }
                    });
        } catch (JSONException e) {
            loadingDialog.dismiss();
            warn(R.string.message_length_shs_10_character);
        }
    }

    private void warn(int message) {
        new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(message), null).show();
    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // An empty field gets its own message before the length check.
        if (accountNoEdit.getText().toString().trim().isEmpty()) {
            warn(R.string.empty_shs_account);
            return;
        }
        // Saving needs six digits and a successful lookup for exactly those digits.
        if (accountNoEdit.getText().length() < 6 || !hasInfo) {
            warn(R.string.message_length_shs_10_character);
            return;
        }
        // The account number is the prefix, then the digits, then the sub-account. For example,
        // 123456 with ".1" ends in "123456.1".
        accountInfo.AccountNo = preAccountNoText.getText().toString() + accountNoEdit.getText().toString()
                + subAccountText.getText().toString();
        accountInfo.AccountName = accountNameText.getText().toString();
        String alias = suggestNameEdit == null ? "" : suggestNameEdit.getText().toString().trim();
        // A blank suggested name falls back to the holder name.
        accountInfo.AccountAlias = alias.isEmpty() ? accountInfo.AccountName : alias;
        addAccountInfo();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Intent intent = new Intent(this, StockBenStep2Transfer.class);
        intent.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        intent.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        intent.putExtra("KEY_SAVE_BEN", "0");
        intent.putExtra("KEY_TRANSTYPE", "TOPUP_SHS");
        startActivity(intent);
        // The caller gets RESULT_OK whichever button closes the dialog.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
