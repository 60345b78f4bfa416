/*
 * Edits the alias of a saved card beneficiary passed under "KEY_HOLDER_ACCCOUNT"; the number and
 * holder name are shown but disabled. Next copies the alias into accountInfo and calls the
 * inherited editAccountInfo. The OK handler closes the screen and opens CreditCardStep2 with the
 * number, the name and KEY_SAVE_BEN "1", while cancel returns RESULT_OK and closes.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.payment.CreditCardStep2;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

/*
 * Activity for edit and delete Card beneficiary
 */
public class BeneficiaryCardEdit extends BaseBeneficiaryUpdate {
    public EditText accountNoField;

    public EditText accountNameField;

    public EditText accountAliasField;

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // If the intent carried no beneficiary, Next does nothing after the network check.
        if (accountInfo != null) {
            accountInfo.AccountAlias = fj.k(accountAliasField);
            editAccountInfo();
        }
    }

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        super.handleCancelClick();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Bundle extra = new Bundle();
        // Requires the accountInfo read from the intent; its number and name are passed on
        // unchanged.
        extra.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        extra.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        extra.putString("KEY_SAVE_BEN", "1");
        setResult(Activity.RESULT_OK);
        // finish() only schedules the close, so CreditCardStep2 is still started.
        finish();
        ActivityUtils.nextActivity(BeneficiaryCardEdit.this,
                CreditCardStep2.class, extra);
    }

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_card_add);

        accountNoField = (EditText) findViewById(R.id.txtAccountNo);
        // The number and holder name of an existing beneficiary cannot change; only the alias is
        // editable.
        accountNoField.setEnabled(false);
        accountNameField = (EditText) findViewById(R.id.txtAccountName);
        accountNameField.setEnabled(false);
        accountAliasField = (EditText) findViewById(R.id.txtAccountAlias);
        // Focus starts on the alias, the only field that can be edited.
        accountAliasField.requestFocus();
        // fill the fields from the beneficiary passed in
        accountInfo = getIntent().getParcelableExtra(
                "KEY_HOLDER_ACCCOUNT");
        if (accountInfo != null) {
            accountNoField.setText(accountInfo.AccountNo);
            accountNameField.setText(accountInfo.AccountName);
            // AccountAlias must be non-null here; a stored "_NULL_" leaves the alias field empty,
            // as for a beneficiary saved without an alias.
            if (!accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                accountAliasField.setText(accountInfo.AccountAlias);
                accountInfo.AccountAlias.length();
                EncodingHelpers.moveCursorToEnd(accountAliasField);
            }
        }
    }

    @Override
    public void changeTitleOk(Button v) {
        super.changeTitleOk(v);
        v.setText(getString(R.string.card_service_txtThanhToan));
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleEdit);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }
}
