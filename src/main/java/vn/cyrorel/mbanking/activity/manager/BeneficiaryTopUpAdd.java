package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2Type2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Adds a payee for top-ups of other accounts (TOPUP_OTHER): the provider, chosen from the
 * TOPUP_OTHER services, the account, an alias and a default description. Saved, it can be topped
 * up at once.
 */
public class BeneficiaryTopUpAdd extends BaseBeneficiaryUpdate {

    public TextView providerText;
    public EditText accountNoEdit;
    public EditText accountAliasEdit;
    public EditText descriptionEdit;
    public TextView charCountView;
    public ServiceInfo service;

    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_topup_add);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        providerText = findViewById(R.id.txtNhaCungCap);
        accountNoEdit = findViewById(R.id.edtTaiKhoan);
        accountAliasEdit = findViewById(R.id.txtAccountAlias);
        charCountView = findViewById(R.id.line2);
        descriptionEdit = findViewById(R.id.txtDescription);
        // super.afterTextChanged runs first, so the count is taken from the text as the base
        // watcher left it.
        descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionEdit) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (charCountView != null) {
                    // The counter reads the field itself rather than the editable, for example
                    // "37/200" for 37 characters.
                    charCountView.setText(String.format("%s/%s", descriptionEdit.getText().length(), 200));
                }
            }
        });
        // This is set after the watcher is attached, so the default text also goes through it and
        // the counter starts filled in.
        descriptionEdit.setText(getString(R.string.default_desc_topup));
        findViewById(R.id.holderNhaCungCap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists TOPUP_OTHER services. Its result is cast to ServiceInfo, so it
                // must hand back a ServiceInfo.
                DialogSearchTopup dialog = new DialogSearchTopup(BeneficiaryTopUpAdd.this);
                dialog.transType = "TOPUP_OTHER";
                dialog.CategoryId = "_NULL";
                dialog.setDataInterface(new IDialogDataObject() {
                    @Override
                    public void finish(Object selected) {
                        service = (ServiceInfo) selected;
                        providerText.setText(service.ServiceName);
                    }
                });
                dialog.show();
            }
        });
        // A new AccountInfo typed TOPUP_OTHER is made only when none exists yet; an existing one
        // keeps its fields.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "TOPUP_OTHER";
        }
    }

    private void warn(int message) {
        new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(message), null).show();
    }

    @Override
    public void onNextClick() {
        // When this returns false, nothing is checked or saved.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // The provider, the account and the description are checked in that order, and only the
        // first gap is warned about. The alias is optional.
        if (service == null) {
            warn(R.string.billing_txtNhaCungCap);
            return;
        }
        if (accountNoEdit.getText().toString().trim().isEmpty()) {
            warn(R.string.alert_NoAccount);
            return;
        }
        if (descriptionEdit.getText().toString().trim().isEmpty()) {
            warn(R.string.alert_NoDesc);
            return;
        }
        accountInfo.AccountNo = accountNoEdit.getText().toString().trim();
        accountInfo.AccountAlias = accountAliasEdit.getText().toString().trim();
        // The name falls back to the account number when the alias is empty. For example, alias ""
        // and account "12345" give the name "12345".
        accountInfo.AccountName = accountInfo.AccountAlias.isEmpty() ? accountInfo.AccountNo : accountInfo.AccountAlias;
        accountInfo.TxDesc = descriptionEdit.getText().toString().trim();
        accountInfo.ServiceId = service.ServiceId;
        accountInfo.ServiceCode = service.ServiceCode;
        accountInfo.ServiceName = service.ServiceName;
        accountInfo.ServicePriceType = service.ServicePriceType;
        accountInfo.CategoryId = service.CategoryId;
        accountInfo.CategoryCode = service.CategoryCode;
        accountInfo.PartnerId = service.PartnerId;
        // handleOkClick later reads every field filled in above, so they must be set before the
        // save.
        addAccountInfo();
    }

    @Override
    public void handleOkClick() {
        // Offers a top-up with the payee just saved.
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
        // A ServicePriceType of exactly "1" opens OtherTopUpBenStep2Type2. Any other value, null
        // included, opens OtherTopUpBenStep2.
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
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
