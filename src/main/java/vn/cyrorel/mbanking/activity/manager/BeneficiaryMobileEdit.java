/*
 * Edits a saved mobile top-up beneficiary. initUI fills the name, a read-only phone number and the
 * description from the AccountInfo passed in the intent under "KEY_HOLDER_ACCCOUNT". onNextClick
 * checks the network and requires a description, writes the edits back into the shared accountInfo
 * field, then calls the base class's editAccountInfo. handleOkClick passes the account number,
 * name and description on to MobileTopUpBenStep2 for a top-up. The click handlers depend on the
 * views and accountInfo that initUI assigns.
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
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/************************************************************
 * 	Mục đích:	Edit beneficiary mobile                     *
 ************************************************************
 */
public class BeneficiaryMobileEdit extends BaseBeneficiaryUpdate {
	
	public EditText nameEdit, phoneNoEdit, descriptionEdit;
	public TextView descriptionCounter;


	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#changeTitleOk(android.widget.Button)
	 */
	@Override
	public void changeTitleOk(Button btnOk) {
		super.changeTitleOk(btnOk);
		// The base class prepares the button first; only its label is then replaced with the
		// top-up text.
		btnOk.setText(getString(R.string.other_topup_txtNapTien));
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#handleCancelClick()
	 */
	@Override
	public void handleCancelClick() {
		super.handleCancelClick();
		// Cancel reports RESULT_OK to the caller, not RESULT_CANCELED, before closing.
		setResult(RESULT_OK);
		finish();
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#handleOkClick()
	 */
	@Override
	public void handleOkClick() {
		super.handleOkClick();
		// Without an account from the intent there is nothing to top up, so the click does
		// nothing.
		if (accountInfo == null)
			return;
		// Nộp tiền
		//Mang thong tin tai khoan sang MobileTopUpBenStep2
		Bundle data = new Bundle();
		data.putString("KEY_ACCOUNT_NO", accountInfo.AccountNo);
		// An empty name is sent as the "_NULL_" marker, the same marker initUI turns back into an
		// empty field.
		if (EncodingHelpers.textEqualsIgnoreCase(nameEdit, ""))
			data.putString("KEY_ACCOUNT_NAME", "_NULL_");
		else
			data.putString("KEY_ACCOUNT_NAME", nameEdit.getText().toString());
		// The description is read from accountInfo, not from the field, so only text stored by
		// onNextClick is forwarded.
		data.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
		data.putString("KEY_SAVE_BEN","1");
		ActivityUtils.nextActivity(this, MobileTopUpBenStep2.class, data);
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#initUI()
	 */
	@Override
	public void initUI() {
		super.initUI();
		setContentView(R.layout.activity_manager_mobile_add);
		
		//AccountName
		nameEdit = (EditText) findViewById(R.id.txtName);
		UiUtils.removeSpecialCharacter(nameEdit);
		
		//txtPhoneNo
		phoneNoEdit = (EditText) findViewById(R.id.txtPhoneNo);
		// The phone number can only be viewed; the phone book picker below is hidden as well, so
		// the number cannot be replaced.
		phoneNoEdit.setEnabled(false); //Not edit, review only
		
		//ImagePhoneBook
		ImageView imgPhoneBook = (ImageView)findViewById(R.id.imgPhoneBook);
		imgPhoneBook.setVisibility(View.GONE); //Not edit, review only
		
		//descriptionCounter
		descriptionCounter = (TextView) findViewById(R.id.line2);
		
		//descriptionEdit
		descriptionEdit =  (EditText) findViewById(R.id.txtDescription);
		// The base watcher strips Unicode characters first, then the counter shows "length/200",
		// for example "12/200". Empty text shows "0/200" without calling fj.a.
		descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionEdit) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Hiển thị số ký tự của nội dung giao dịch
				if (descriptionCounter != null) {
					int descLen = 0;
					if (!ViewHelpers.textEquals(descriptionEdit, "")) {
						descLen = fj.a(descriptionEdit);
					}
						// The 200 is only displayed as the limit; this watcher does not cut the
						// text.
						descriptionCounter.setText(String.format("%s/%s", descLen, 200));
				}
			}
		});
		// accountInfo
		accountInfo = (AccountInfo) getIntent().getParcelableExtra(
				"KEY_HOLDER_ACCCOUNT");
		if (accountInfo != null) {
			phoneNoEdit.setText(accountInfo.AccountNo);
			// The "_NULL_" marker appears as an empty name; any other name is shown with the
			// cursor at its end.
			if (accountInfo.AccountName.equalsIgnoreCase("_NULL_"))
				nameEdit.setText("");
			else
				{
				nameEdit.setText(accountInfo.AccountName);
				EncodingHelpers.moveCursorToEnd(nameEdit);
				}
			nameEdit.requestFocus();
			// The watcher is attached before this call, so loading the description also updates
			// its counter.
			descriptionEdit.setText(accountInfo.TxDesc);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Get data from the other Activity and assign to EditText
		if (resultCode != Activity.RESULT_OK) {
			// A cancelled pick leaves both fields as they were.
			return;
		}
		Bundle bundle = data.getExtras();
		
		// The returned "Name" and "PhoneNo" extras overwrite the fields, including the disabled
		// phone number.
		nameEdit.setText(bundle.getString("Name"));
		phoneNoEdit.setText(bundle.getString("PhoneNo"));
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#onBackClick()
	 */
	@Override
	public void onBackClick() {
		super.onBackClick();
		finish();
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#onNextClick()
	 */
	@Override
	public void onNextClick() {
		super.onNextClick();
		// Stops here whenever the network check returns false.
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}

		// An empty description shows a warning dialog and nothing is saved.
		if (ViewHelpers.textEquals(descriptionEdit, "")) {
			new DialogMessage(activityRef, getResources().getString(
					R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
			return;
		}
		// Cập nhật thông tin mới
		if (accountInfo != null)
		{
			//Sua cho TOPUP_MOBILE
			accountInfo.TransType = "TOPUP_MOBILE";
			
			// Tên gợi nhớ
			accountInfo.AccountName = nameEdit.getText().toString();
			// The name field fills both the name and the alias.
			accountInfo.AccountAlias = nameEdit.getText().toString();
			
			// Nội dung giao dịch
			accountInfo.TxDesc = descriptionEdit.getText().toString();
			// Runs only after TransType is forced to TOPUP_MOBILE and the edited values are copied
			// in.
			editAccountInfo();
		}
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.beneficiary_manager_txtTitleEdit);
	}

	/**
	 * Ignored, so getMode always stays LEFT_RIGHT.
	 */
	@Override
	public void setMode(ActionBarMode mode) {
	}
}
