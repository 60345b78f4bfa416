package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.StockBenStep2Transfer;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Edits a saved securities-account payee (KEY_HOLDER_ACCCOUNT): the account and holder are fixed,
 * only the suggested name changes. Saved, it can be paid at once (StockBenStep2Transfer).
 */
public class BeneficiaryStockEdit extends BaseBeneficiaryUpdate {

    public EditText suggestNameEdit;

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_stock_add);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        // If the extra is missing, the form stays empty and onNextClick does nothing.
        accountInfo = getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");
        TextView preAccountNoText = findViewById(R.id.txtPreAccountNo);
        EditText accountNoEdit = findViewById(R.id.txtAccountNo);
        TextView accountNameText = findViewById(R.id.txtAcctName);
        suggestNameEdit = findViewById(R.id.ed_suggest_name);
        findViewById(R.id.ln_sub_account).setVisibility(View.GONE);
        // AccountNo is shown as stored, so the prefix label is hidden.
        preAccountNoText.setVisibility(View.GONE);
        // The account cannot change here, so no lookup is needed and the number is sent unchanged.
        accountNoEdit.setEnabled(false);
        if (accountInfo != null) {
            accountNoEdit.setText(accountInfo.AccountNo);
            accountNameText.setText(accountInfo.AccountName);
            // "_NULL_", in any case, counts as no alias and is not shown.
            if (accountInfo.AccountAlias != null && !accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                suggestNameEdit.setText(accountInfo.AccountAlias);
            }
        }
    }

    @Override
    public void onNextClick() {
        // Nothing is sent without a connection or without a payee from the extra.
        if (!UiUtils.checkNetworkDisconnect(this) || accountInfo == null) {
            return;
        }
        String alias = suggestNameEdit.getText().toString().trim();
        // A blank suggested name falls back to the holder name.
        accountInfo.AccountAlias = alias.isEmpty() ? accountInfo.AccountName : alias;
        editAccountInfo();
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
        // The caller gets RESULT_OK whichever button closes the dialog, as when adding.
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
        return getString(R.string.beneficiary_manager_txtTitleEdit);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
