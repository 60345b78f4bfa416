/*
 * Edits a saved interbank beneficiary in one of two panels, chosen by accountInfo.TransType.
 * "ACQ_247AC" and "DOMESTIC" use the account panel (domesticContent); "ACQ_247CARD" uses the card
 * panel (cardContent). initUI loads the AccountInfo from the intent, fills the matching panel and
 * sets isFastTransfer, which is false only for DOMESTIC. onNextClick checks the matching
 * description field, copies alias and description back into accountInfo, then calls
 * editAccountInfo. handleOkClick hands that same accountInfo object to NewInterBenStep2Transfer.
 * Each panel has its own alias field, description field and 200-character counter, and both code
 * paths work the same way.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/************************************************************
 * 	Mục đích:	Edit interbank beneficiary                  *
 ************************************************************
 */
public class BeneficiaryNewInterEdit extends BaseBeneficiaryUpdate {
	// Variables
	public EditText accountNoEdit, accountNameEdit, accountAliasEdit, descriptionEdit;
	/**
	 * These fields belong to the card panel; the fields without the "2" belong to the account
	 * panel.
	 */
	public EditText bankNameEdit, accountNameEdit2, 
			cardNumberEdit, accountAliasEdit2,
			descriptionEdit2;
	public LinearLayout domesticContent, cardContent;
	public RadioGroup typeRadioGroup;
	/**
	 * accountNameLabel shows the account name as plain text because the name edit field is hidden.
	 */
	public TextView placeText, descriptionCounter, descriptionCounter2, accountNameLabel;

	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#handleCancelClick()
	 */
	@Override
	public void handleCancelClick() {
		super.handleCancelClick();
		setResult(RESULT_OK);
		// Cancel reports RESULT_OK to the caller before closing.
		finish();
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#handleOkClick()
	 */
	@Override
	public void handleOkClick() {
		super.handleOkClick();
		// Chuyển tiền
		Intent intent = new Intent(this, NewInterBenStep2Transfer.class);
		// The whole accountInfo is sent, with alias and description as onNextClick last stored
		// them, not the text currently in the fields.
		intent.putExtra("KEY_RESULT_OBJECT", accountInfo);
		//Save beneficiary
		intent.putExtra("KEY_SAVE_BEN","1");
		// This screen is not finished, so it stays underneath the transfer screen.
		startActivity(intent);
	}
	
	/*
	 *
	 * @see vn.cyrorel.mbanking.activity.manager.BaseBeneficiaryUpdate#initUI()
	 */
	@Override
	public void initUI() {
		super.initUI();
		setContentView(R.layout.activity_manager_newinter_add);
		
		//View
		domesticContent = (LinearLayout)findViewById(R.id.content1);
		cardContent = (LinearLayout)findViewById(R.id.content2);
		
		//Hide Go Button
		ImageView imgGo = (ImageView)findViewById(R.id.imgGo);
		imgGo.setVisibility(View.GONE);
		
		//txtAccountNo
		accountNoEdit = (EditText) findViewById(R.id.txtAccountNo);
		// The account number and card number are shown read-only; only the alias and description
		// fields can be edited.
		accountNoEdit.setEnabled(false);
		
		//txtAcctName2
		accountNameEdit2 = (EditText) findViewById(R.id.txtAcctName2);
		
		//txtBankName2
		bankNameEdit = (EditText) findViewById(R.id.txtBankName2);

		
		//txtCardNumber
		cardNumberEdit = (EditText) findViewById(R.id.txtCardNumber);
		cardNumberEdit.setEnabled(false);
		
		
		//txtAcctName
		accountNameEdit = (EditText) findViewById(R.id.txtAcctName);
		
		//AccountName
		accountNameLabel = (TextView) findViewById(R.id.lbAccountName);
		accountNameEdit.setVisibility(View.GONE);
		
		//AccountAlias
		accountAliasEdit =  (EditText) findViewById(R.id.txtAccountAlias);
		UiUtils.removeSpecialCharacter(accountAliasEdit);

		//AccountAlias2
		accountAliasEdit2 =  (EditText) findViewById(R.id.txtAccountAlias2);
		UiUtils.removeSpecialCharacter(accountAliasEdit2);
		
		//descriptionCounter
		descriptionCounter = (TextView) findViewById(R.id.line2);
		
		//descriptionEdit
		descriptionEdit =  (EditText) findViewById(R.id.txtDescription);
		// Same counter as the card panel below: after Unicode stripping it shows "length/200", and
		// "0/200" when the field is empty.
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
						descriptionCounter.setText(String.format("%s/%s", descLen, 200));
				}
			}
		});
		
		//descriptionCounter
		descriptionCounter2 = (TextView) findViewById(R.id.line22);
		
		//descriptionEdit2
		descriptionEdit2 =  (EditText) findViewById(R.id.txtDescription2);
		descriptionEdit2.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionEdit2) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Hiển thị số ký tự của nội dung giao dịch
				if (descriptionCounter2 != null) {
					int descLen = 0;
					if (!ViewHelpers.textEquals(descriptionEdit2, "")) {
						descLen = fj.a(descriptionEdit2);
					}
						descriptionCounter2.setText(String.format("%s/%s", descLen, 200));
				}
			}
		});
		
		//Radio Group Method
		typeRadioGroup = (RadioGroup) findViewById(R.id.selType);
		
		//Place Text
		placeText = (TextView) findViewById(R.id.txtPlace);
		
		//hide Method
		typeRadioGroup.setVisibility(View.GONE);
		findViewById(R.id.line1);

		// accountInfo
		accountInfo = (AccountInfo) getIntent().getParcelableExtra(
				"KEY_HOLDER_ACCCOUNT");
		if (accountInfo != null) {
			
			// TransType is compared ignoring case, so "domestic" also picks the account panel.
			if (accountInfo.TransType.equalsIgnoreCase("ACQ_247AC")
				|| accountInfo.TransType.equalsIgnoreCase("DOMESTIC"))
			{
			domesticContent.setVisibility(View.VISIBLE);
			cardContent.setVisibility(View.GONE);
			// Both account types start as fast transfers; the DOMESTIC branch below sets this back
			// to false.
			accountInfo.isFastTransfer = true;
			String languageCode = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG);
			// The language setting "vi" picks the Vietnamese bank name; any other value picks
			// BankNameEn.
			placeText.setText(languageCode.equals("vi") ? 
								accountInfo.BankName :
								accountInfo.BankNameEn);
			// For DOMESTIC the bank-only text is replaced with two lines: the bank name, then
			// "branch - city".
			if (accountInfo.TransType.equalsIgnoreCase("DOMESTIC")) {
				if (languageCode.equals("vi")) {
					// Tên NH - Tên Chi Nhánh 
					// - Thành phố
						placeText
								.setText(String
										.format("%s\n%s - %s",
												accountInfo.BankName,
												accountInfo.BranchName,
												accountInfo.CityName));
				} else {
					placeText
							.setText(String
									.format("%s\n%s - %s",
											accountInfo.BankNameEn,
											accountInfo.BranchName,
											accountInfo.CityName));
				}
				accountInfo.isFastTransfer = false;
			}
			//AccountNo
			accountNoEdit.setText(accountInfo.AccountNo);
			//AccountName
			accountNameEdit.setText(accountInfo.AccountName);
			accountNameLabel.setText(accountInfo.AccountName);
			//AccountAlias
			if (accountInfo.AccountAlias.equalsIgnoreCase("_NULL_"))
				;
			else {	
				accountAliasEdit.setText(accountInfo.AccountAlias);
				EncodingHelpers.moveCursorToEnd(accountAliasEdit);
			}
			accountAliasEdit.requestFocus();
			//TxDesc
			if (accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {
				// A "_NULL_" description is replaced by the customer name and the default transfer
				// text, joined by a space.
				String defaultDesc = String.format("%s %s",
						BusinessUtils.getCusName(this),
						getString(R.string.default_desc_transfer));
					descriptionEdit.setText(defaultDesc);
			}
			else
				{
				descriptionEdit.setText(accountInfo.TxDesc);
				EncodingHelpers.moveCursorToEnd(descriptionEdit);
				}
			}
			// This check is separate from the one above. For any other TransType, the account
			// types included, the else below writes the default text into the card description.
			if (accountInfo.TransType.equalsIgnoreCase("ACQ_247CARD")) 
			{
				domesticContent.setVisibility(View.GONE);
				cardContent.setVisibility(View.VISIBLE);
				accountInfo.isFastTransfer = true;

				//CardNumber
				cardNumberEdit.setText(accountInfo.AccountNo);
				
				//BankName
				Preference pref = Preference.getInstance(this);
				// Uses the same language rule as placeText: "vi" gives BankName, anything else
				// gives BankNameEn.
				bankNameEdit.setText(pref.getString(Preference.KEY_SETTING_LANG).equals(
						"vi") ? accountInfo.BankName : accountInfo.BankNameEn);
				
				accountNameEdit2.setText(accountInfo.AccountName);
				//AccountAlias2
				if (accountInfo.AccountAlias.equalsIgnoreCase("_NULL_")) 
				{
					
				}
				else {
					accountAliasEdit2.setText(accountInfo.AccountAlias);
					EncodingHelpers.moveCursorToEnd(accountAliasEdit2);
				}
				accountAliasEdit2.requestFocus();
				
				//TxDesc
				if (!accountInfo.TxDesc.equalsIgnoreCase("_NULL_")) {
					descriptionEdit2.setText(accountInfo.TxDesc);
					EncodingHelpers.moveCursorToEnd(descriptionEdit2);
				}
			}
			else
			{
				String defaultDesc = String.format("%s %s",
						BusinessUtils.getCusName(this),
						getString(R.string.default_desc_transfer));
					descriptionEdit2.setText(defaultDesc);
			}
		}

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
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}
		// Cập nhật thông tin mới
		if (accountInfo != null) {
			// Each panel checks and reads only its own fields; a TransType that matches neither
			// copies nothing, but editAccountInfo still runs.
			if (accountInfo.TransType.equalsIgnoreCase("ACQ_247AC")
					|| accountInfo.TransType.equalsIgnoreCase("DOMESTIC")
					) {
				if (ViewHelpers.textEquals(descriptionEdit, "")) {
					new DialogMessage(activityRef, getResources().getString(
							R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
					return;
				}
				//AccountAlias
				accountInfo.AccountAlias = accountAliasEdit.getText().toString();

				//Changable Desc
				accountInfo.TxDesc = descriptionEdit.getText().toString();
				
			}
			
			if (accountInfo.TransType.equalsIgnoreCase("ACQ_247CARD")) {
				// The card panel uses the second set of alias and description fields.
				if (ViewHelpers.textEquals(descriptionEdit2, "")) {
					new DialogMessage(activityRef, getResources().getString(
							R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
					return;
				}
				//AccountAlias
				accountInfo.AccountAlias = accountAliasEdit2.getText().toString();
				
				//Changable Desc
				accountInfo.TxDesc = descriptionEdit2.getText().toString();
				
			}
			// Reached only if the description check for the current type did not return early.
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
