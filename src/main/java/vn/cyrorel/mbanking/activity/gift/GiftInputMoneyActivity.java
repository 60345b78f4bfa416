/*
 * Collects the amount for a gift transfer to a destination account given in the launching intent,
 * then passes the gift details to GiftConfirmActivity. onCreate reads the extras, may prefill and
 * lock the amount, and requests the customer's VND CASA accounts. When that list arrives, the
 * first sorted account becomes the source, and if an action-bar title was passed, checkingAccount
 * starts CheckingAccountNo to fetch the beneficiary name. Choosing another account in
 * DialogSourceAccount goes through setInforSourceAccount, whose balance tags nextFrm reads when
 * the user presses Next.
 */
package vn.cyrorel.mbanking.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class GiftInputMoneyActivity extends BaseActivity 
{
	public EditText amountInput;
	public TextView
	fromAccountNumber,
	fromAccountBalance, fromAccountAvailBalance,
	desAccountNameView, desAccountNoView;

	public DialogLoading loadingDialog;
	private RelativeLayout holder1;
	private TextView txtNotice;
	/**
	 * Starts empty and is replaced by the sorted list from the account query; the picker reads
	 * whatever list this holds at the moment it is opened.
	 */
	public ArrayList<AccountInfo> sourceAccounts;
	
	/**
	 * Gift details read from the extras in onCreate and forwarded unchanged by nextFrm; desName is
	 * also overwritten by the beneficiary name the server returns.
	 */
	private String desAcct;
	private String desName;
	private String saveBenList;
	private String giftType;
	private String giftMessage;
	private String urlCard;
	private String textPosition;
	private String textColor;

	/**
	 * Opens the source account picker over the current sourceAccounts; the chosen account is shown
	 * through setInforSourceAccount, which also refreshes the balance tags nextFrm compares
	 * against.
	 */
	private View.OnClickListener fromAcctClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) {
			DialogSourceAccount dialog = new DialogSourceAccount(v.getContext(), sourceAccounts);
			dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
				@Override
				public void finish(AccountInfo account) {
					setInforSourceAccount(account);
				}
			});
			dialog.show();
		}
	};
	
	/**
	 * Asks the server for the name behind the destination account number from the extras. The
	 * request is a pipe-separated list of KEY#value pairs built from the stored CIF code and
	 * token, shaped as CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#cif|DES_ACCT#account|TOKEN#token.
	 * It runs on the application's gPool executor, and CheckingAccountNo handles the reply.
	 */
	public void checkingAccount() 
	{
		Bundle bundle = getIntent().getExtras();
		SHBApplication application = SHBApplication.getInstance();

		queryTask = new CheckingAccountNo(this, "GetSourceAccount.txt");
		((QueryAndCheckCodeAsyncTask) queryTask).setDialogLoading(loadingDialog);
		String cifCode = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
		String destAccount = bundle.getString("KEY_ACCOUNT_NO");
		String parameters = 
				String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s",cifCode,destAccount,token);
		queryTask.executeOnExecutor(application.gPool, parameters);
	}
	
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intratx);

		loadingDialog = new DialogLoading(this);
		holder1 = (RelativeLayout)findViewById(R.id.holder1);
		holder1.setVisibility(View.GONE);
		
		sourceAccounts = new ArrayList<AccountInfo>();
		txtNotice = (TextView)findViewById(R.id.txtNotice);
		txtNotice.setVisibility(View.VISIBLE);
		txtNotice.setTypeface(null, Typeface.ITALIC);
		desAccountNameView = (TextView) findViewById(R.id.desAccountName);
		desAccountNoView = (TextView) findViewById(R.id.desAccountNo);
		
		amountInput = (EditText) findViewById(R.id.txtAmount);
		// Text in this field is read back through BusinessUtils.convertToDouble with "VND" in
		// nextFrm, not parsed directly.
		amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));
		
		TextView line2 = (TextView) findViewById(R.id.line2);
		
		// Lay data tu cac man hinh truoc chuyen sang
		Bundle b = getIntent().getExtras();
		if(b != null) 
		{
			String accountNo = b.getString("KEY_ACCOUNT_NO");
			desAccountNoView.setText(accountNo);
			String accountName = b.getString("KEY_ACCOUNT_NAME");
			desAccountNameView.setText(accountName);
			
			// "NULL" marks a missing title; only when a title is passed is the amount prefilled
			// here and the beneficiary name looked up after the account list loads.
			String amountTitle = b.getString("KEY_TITLE_ACTIONBAR", "NULL");
			
			urlCard = b.getString("KEY_GIFT_INVITATION_CARD_URL", "");
			
			textColor = b.getString("KEY_GIFT_TEXT_COLOR", "000000");
			
			textPosition = b.getString("KEY_GIFT_TEXT_POSITION", "TOP");
			
			giftMessage = b.getString("KEY_GIFT_MESSAGE", "");
			
			giftType = b.getString("KEY_GIFT_TYPE","");
			
			desAcct = b.getString("KEY_ACCOUNT_NO","");
			desName = b.getString("KEY_ACCOUNT_NAME","");
			saveBenList = b.getString("KEY_SAVE_BEN","0");
			
			if(!amountTitle.equals("NULL"))
			{
				setTitleForActionBar(amountTitle);
				String amount = b.getString("KEY_ACCOUNT_AMOUNT");
				LogUtils.LogDebug("Amount: "+amount);
				// Only a string made of digits, including an empty one, goes through
				// removeDotDouble; any other text, such as one with separators, is just trimmed.
				String regex = "([0-9]*)"; 
				if (Pattern.matches(regex, amount))
					amountInput.setText(BusinessUtils.removeDotDouble(amount));
				else
					amountInput.setText(amount.trim());
				// FIXED, in any letter case, makes the field unfocusable so the prefilled amount
				// can't be edited.
				String f = b.getString("KEY_ACCOUNT_FIXED", "");
				if (f.equalsIgnoreCase("FIXED"))
					amountInput.setFocusable(false);
			}
		}
		
		fromAccountNumber = (TextView) findViewById(R.id.fromAccountNumber);
		fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
		fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);
		
		ViewGroup container = (ViewGroup) findViewById(R.id.fromAccountLayout);
		container.setOnClickListener(fromAcctClickListener);
		// Hiển thị thông thanh toán từ danh sách các tài khoàn của 
		// khách hàng
		BaseController controller = getBaseController();
		// The rest of the setup runs in this callback, so the default source account and the name
		// lookup both wait for the account list.
		controller.queryAccountList("001","ALL","VND","CASA", new BaseController.QueryPaymentAccountListener() {
			@Override
			public void onResult(ArrayList<AccountInfo> result) {
				sourceAccounts = result;
				// After sorting, the first account, if any, becomes the default source.
				BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
				
				loadingDialog.dismiss();
				// With an empty result no default source is set, and the source fields keep their
				// layout values.
				if (!sourceAccounts.isEmpty())
					setInforSourceAccount(sourceAccounts.get(0));
				
				Bundle b = getIntent().getExtras();
				String amountTitle = b.getString("KEY_TITLE_ACTIONBAR", "NULL");
				
				// The name lookup starts only after the account list has arrived, and only when a
				// title was passed, matching the prefill branch above.
				if(!amountTitle.equals("NULL")) checkingAccount();
			}
		});
		
		// Logs a SELECT_CONTENT analytics event with this class name as both the item id and the
		// content type.
		final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getClass().getName());
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.getClass().getName() );
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	} // end function onCreate
	
	/**
	 * Shows the account number and two labeled balance lines formatted by
	 * BusinessUtils.formatBalance in the account's currency. It stores each balance as a Double in
	 * its view's tag, and nextFrm reads the available-balance tag for its balance check. CASA
	 * accounts show both lines; any other infoType shows only the balance.
	 */
	public void setInforSourceAccount(AccountInfo account) {
		fromAccountNumber.setText(account.AccountNo);
		
		String strTotalMoney = getResources().getString(R.string.accountBalance);
		String strAmountDisplay = BusinessUtils.formatBalance(Double.valueOf(account.Balance), account.Currency);
		strAmountDisplay = String.format("%s: %s", strTotalMoney, strAmountDisplay);
		fromAccountBalance.setText(strAmountDisplay);
		fromAccountBalance.setTag(Double.valueOf(account.Balance));
		
		strTotalMoney = getResources().getString(R.string.accountAvailBalance);
		strAmountDisplay = BusinessUtils.formatBalance(Double.valueOf(account.AvaiBalance), account.Currency);
		strAmountDisplay = String.format("%s: %s", strTotalMoney, strAmountDisplay);
		fromAccountAvailBalance.setText(strAmountDisplay);
		fromAccountAvailBalance.setTag(Double.valueOf(account.AvaiBalance));
		if(account.infoType.equals("CASA"))
		{
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.VISIBLE);
		}
		else
		{
			fromAccountBalance.setVisibility(View.VISIBLE);
			fromAccountAvailBalance.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}
	
	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) 
	{
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.give_gift);
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onNextClick() {
		nextFrm();
	}

	/**
	 * Runs the checks in order and stops at the first that fails: same source and destination,
	 * empty amount, amount below 50000 VND, amount above the available balance. For example, 40000
	 * fails the minimum, and 60000 against an available 55000 fails the balance check. 60000
	 * against 80000 passes and opens the confirmation screen.
	 */
	private void nextFrm() {
		String amount = amountInput.getText().toString();
		String fromAccount = fromAccountNumber.getText().toString();
		String desAccount = desAccountNoView.getText().toString();
		// This tag holds the AvaiBalance value that setInforSourceAccount stored for the selected
		// account.
		String availableBalanceTag = fromAccountAvailBalance.getTag().toString();
		
		if (fromAccount.equals(desAccount)) {
			new DialogMessage(
					this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_accountsaresame),
					null)
			.show();
		} else if (amount.equals("")) {
			new DialogMessage(
					this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_emptyAmt),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (amountInput != null) {
								UiUtils.showKeyboard(
										amountInput.getContext(), 
										amountInput);
								amountInput.requestFocus();
							}	
						}
					}
					).show();
		} else if (BusinessUtils.convertToDouble(amount, "VND") < 50000) {
			new DialogMessage(
					this, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.gift_error_less_50),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (amountInput != null) {
								UiUtils.showKeyboard(
										amountInput.getContext(), 
										amountInput);
								amountInput.requestFocus();
							}	
						}
					}
					).show();
		} else if (BusinessUtils.convertToDouble(amount, "VND") > 
			BusinessUtils.convertToDouble(availableBalanceTag)) {
				new DialogMessage(
						this, getResources().getString(R.string.dialogTitle_warning),
						getResources().getString(R.string.alert_NotEnoughBalance),
						null)
				.show();
		} else {
			// Pass the gift data on to the confirmation screen
			Bundle bundle = new Bundle();
			// Here KEY_ACCOUNT_NO carries the source account and the destination goes in
			// KEY_ACCOUNT_DESC, whereas in the incoming extras KEY_ACCOUNT_NO held the
			// destination.
			bundle.putString("KEY_ACCOUNT_NO", fromAccount);
			bundle.putString("KEY_ACCOUNT_DESC", desAccount);
			bundle.putString("KEY_ACCOUNT_NAME", desName);
			bundle.putString("KEY_SAVE_BEN", saveBenList);
			bundle.putString("KEY_GIFT_TYPE", giftType);
			bundle.putString("KEY_GIFT_MESSAGE", giftMessage);
			bundle.putString("KEY_GIFT_INVITATION_CARD_URL", urlCard);
			bundle.putString("KEY_GIFT_TEXT_POSITION", textPosition);
			bundle.putString("KEY_GIFT_TEXT_COLOR", textColor);
			
    		// Written as a plain number with no grouping and at most one decimal digit, so 60000.0
    		// becomes "60000".
    		bundle.putString("KEY_GIFT_AMOUNT", 
    				new DecimalFormat("###.#").format(BusinessUtils.convertToDouble(amount, "VND")).toString());
			
			ActivityUtils.nextActivity(this, GiftConfirmActivity.class, bundle);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Handles each outcome of the beneficiary-name request in its own callback, each calling the
	 * superclass version first.
	 */
	public class CheckingAccountNo extends QueryAndCheckCodeAsyncTask {
		public static final int defaultCode = 0;
		public CheckingAccountNo(Context context, String xmlTemplate) {
			super(context, xmlTemplate);
		}

		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			DialogMessage dialog = new DialogMessage(
				context, 
				"SHB",
				context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, Login.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
						context.startActivity(intent);
					    ((BaseActivity) context).finish();
					}
				});
			dialog.show();
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			new DialogMessage(
				context,
				getResources().getString(R.string.dialogTitle_warning),
				getString(R.string.errTruyVanCasa),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GiftInputMoneyActivity.this.finish();
					}
				}
			)
			.show();
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			new DialogMessage(
				context,
				getResources().getString(R.string.dialogTitle_warning),
				getString(R.string.alert_NoConnect),
				null)
			.show();
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			new DialogMessage(
				context,
				getString(R.string.dialogTitle_warning),
				getString(R.string.qpay_txtLoiQpay),
				null)
			.show();
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			GiftInputMoneyActivity.this.desName = message.getValue("DES_NAME");
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			bundle.putString("KEY_ACCOUNT_NAME", desName);
			bundle.getString("KEY_ACCOUNT_NAME");
			intent.putExtras(bundle);
			desAccountNameView.setText(desName);
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			new DialogMessage(
				context,
				getResources().getString(R.string.dialogTitle_warning),
				getString(R.string.errTruyVanCasa),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GiftInputMoneyActivity.this.finish();
					}
				}
			)
			.show();
		}
		
	}

}
