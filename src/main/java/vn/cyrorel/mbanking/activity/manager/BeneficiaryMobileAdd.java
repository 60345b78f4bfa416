/*
 * Lets the user add a beneficiary for mobile top-ups. The user types a phone number and an
 * optional name, or picks a contact from SelectPhoneBook, and onActivityResult cleans the
 * contact's name and number before copying them into the fields. onNextClick validates the phone
 * number and description, fills accountInfo as a TOPUP_MOBILE entry and calls addAccountInfo from
 * the base class. handleOkClick passes the number, the name (or "_NULL_") and the description to
 * MobileTopUpBenStep2.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBenStep2;
import vn.cyrorel.mbanking.activity.utility.SelectPhoneBook;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryMobileAdd extends BaseBeneficiaryUpdate {

    public EditText phoneNoEdit;
    public EditText nameEdit;
    public EditText descriptionEdit;
    public TextView charCountView;

    @Override
    public void changeTitleOk(Button btnOk) {
        super.changeTitleOk(btnOk);
        // The OK button shows the top-up label instead of the base class's text.
        btnOk.setText(getString(R.string.other_topup_txtNapTien));
    }

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ACCOUNT_NO", this.accountInfo.AccountNo);
        // An empty name is sent as "_NULL_", the marker the edit screen treats as an absent value.
        // The name is read from the field, not from accountInfo.
        if (EncodingHelpers.textEqualsIgnoreCase(this.nameEdit, ""))
            bundle.putString("KEY_ACCOUNT_NAME", "_NULL_");
        else
            bundle.putString("KEY_ACCOUNT_NAME", this.nameEdit.getText().toString());
        bundle.putString("KEY_ACCOUNT_DESC", this.accountInfo.TxDesc);
        bundle.putString("KEY_SAVE_BEN", "1");
        ActivityUtils.nextActivity(this, MobileTopUpBenStep2.class, bundle);
    }

    @Override
    public void initUI() {
        super.initUI();

        this.setContentView(R.layout.activity_manager_mobile_add);
        this.nameEdit = this.findViewById(R.id.txtName);
        {
            UiUtils.removeSpecialCharacter(this.nameEdit);
        }
        this.phoneNoEdit = this.findViewById(R.id.txtPhoneNo);
        ImageView imgPhoneBook = this.findViewById(R.id.imgPhoneBook);
        {
            imgPhoneBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses request code 0. onActivityResult does not check the code and acts only
                    // on RESULT_OK.
                    startActivityForResult(new Intent(activityRef, SelectPhoneBook.class), 0);
                }
            });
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
        // Prefills the default top-up text, which also sets the counter through the watcher above.
        this.descriptionEdit.setText(this.getResources().getString(R.string.default_desc_topup));
        // An AccountInfo is created only if none exists yet. Its TransType is set later, in
        // onNextClick.
        if (this.accountInfo == null) {
            this.accountInfo = new AccountInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Keeps only word characters and whitespace in the contact name, so "An (Home)"
            // becomes "An Home".
            String name = bundle.getString("Name").replaceAll("[^\\w\\d\\s]", "");
            ViewHelpers.logDebugConcat("name:", name);
            this.nameEdit.setText(name);
            this.nameEdit.setSelection(this.nameEdit.getText().length());
            // The character class holds "#", "-", "+", "*", "(", ")" and whitespace, so these are
            // removed and digits stay. For example "+84 (90) 12-34" becomes "84901234".
            String phoneNo = bundle.getString("PhoneNo").replaceAll("[#\\-+*()\\s]", "");
            this.phoneNoEdit.setText(phoneNo);
            EncodingHelpers.moveCursorToEnd(this.phoneNoEdit);
            // The base class's handler is called only for RESULT_OK, after the fields are filled.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        this.finish();
    }

    @Override
    public void onNextClick() {
        super.onNextClick();
        // The checks run in order, each showing a warning and stopping on failure: empty phone
        // number, a number rejected by BusinessUtils.isMobilePhone, then empty description. The
        // name is not required.
        if (ViewHelpers.textEquals(this.phoneNoEdit, "")) {
            new DialogMessage(this.activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_ErrMobileNo), null).show();
            return;
        }
        if (!BusinessUtils.isMobilePhone(this.phoneNoEdit.getText().toString())) {
            new DialogMessage(this.activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.mobile_topup_errNoMathPhone), null).show();
            return;
        }
        if (ViewHelpers.textEquals(this.descriptionEdit, "")) {
            new DialogMessage(this.activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
            return;
        }
        if (null != this.accountInfo) {
            // The phone number becomes the account number, and the typed name is stored as both
            // the name and the alias.
            this.accountInfo.TransType = "TOPUP_MOBILE";
            this.accountInfo.AccountNo = this.phoneNoEdit.getText().toString();
            this.accountInfo.AccountName = this.nameEdit.getText().toString();
            this.accountInfo.AccountAlias = this.nameEdit.getText().toString();
            this.accountInfo.TxDesc = this.descriptionEdit.getText().toString();
            this.addAccountInfo();
        }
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
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }
}
