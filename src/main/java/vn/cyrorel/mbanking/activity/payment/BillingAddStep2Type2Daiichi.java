/*
 * Drives the second step of adding a bill payment: the user picks a provider in a search dialog,
 * enters a bill code, gets the bill looked up, and is sent on to BillingStep2 with the result. A
 * provider picked in DialogSearchTopup comes back through finish(Object) and is held in
 * serviceInfo, which every lookup and the final check need. Lookups take one of two paths.
 * BILL_DAIICHI services go through DaichiBillingHandle and fill an insurance list whose checked
 * rows make up the amount. Other services send a GET_BILL_INFO command through BillingInfoWorker.
 * onNextClick checks the shared bill fields in a fixed order before it forwards everything in the
 * intent's extras.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.handler.DaichiBillingHandle;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.InsuranceItem;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements IDialogDataObject so that DialogSearchTopup can hand the chosen ServiceInfo back
 * through finish(Object).
 */
public class BillingAddStep2Type2Daiichi extends BaseActivity implements
		IDialogDataObject {
	/**
	 * Stays null until a provider is chosen. onNextClick, queryBillInfo and the search key handler
	 * each check it before doing anything else.
	 */
	public ServiceInfo serviceInfo;

	public TextView billCodeHeaderText;
	public TextView providerText;
	public EditText billCodeEdit;
	public TextView totalAmountText;
	public EditText amountEdit;
	public EditText accountNameEdit;
	public EditText phoneEdit;
	public ToggleButton saveBeneficiaryToggle;

	// Daiichi
	public ListView insuranceListView;
	/**
	 * A non-null value means the entered code has been resolved by a lookup. onNextClick uses it
	 * to decide whether a retry is needed.
	 */
	public String billId;
	/**
	 * For ordinary bills this is BILL_AMOUNT from the response. For Daiichi it is reset to 0 and
	 * later overwritten by totalAmount() with the sum of the checked rows.
	 */
	public double billAmount;
	/**
	 * The sum of every policy row amount. It is added to on each Daiichi lookup and sent as
	 * KEY_TRAN_AMOUNT_TOTAL.
	 */
	public double billAmount_Daiichi;
	public String billDesc;
	/**
	 * Keeps the "_NULL_" marker until totalAmount() replaces it with the serialized row selection.
	 */
	public String billDesc_EXT1 = "_NULL_";
	public String billName;

	/**
	 * Set after a search key lookup so that the focus-loss listener does not fire a second query
	 * for the same code. Editing the code away from billId clears it again.
	 */
	public boolean isClickedOnSearchKeyboard = false;
	public DialogLoading loadingDialog;
	public String mAccountDesc;
	public String categoryID;
	/**
	 * Set to false by the insurance row listeners.
	 */
	public boolean isChangeValue = true;
	public LinearLayout phoneNumLayout;

	/**
	 * Reset value and lower bound for billAmount; onNextClick rejects any amount at or below it.
	 */
	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard stays hidden on entry; it is shown only after a provider has been picked.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_billing_add_step2_type2_daiichi);
		// initUI must run first, because initData writes into phoneEdit, which initUI looks up.
		initUI();
		initData();

	}

	private void initData() {
		String cif_no = BusinessUtils.getCifCode(this);
		String token = BusinessUtils.getToken(this);

		String mobile = BusinessUtils.getMobile(this);
		// With no stored mobile number the phone field is left empty.
		if (mobile != null )
			phoneEdit.setText(mobile);

	}

	private void initUI() {
		loadingDialog = new DialogLoading(this);
		billCodeHeaderText = (TextView) findViewById(R.id.headerMaHoaDon);

		providerText = (TextView) findViewById(R.id.txtNhaCungCap);
		ViewGroup holder = (ViewGroup) findViewById(R.id.holderNhaCungCap);
		// The intent must carry KEY_CATEGORY_ID; if it is missing, the equals call below throws.
		categoryID = getIntent().getExtras().getString("KEY_CATEGORY_ID");
		// The INSURANCE category starts with the LEFT action bar. A successful lookup later
		// applies getMode(), which switches to LEFT_RIGHT.
		if(categoryID.equals("INSURANCE")){
			applyActionBarMode(ActionBarMode.LEFT);
		}else{
			applyActionBarMode(ActionBarMode.LEFT_RIGHT);
		}

		holder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Bill data from an earlier provider is dropped, and the layout goes back to the
				// plain amount field, before a new provider is picked.
				clearInfo();
				setLayoutMode(1);
				DialogSearchTopup dialog = new DialogSearchTopup(BillingAddStep2Type2Daiichi.this);
				dialog.transType = "BILL_MOBILE_OTHER";
				dialog.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
				// The dialog reports the chosen service back through finish(Object).
				dialog.setDataInterface(BillingAddStep2Type2Daiichi.this);
				dialog.show();
			}
		});

		totalAmountText = (TextView) findViewById(R.id.daiichi_totalAmount);

		phoneEdit = (EditText) findViewById(R.id.edtPhoneNum);

		billCodeEdit = (EditText) findViewById(R.id.edtMaHoaDon);
		billCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				// Once a code has been resolved, any edit that makes the text differ from billId
				// invalidates the lookup. For example, if the lookup returned BILL_ID 123 and the
				// user types 1234, the amount, the owner name and billId are cleared.
				if (billId != null && !s.toString().equals(billId)) {
					billId = null;
					amountEdit.setText("");
					isClickedOnSearchKeyboard = false;
					if (accountNameEdit != null) {
						accountNameEdit.setFocusableInTouchMode(false);
						accountNameEdit.setText("");
					}
				}
			}
		});
		billCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Leaving the bill code field starts a lookup, unless the search key already
				// started one.
				if (!hasFocus) {
					if (!isClickedOnSearchKeyboard) {
						queryBillInfo();
						UiUtils.hideKeyboard(BillingAddStep2Type2Daiichi.this,
								billCodeEdit);
					}
				}
			}
		});
		billCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// Only the search action is handled; returning false for any other action leaves
				// it to the default editor handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String cif_no = BusinessUtils
							.getCifCode(BillingAddStep2Type2Daiichi.this);
					String token = BusinessUtils
							.getToken(BillingAddStep2Type2Daiichi.this);
					queryTask = new BillingInfoWorker(BillingAddStep2Type2Daiichi.this, "");
					((BillingInfoWorker) queryTask).setDialogLoading(loadingDialog);
					if (serviceInfo == null) {
						DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
								getResources().getString(R.string.billing_errCungCap), null);
						dlg.show();
						return true;
					}

					if (serviceInfo != null) {
						// Marks the lookup as done so that the focus change that follows does not
						// query again.
						isClickedOnSearchKeyboard = true;
						// Daiichi codes are looked up through DaichiBillingHandle. The insurance
						// layout is shown first, and the reply is passed to handleDaichiMessage.
						if(serviceInfo.ServiceId.equals("BILL_DAIICHI")){
							setLayoutMode(0);
							DaichiBillingHandle.getInstance(BillingAddStep2Type2Daiichi.this).getDaichiBillInfo(BusinessUtils.getCifCode(BillingAddStep2Type2Daiichi.this), BusinessUtils.getToken(BillingAddStep2Type2Daiichi.this), billCodeEdit.getText().toString() , new DaichiBillingHandle.QueryDaichiBillInfoListener() {
								@Override
								public void onSuccess(SHBMessage message) {
									handleDaichiMessage(BillingAddStep2Type2Daiichi.this, message);
								}
							});
						}else {
							setLayoutMode(1);
							// The command is a list of pipes separating KEY#value pairs. v is the
							// bill code field, so its text becomes BILL_ID, for example
							// CMD#GET_BILL_INFO|CIF_NO#…|BILL_ID#<typed code>|…|TOKEN#….
							queryTask.executeOnExecutor(
									SHBApplication.getInstance().gPool, new String[] { String
											.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s"
															+ "|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
													cif_no, v.getText()
															.toString(),
													serviceInfo.CategoryId,
													serviceInfo.ServiceId,
													serviceInfo.CategoryCode,
													serviceInfo.ServiceCode,
													serviceInfo.PartnerId, token) });

						}
					}
					return true;
				}
				return false;
			}
		});

		accountNameEdit = (EditText) findViewById(R.id.txtAccountName);
		// The owner name is read-only until a lookup returns the "--" placeholder.
		accountNameEdit.setFocusableInTouchMode(false);
		UiUtils.removeSpecialCharacter(accountNameEdit);

		amountEdit = (EditText) findViewById(R.id.edtSoTien);

		amountEdit.addTextChangedListener(new MoneyTextWatcher(amountEdit, "VND"));

		saveBeneficiaryToggle = (ToggleButton) findViewById(R.id.chkState);

		phoneNumLayout =(LinearLayout) findViewById(R.id.view_phone_num);
	}

	/**
	 * Runs a GET_BILL_INFO request. onPreExecute wipes the bill fields, and each handle method
	 * reacts to one kind of outcome using the inherited message.
	 */
	public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {
		public static final int DEFAULT_VALUE = 0;

		public BillingInfoWorker(Context context, String listMsgNotShow) {
			super(context, listMsgNotShow);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (billCodeEdit != null) {
				// Blocks edits to the code while the request runs; handleWithSuccess and
				// handleWithErr turn editing back on.
				billCodeEdit.setFocusableInTouchMode(false);
			}

			// Clearing these first means a failed request leaves billId null, which makes
			// onNextClick offer a retry.
			billId = null;
			billAmount = DEFAULT_VALUE;
			billDesc = null;
			billName = null;
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();

			DialogMessage dialog = new DialogMessage(context, "Example Bank",
					context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An invalid token clears the whole task stack and restarts at Login.
					Intent myIntent = new Intent(BillingAddStep2Type2Daiichi.this, Login.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					BillingAddStep2Type2Daiichi.this.startActivity(myIntent);
					BillingAddStep2Type2Daiichi.this.finish();

				}
			});
			dialog.show();
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			billCodeEdit.setFocusableInTouchMode(true);
			// BILL_AMOUNT must be numeric text, or parseDouble throws.
			amountEdit.setText(BusinessUtils.formatBalance(Double.parseDouble(message.getValue("BILL_AMOUNT"))));
			billId = message.getValue("BILL_ID");
			billAmount = Double.parseDouble(message.getValue("BILL_AMOUNT"));

			// A positive amount, or any amount for BILL_SHBFC, locks the amount field. For
			// example, a BILL_AMOUNT of 0 for another service shows a warning whose button unlocks
			// the field and opens the keyboard.
			if (billAmount > 0 || serviceInfo.ServiceId.equals("BILL_SHBFC")) {
				amountEdit.setFocusable(false);
				amountEdit.setFocusableInTouchMode(false);

			} else {
				showAlert(getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.billing_txtErrNoFindAmount), new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								amountEdit.setFocusable(true);
								amountEdit.setFocusableInTouchMode(true);
								amountEdit.requestFocus();
								UiUtils.showKeyboard(
										BillingAddStep2Type2Daiichi.this,
										amountEdit);
							}
						});
			}

			billName = message.getValue("BILL_INFO_EXT1");
			billDesc = message.getValue("BILL_INFO_EXT2");
			mAccountDesc = message.getValue("DESCRIPTION");
			accountNameEdit.setText(billName);
			// A "--" owner name lets the user type the name, which onNextClick requires to be
			// non-empty.
			if(billName.trim().equalsIgnoreCase("--")) {
				accountNameEdit.setFocusableInTouchMode(true);
				accountNameEdit.requestFocus();
			}

			LogUtils.LogDebug("BILL_ID:" + billId);
			LogUtils.LogDebug("BILL_AMOUNT:" + billAmount);
			UiUtils.hideKeyboard(BillingAddStep2Type2Daiichi.this, billCodeEdit);
			// getMode() always yields LEFT_RIGHT, so a successful lookup switches the action bar
			// to that mode.
			applyActionBarMode(getMode());
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			billCodeEdit.setFocusableInTouchMode(true);
			amountEdit.setText("");
			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.billing_errNoData));
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();

			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();

			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}
	}

	@Override
	public void finish(Object data) {
		if (data != null) {
			serviceInfo = (ServiceInfo) data;
			String  lang = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG);
			// Any language setting other than "vi" shows the English name. The label below reads
			// the language from BusinessUtils rather than from Preference.
			if (  lang.equals("vi")) providerText.setText(serviceInfo.ServiceName);
			else
				providerText.setText(serviceInfo.ServiceNameEn);

			if(BusinessUtils.getLanguage(this).equals("vi")) billCodeHeaderText.setText(serviceInfo.PaycodeLBL);
			else  billCodeHeaderText.setText(serviceInfo.PaycodeLBLen);
			// Waits 100 ms before focusing the bill code field and showing the keyboard.
			billCodeEdit.postDelayed(new Runnable() {
				@Override
				public void run() {
					billCodeEdit.requestFocus();
					UiUtils.showKeyboard(BillingAddStep2Type2Daiichi.this,
							billCodeEdit);
				}
			}, 100);
		}
		if (serviceInfo != null ) {
			String serviceId = serviceInfo.ServiceId;

			// The phone number row is shown only for BILL_DAIICHI and hidden for every other
			// service, or when no service is set.
			if (serviceId != null && serviceId.equals("BILL_DAIICHI")) {
				phoneNumLayout.setVisibility(View.VISIBLE);
				// The Daiichi warning appears at most once per activity instance.
				if (isDaichiAlert){
					DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
							getResources().getString(R.string.billing_daichi_alert), null);
					dlg.show();
					isDaichiAlert = false;
				}
				return;
			}
		}
		phoneNumLayout.setVisibility(View.GONE);
	}

	/**
	 * Swaps in a new list instead of clearing the old one, so an adapter that is still attached
	 * keeps the previous list object. billAmount_Daiichi, billDesc_EXT1 and mAccountDesc are left
	 * as they are.
	 */
	public void clearInfo() {
		insuranceItems = new ArrayList<>();
		accountNameEdit.setText("");
		billId = null;
		billAmount = DEFAULT_VALUE;
		billDesc = null;
		billName = null;
	}

	/**
	 * Lets finish(Object) show the Daiichi warning only the first time.
	 */
	private boolean isDaichiAlert = true;
	@Override
	public void onNextClick() {
		if (serviceInfo == null) {
			DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.billing_errCungCap), null);
			dlg.show();
			return;
		}
		// An empty code with no resolved bill asks the user to enter a code.
		if (EncodingHelpers.textEqualsIgnoreCase(billCodeEdit, "") && billId == null) {
			DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errHoaDon), null);
			dlg.show();
			return;
		} else if (billId == null && !billCodeEdit.hasFocus()) {
			Dialog dlg = new DialogYesNo(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.billing_errNoData), null, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							queryBillInfo();
						}
					});
			dlg.show();
			Button ok = (Button) dlg.findViewById(R.id.OK);
			ok.setText(getResources().getString(R.string.Fast247_txtTryAgain));
			return;
		} else if (billId == null && billCodeEdit.hasFocus()) {
			billCodeEdit.clearFocus();
			return;
		} else if (((billAmount <= DEFAULT_VALUE) || !validateAmount()) && !serviceInfo.ServiceId.equals("BILL_SHBFC")) {
			if(serviceInfo.ServiceId.equals("BILL_DAIICHI")){
				DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
						getResources().getString(R.string.billing_errNoData_daiichi), null);
				dlg.show();
			}else{
			DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.billing_errNoData), null);
			dlg.show();
			}
			return;
		} else if (EncodingHelpers.textEqualsIgnoreCase(accountNameEdit, "")) {
			DialogMessage dlg = new DialogMessage(BillingAddStep2Type2Daiichi.this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.billing_errOwner), null);
			dlg.show();
			return;
		} else {
			// Writes into the intent's own extras, so values that came in, such as
			// KEY_CATEGORY_ID, travel on to BillingStep2.
			Bundle extras = getIntent().getExtras();
			extras.putString("KEY_SERVICE_ID", serviceInfo.ServiceId);
			extras.putString("KEY_SERVICE_CODE", serviceInfo.ServiceCode);
			extras.putString("KEY_CATEGORY_CODE", serviceInfo.CategoryCode);
			extras.putString("KEY_SERVICE_NAME", serviceInfo.ServiceName);
			extras.putString("KEY_PARTNER_ID", serviceInfo.PartnerId);
			extras.putString("KEY_PAYCODE_LBL", serviceInfo.PaycodeLBL);
			extras.putString("KEY_SERVICE_TYPE", serviceInfo.ServiceType);
			extras.putString("KEY_ACCOUNT_NAME", accountNameEdit.getText().toString());
			extras.putString("KEY_PHONE_NUM", phoneEdit.getText().toString());
			// An empty or missing description is sent as the "_NULL_" marker.
			extras.putString("KEY_ACCOUNT_DESC",( mAccountDesc == null || mAccountDesc.isEmpty()) ? "_NULL_" : mAccountDesc );
			extras.putString("KEY_BILL_ID", billId);
			// Daiichi sends the serialized row selection and the full premium total. Other
			// services send the owner name as EXT1.
			if(serviceInfo.ServiceId.equals("BILL_DAIICHI")){
				extras.putString("KEY_BILL_EXT1", billDesc_EXT1);
				extras.putDouble("KEY_TRAN_AMOUNT_TOTAL", billAmount_Daiichi);
			}else{
				extras.putString("KEY_BILL_EXT1", accountNameEdit.getText().toString());
			}
			extras.putString("KEY_BILL_EXT2", billDesc);
			extras.putString("KEY_SAVE_BEN", saveBeneficiaryToggle.isChecked() ? "1" : "0");
			// For Daiichi this is the sum of the checked rows as computed by totalAmount().
			extras.putDouble("KEY_BILL_AMOUNT", billAmount);
			extras.putString("KEY_CATEGORY_ID", categoryID);
			ActivityUtils.nextActivity(this, BillingStep2.class, extras);
		}
	}


	@Override
	public ActionBarMode getMode() {
		// Always LEFT_RIGHT, whatever mode onCreate applied.
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.billing_txtTitleActionBar);
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	// Daiichi
	public String billService;

	/**
	 * Shared by the adapter, totalAmount() and validateAmount(); clearInfo replaces it and
	 * daichiBillingHandle fills it.
	 */
	public ArrayList<InsuranceItem> insuranceItems = new ArrayList<InsuranceItem>();

	// 0 shows the insurance list for the INSURANCE category, anything else shows the plain amount field
	public final void setLayoutMode(int i) {
		// Reads the category again on each call. insuranceListView is only assigned in the
		// INSURANCE branch with mode 0, and daichiBillingHandle depends on that.
		categoryID = getIntent().getExtras().getString("KEY_CATEGORY_ID");

		if (categoryID.equals("INSURANCE") && i == 0) {
			((LinearLayout) findViewById(R.id.linearInsuranceType)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.linearBillAmount)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.linearTongSoTienDaiichi)).setVisibility(View.VISIBLE);

			insuranceListView = (ListView) findViewById(R.id.listView_InsuranceType);

		} else {
			((LinearLayout) findViewById(R.id.linearInsuranceType)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.linearBillAmount)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.linearTongSoTienDaiichi)).setVisibility(View.GONE);

		}
	}

	/**
	 * Each row edits the InsuranceItem objects in place. Those are the same objects as in
	 * insuranceItems, so totalAmount() sees the changes.
	 */
	public class InsuranceTypeAdapter extends BaseAdapter {
		public final ArrayList<InsuranceItem> items;

		public InsuranceTypeAdapter(ArrayList<InsuranceItem> items) {
			super();
			this.items = items;

		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_insurance_type, null);
			}
			TextView txtNameInsurance = (TextView) convertView.findViewById(R.id.header_name_insurance);
			TextView txtSoTienBaoHiem = (TextView) convertView.findViewById(R.id.txt_Sotien);
			final EditText txtSoTienThanhToan = (EditText) convertView.findViewById(R.id.txt_SoTienThanhToan);
			final CheckBox chkBoxInsur = (CheckBox) convertView.findViewById(R.id.checkbox_insurance);

			final InsuranceItem info = items.get(position);
			// The checkbox listener reads its row from this tag, while the text watcher uses the
			// captured position.
			chkBoxInsur.setTag(position);
			txtNameInsurance.setText(info.NameInsurance);
			txtSoTienBaoHiem.setText(info.SoTien);
			txtSoTienThanhToan.setTag(position);
			// The full amount with the currency and separators removed, used to prefill the
			// payment field. For example, "1,500,000 VND" becomes "1500000 " and is trimmed to
			// "1500000".
			final String item = info.SoTien.replaceAll("VND", "").replaceAll(",", "");
			chkBoxInsur.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int pos = (Integer) buttonView.getTag();
					// Checking a row with an empty payment field prefills the full amount.
					// Unchecking sets the row to "0" and clears the field.
					items.get(pos).CheckInsurance = isChecked;
					if (txtSoTienThanhToan.getText().toString().isEmpty()) txtSoTienThanhToan.setText(item.trim());
					if (isChecked == false) {
						items.get(position).SoTienThanhToan = "0";
						txtSoTienThanhToan.setText("");
					}

					// The total is recomputed after every check change.
					totalAmount();
					isChangeValue = false;
				}
			});
			txtSoTienThanhToan.addTextChangedListener(new MoneyTextWatcher(txtSoTienThanhToan, "VND") {

				@Override
				public void afterTextChanged(Editable s) {
					// Any text typed into the payment field stores the amount and marks the row as
					// selected.
					if (s != null) {
						items.get(position).SoTienThanhToan = s.toString();
						items.get(position).CheckInsurance = true;
						if (chkBoxInsur.isChecked() == false) chkBoxInsur.setChecked(true);
						totalAmount();
					}
					// An empty or "0" amount unselects the row again and stores "0".
					if ((s.toString().equals("") || s.toString().equals("0"))) {
						items.get(position).SoTienThanhToan = "0";
						items.get(position).CheckInsurance = false;
						chkBoxInsur.setChecked(false);
						isChangeValue = false;
						totalAmount();
					}
				}
			});
			return convertView;

		}

	}

	/**
	 * Walks every row, adding the payment of each selected row to the total and appending a
	 * serialized entry for each row. For example, X selected with "500,000" and Y unselected give
	 * "X$0$500000^Y$1$0^". The results go into billAmount, the total label and billDesc_EXT1.
	 */
	public void totalAmount() {
		String content = "";
		double totalAmount = 0d;
		String bool;
		for (int i = 0; i < insuranceItems.size(); i++) {
			if (insuranceItems.get(i).CheckInsurance == true) {
				bool = "0";
				if (!insuranceItems.get(i).SoTienThanhToan.isEmpty())
					totalAmount += BusinessUtils.convertToDouble(insuranceItems.get(i).SoTienThanhToan, "VND");
			} else bool = "1";
			// each entry: name$flag$amount^ where flag 0 = selected, 1 = not selected
			StringBuilder builder = StringHelpers.newBuilderWith(content);
			StringHelpers.appendAllParts(builder, insuranceItems.get(i).NameInsurance, "$", bool, "$");
			String SoTienThanhToan = "0";
			// Separators and the currency are removed; an empty payment is written as "0".
			if (!insuranceItems.get(i).SoTienThanhToan.isEmpty())
				SoTienThanhToan = insuranceItems.get(i).SoTienThanhToan.replaceAll("VND", "").replaceAll(",", "");
			content = StringHelpers.appendTwoStrings(builder, SoTienThanhToan, "^");
		}
		// Overwrites billAmount, so onNextClick checks the selected sum rather than the policy
		// total.
		billAmount = totalAmount;
		totalAmountText.setText(BusinessUtils.formatBalance(totalAmount, "VND"));

		billDesc_EXT1 = content;
	}

	/**
	 * Returns false as soon as a selected row has a payment of 0 or less. An empty list returns
	 * true. A parse exception is printed and also leads to true.
	 */
	private boolean validateAmount() {
		boolean re = true;
		try {
			for (int i = 0; i < insuranceItems.size(); i++) {
				if (insuranceItems.get(i).CheckInsurance == true) {
					double bl = BusinessUtils.convertToDouble(insuranceItems.get(i).SoTienThanhToan, "VND");
					if (bl <= 0) return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return re;
	}

	/**
	 * Always creates a new worker and stores it in queryTask, but sends the request only when a
	 * provider is set. The code is read from the field at call time.
	 */
	public final void queryBillInfo() {
		String cif_no = BusinessUtils.getCifCode(BillingAddStep2Type2Daiichi.this);
		String token = BusinessUtils.getToken(BillingAddStep2Type2Daiichi.this);
		QueryAndCheckCodeAsyncTask task = new BillingInfoWorker(BillingAddStep2Type2Daiichi.this, "");
		queryTask = task;
		task.setDialogLoading(loadingDialog);
		if (serviceInfo != null) {
			queryTask.executeOnExecutor(
					SHBApplication.getInstance().gPool, new String[] { String
							.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s"
											+ "|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
									cif_no, billCodeEdit.getText().toString(),
									serviceInfo.CategoryId,
									serviceInfo.ServiceId,
									serviceInfo.CategoryCode,
									serviceInfo.ServiceCode,
									serviceInfo.PartnerId, token) });
		}
	}

	/**
	 * Static bridge used from the DaichiBillingHandle callback to reach the private handler on the
	 * given instance.
	 */
	public static void handleDaichiMessage(BillingAddStep2Type2Daiichi billingAddStep2Type2Daiichi, SHBMessage message) {
		billingAddStep2Type2Daiichi.daichiBillingHandle(message);
	}

	/**
	 * Rebuilds all Daiichi state from a POLICY_DETAIL reply. The first record supplies the bill id
	 * and owner, and each row becomes an unchecked InsuranceItem.
	 */
	private void daichiBillingHandle(SHBMessage message) {
		try {
			clearInfo();
			billCodeEdit.setFocusableInTouchMode(true);
			amountEdit.setText(BusinessUtils.formatBalance(Double.parseDouble("0")));
			// billId comes from row 0. billAmount stays 0 until rows are checked and totalAmount()
			// runs.
			billId = message.getValueForRecordByNamekey("POLICY_DETAIL",0,"POLICY_NUMBER");
			billAmount = Double.parseDouble("0");
			billName = message.getValueForRecordByNamekey("POLICY_DETAIL",0,"POLICY_OWNERNAME");
			billDesc = message.getValue("POLICY_DETAIL");
			accountNameEdit.setText(billName);
			if(billName.trim().equalsIgnoreCase("--")) {
				accountNameEdit.setFocusableInTouchMode(true);
				accountNameEdit.requestFocus();
			}
			int rowCount = message.getLengthRowForRecord("POLICY_DETAIL");
			for (int i = 0; i < rowCount; i++) {
				InsuranceItem item = new InsuranceItem();
				item.NameInsurance = message.getValueForRecordByNamekey("POLICY_DETAIL",i,"PREM_TYPE");
				item.SoTien = BusinessUtils.formatBalance(Double.parseDouble(message.getValueForRecordByNamekey("POLICY_DETAIL",i,"AMOUNT")), "VND");
				item.SoTienThanhToan = "0";
				item.CheckInsurance = false;
				insuranceItems.add(item);
				// Adds to the existing billAmount_Daiichi, which clearInfo does not reset.
				billAmount_Daiichi += BusinessUtils.convertToDouble(item.SoTien, "VND");
			}
			InsuranceTypeAdapter adapter = new InsuranceTypeAdapter(insuranceItems);
			// Needs insuranceListView, which setLayoutMode(0) assigns only for the INSURANCE
			// category.
			insuranceListView.setAdapter(adapter);
			// Sizes the list to the height of its rows.
			UiUtils.setListViewHeightBasedOnChildren(insuranceListView);
			LogUtils.LogDebug("BILL_AMOUNT:" + billAmount);
			UiUtils.hideKeyboard(this, billCodeEdit);
			applyActionBarMode(getMode());

		} catch (Exception e) {
			// Any failure, for example a non-numeric AMOUNT, is printed and swallowed, leaving the
			// fields set up to that point.
			e.printStackTrace();
		}
	}

}
