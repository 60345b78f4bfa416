/*
 * Lets the user edit an existing internal-transfer beneficiary received in the KEY_HOLDER_ACCCOUNT
 * extra. It reuses the add layout but disables the account number and name fields, so only the
 * alias and description can change. initUI fills the fields from the received AccountInfo and
 * treats "_NULL_" as an absent value. onNextClick writes the edited fields back into that same
 * object and calls editAccountInfo from the base class. handleOkClick closes this screen and opens
 * IntraBenStep2Transfer with the account's data.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryIntraEdit extends BaseBeneficiaryUpdate {
    public EditText accountNoEdit;
    public EditText accountNameEdit;
    public EditText accountAliasEdit;
    public EditText descriptionEdit;
    public TextView charCountView;

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        BeneficiaryIntraEdit.this.setResult(Activity.RESULT_OK);
        BeneficiaryIntraEdit.this.finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        // finish() only schedules the screen to close, so the code after it still runs and starts
        // the transfer screen.
        this.setResult(Activity.RESULT_OK);
        this.finish();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE_ACTIONBAR", getString(R.string.beneficiary_manager_txtTitleEdit));
        bundle.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
        bundle.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
        bundle.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
        bundle.putString("KEY_SAVE_BEN", "1");
        ActivityUtils.nextActivity(this, IntraBenStep2Transfer.class, bundle);
    }

    @Override
    public void initUI() {
        super.initUI();

        this.setContentView(R.layout.activity_manager_intra_add);
        this.accountNoEdit = this.findViewById(R.id.txtAccountNo);
        {
            // The number and name come from the stored beneficiary and are locked, so this screen
            // never looks up a name.
            this.accountNoEdit.setEnabled(false);
        }
        this.accountNameEdit = this.findViewById(R.id.txtAccountName);
        {
            this.accountNameEdit.setEnabled(false);
        }
        this.accountAliasEdit = this.findViewById(R.id.txtAccountAlias);
        {
            UiUtils.removeSpecialCharacter(this.accountAliasEdit);
            // Focus starts on the alias, the first field that can be edited.
            this.accountAliasEdit.requestFocus();
        }

        this.charCountView = this.findViewById(R.id.line2);
        this.descriptionEdit = this.findViewById(R.id.txtDescription);
        {
            this.descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(this.descriptionEdit) {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    // Shows the typed length out of the 200 character limit
                    if (charCountView != null) {
                        int count;
                        if (ViewHelpers.textEquals(descriptionEdit, ""))
                            count = 0;
                        else
                            count = fj.a(descriptionEdit);
                        charCountView.setText(String.format("%s/%s", count, 200));
                    }
                }
            });
        }

        Intent intent = this.getIntent();
        // If the extra is missing, accountInfo stays null, the fields stay empty and onNextClick
        // saves nothing after its checks.
        this.accountInfo = intent.getParcelableExtra("KEY_HOLDER_ACCCOUNT");
        if (null != this.accountInfo) {
            {
                this.accountNoEdit.setText(this.accountInfo.AccountNo);
                this.accountNameEdit.setText(this.accountInfo.AccountName);
            }
            // "_NULL_" in any case marks a missing alias and leaves the field empty. Otherwise the
            // cursor is placed after the filled text.
            if (!this.accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) {
                this.accountAliasEdit.setText(this.accountInfo.AccountAlias);
                EncodingHelpers.moveCursorToEnd(this.accountAliasEdit);
            }
            {
                // A missing description is replaced by the customer name plus the default transfer
                // text, the same prefill the add screen uses.
                if (!this.accountInfo.TxDesc.equalsIgnoreCase("_NULL_"))
                    this.descriptionEdit.setText(this.accountInfo.TxDesc);
                else {
                    String strTemp = String.format("%s %s",
                            BusinessUtils.getCusName(this),
                            getString(R.string.default_desc_transfer));
                    this.descriptionEdit.setText(strTemp);
                }
            }
        }
    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // Unlike the add screen, no account check is needed because the number cannot be edited
        // here.
        if (ViewHelpers.textEquals(this.descriptionEdit, "")) {
            new DialogMessage(this.activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
            return;
        }
        //region Save Data Temp
        if (null != this.accountInfo) {
            this.accountInfo.AccountAlias = fj.k(this.accountAliasEdit);
            this.accountInfo.TxDesc = fj.k(this.descriptionEdit);
            editAccountInfo();
        }
        //endregion Save Data Temp
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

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
