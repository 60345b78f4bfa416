package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2Type2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Edits a saved TOPUP_OTHER payee (KEY_HOLDER_ACCCOUNT): provider, account and name are fixed; the
 * alias and the default description change. Saved, it can be topped up at once.
 */
public class BeneficiaryTopUpEdit extends BaseBeneficiaryUpdate {

    public EditText accountAliasEdit;
    public EditText descriptionEdit;

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_topup_edit);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        // The extra key is spelled KEY_HOLDER_ACCCOUNT, and the caller must use that exact
        // spelling. Without the extra, the fields stay blank and onNextClick does nothing.
        accountInfo = getIntent().getParcelableExtra("KEY_HOLDER_ACCCOUNT");
        accountAliasEdit = findViewById(R.id.txtAccountAlias);
        descriptionEdit = findViewById(R.id.txtDescription);
        descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionEdit));
        if (accountInfo != null) {
            ((TextView) findViewById(R.id.txtNhaCungCap)).setText(accountInfo.ServiceName);
            ((TextView) findViewById(R.id.txtAccountNo)).setText(accountInfo.AccountNo);
            ((TextView) findViewById(R.id.txtAccountName)).setText(accountInfo.AccountName);
            // "_NULL_", in any case, counts as no value. The alias then stays empty, and the
            // description gets the default top-up text.
            if (accountInfo.AccountAlias != null && !accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                accountAliasEdit.setText(accountInfo.AccountAlias);
            }
            descriptionEdit.setText(accountInfo.TxDesc == null || accountInfo.TxDesc.equalsIgnoreCase("_NULL_")
                    ? getString(R.string.default_desc_topup) : accountInfo.TxDesc);
        }
    }

    @Override
    public void onNextClick() {
        // With no payee loaded, the click is ignored without a message.
        if (!UiUtils.checkNetworkDisconnect(this) || accountInfo == null) {
            return;
        }
        if (descriptionEdit.getText().toString().trim().isEmpty()) {
            new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoDesc), null).show();
            return;
        }
        // Only the alias and the description change. AccountName stays as it was loaded, even when
        // the alias is cleared.
        accountInfo.AccountAlias = accountAliasEdit.getText().toString().trim();
        accountInfo.TxDesc = descriptionEdit.getText().toString().trim();
        // handleOkClick reads the edited accountInfo for the follow-on top-up.
        editAccountInfo();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SERVICE_ID", accountInfo.ServiceId);
        bundle.putString("KEY_SERVICE_CODE", accountInfo.ServiceCode);
        bundle.putString("KEY_CATEGORY_ID", accountInfo.CategoryId);
        bundle.putString("KEY_CATEGORY_CODE", accountInfo.CategoryCode);
        bundle.putString("KEY_PARTNER_ID", accountInfo.PartnerId);
        bundle.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        bundle.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        bundle.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
        bundle.putString("KEY_SAVE_BEN", "0");
        // Routing as on the add screen: a ServicePriceType of "1" opens OtherTopUpBenStep2Type2,
        // and anything else opens OtherTopUpBenStep2.
        ActivityUtils.nextActivity(this, "1".equals(accountInfo.ServicePriceType)
                ? OtherTopUpBenStep2Type2.class : OtherTopUpBenStep2.class, bundle);
        // OK and cancel both finish with RESULT_OK.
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
