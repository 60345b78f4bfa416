/*
 * Adds a fast-transfer beneficiary by bank account or by card, and a radio group cross-fades
 * between the two input panels. Typing a number and then pressing search or leaving the field
 * starts an async holder lookup. On success, that task writes the holder name into the form and
 * into the shared accountInfo, and sets isHasInfor. onNextClick requires that flag before it
 * copies alias and description and calls addAccountInfo. Account lookups also need a bank, which
 * the picker dialog delivers through finish(Bundle). queryInProgress and queryTask are shared so a
 * second lookup cannot start while one runs, and the task is cancelled on mode switch or
 * loading-dialog dismissal.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.Fast247BenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogChooseBank247;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class Beneficiary247Add extends BaseBeneficiaryUpdate implements IDialogData {

	public static final int noneValue = 0;

	public EditText accountNoInput;
	public EditText accountNameInput;
	public EditText aliasInput;
	public TextView bankPlaceView;
	public EditText descriptionInput;
	public TextView descCounter;
	

	// card
	public EditText cardNumberInput;
	public EditText cardAccountNameInput;
	public EditText cardBankNameInput;
	public EditText cardAliasInput;
	public EditText cardDescriptionInput;
	
	/**
	 * Set only by finish(Bundle) from the bank picker; while bankCode is null, queryAccount
	 * refuses to run and shows the no-bank warning.
	 */
	public String bankCode;
	public String bankName;

	public RadioGroup typeGroup;

	public LinearLayout content1Layout;
	public LinearLayout content2Layout;

	public TextView descCounter2;

	/**
	 * Cross-fades the panels over animDuration: the chosen one fades in from transparent, and the
	 * other fades out and is set GONE when its fade ends.
	 */
	private void showContent(boolean isAccount)
	{
		final View showing = isAccount ? content1Layout : content2Layout;
		final View hiding = isAccount ? content2Layout : content1Layout;

		// Alpha is zeroed before the view becomes visible, so the fade starts from transparent
		// instead of flashing at full opacity.
		showing.setAlpha(0f);
		showing.setVisibility(View.VISIBLE);

		// view.animate() hands back the same animator each time, so a hide listener left from an
		// earlier switch would still fire; clearing it keeps that old listener from setting this
		// now-showing panel GONE.
		showing.animate().alpha(1f).setDuration(animDuration).setListener(null);

		hiding.animate().alpha(0f).setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// GONE is applied only after the fade finishes, so the panel stays visible while
				// it fades out.
				hiding.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void finish(Bundle bundle) {
		if ( bundle != null) {
			bankCode = bundle.getString("KEY_BANK_CODE");
			bankName = bundle.getString("KEY_BANK_NAME");
			bankPlaceView.setText(bankName);
			// The code and name are also kept as view tags keyed by the radio ids; the card-mode
			// switch clears the radio_one tag.
			bankPlaceView.setTag(R.id.radio_one, bankCode);
			bankPlaceView.setTag(R.id.radio_two, bankName);

			// A new bank invalidates any earlier lookup, so the flag and both fields are reset and
			// the next query runs again against the new bank.
			isHasInfor = false;
			accountNoInput.setText("");
			accountNameInput.setText("");

			accountInfo.BankCode = bankCode;
			accountInfo.BankName = bankName;
			accountInfo.BankCodeFull = bankCode;
			// Focus and keyboard are requested 100 ms later through the view's queue rather than
			// inside this callback.
			accountNoInput.postDelayed(new Runnable() {
				@Override
				public void run() {
					accountNoInput.requestFocus();
					UiUtils.showKeyboard(Beneficiary247Add.this, accountNoInput);
				}
			}, 100);

		}
	}

	@Override
	public void handleCancelClick() {
		super.handleCancelClick();
		// Reports RESULT_OK even on cancel before closing.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void handleOkClick() {
		super.handleOkClick();
		Intent nextScreen = new Intent(this, Fast247BenStep2Transfer.class);
		// radio_one is account mode; the card branch sends no bank code, only the bank name
		// returned by the card lookup.
		if (typeGroup.getCheckedRadioButtonId() == R.id.radio_one) {

			nextScreen.putExtra("KEY_TRANSTYPE", "ACQ_247AC");
			nextScreen.putExtra("KEY_BANK_CODE", accountInfo.BankCode);
			nextScreen.putExtra("KEY_BANK_NAME", accountInfo.BankName);
			nextScreen.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
			nextScreen.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
			nextScreen.putExtra("KEY_SAVE_BEN", "1");
			nextScreen.putExtra("KEY_ACCOUNT_DESC", accountInfo.TxDesc);


		} else {
			nextScreen.putExtra("KEY_TRANSTYPE", "ACQ_247CARD");
			nextScreen.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
			nextScreen.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
			nextScreen.putExtra("KEY_BANK_NAME", accountInfo.BankName);
			nextScreen.putExtra("KEY_SAVE_BEN", "1");
			nextScreen.putExtra("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
		}
		// This screen is finished and the step-two transfer screen is started with the extras
		// built above.
		setResult(RESULT_OK);
		finish();
		startActivity(nextScreen);

	}

	@Override
	public void initUI() {
		super.initUI();
		setContentView(R.layout.activity_manager_247_add);

		// The soft keyboard starts hidden; it is shown later only by the delayed focus runnables.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		content1Layout = (LinearLayout) findViewById(R.id.content1);
		content2Layout = (LinearLayout) findViewById(R.id.content2);


		// The account panel starts visible and the card panel gone, so showContent always has one
		// panel to fade out.
		content1Layout.setVisibility(View.VISIBLE);
		content2Layout.setVisibility(View.GONE);

		accountNoInput = (EditText) findViewById(R.id.txtAccountNo);
		accountNoInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit to the number drops the earlier lookup and clears the holder name, so
				// onNextClick blocks until a fresh lookup succeeds.
				String temp = s.toString();
				if (temp != lastQueriedNo) {
					isHasInfor = false;
					accountNameInput.setText("");
				}
			}
		});
		accountNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// The search key triggers the lookup at once; returning true consumes the
						// action, and other actions fall through to default handling.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							String temp = v.getText().toString();
							queryAccount(temp);
							UiUtils.hideKeyboard(activityRef, accountNoInput);
							return true;
						}
						return false;
					}
				});
		accountNoInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (!hasFocus) {
							// A focus loss in card mode must not start an account lookup, so the
							// hidden account field is ignored then.
							if (typeGroup.getCheckedRadioButtonId() == R.id.radio_two) {
								return;
							}
							String value = accountNoInput.getText().toString();
							queryAccount(value);
							UiUtils.hideKeyboard(activityRef, accountNoInput);
						}
					}
				});
		
		cardAccountNameInput = (EditText) findViewById(R.id.txtAcctName2);
		cardBankNameInput = (EditText) findViewById(R.id.txtBankName2);
		cardNumberInput = (EditText) findViewById(R.id.txtCardNumber);
		cardNumberInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String temp = s.toString();
				// Same invalidation as the account field; both the bank name and holder name come
				// from the card lookup, so both are cleared.
				if (temp != lastQueriedNo) {
					isHasInfor = false;
					cardBankNameInput.setText("");
					cardAccountNameInput.setText("");
				}
			}
		});
		cardNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Mirror of the account focus rule: the card lookup runs only in card mode.
					if (typeGroup.getCheckedRadioButtonId() == R.id.radio_one) {
						return;
					}
					String temp = cardNumberInput.getText().toString();
					queryCard(temp);
					UiUtils.hideKeyboard(activityRef, cardNumberInput);
				}
			}
		});
		cardNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							String temp = v.getText().toString();
							queryCard(temp);
							UiUtils.hideKeyboard(activityRef, cardNumberInput);
							return true;
						}
						return false;
					}
				});
		

		accountNameInput = (EditText) findViewById(R.id.txtAcctName);

		// Both loading spinners get the same orange tint through a SRC_IN color filter.
		Drawable pbDrawable = ((ProgressBar) findViewById(R.id.progressBar)).getIndeterminateDrawable();
		pbDrawable.setColorFilter(ContextCompat.getColor(activityRef, R.color.shb_orange), PorterDuff.Mode.SRC_IN);
		pbDrawable = ((ProgressBar) findViewById(R.id.progressBar2)).getIndeterminateDrawable();
		pbDrawable.setColorFilter(ContextCompat.getColor(activityRef, R.color.shb_orange), PorterDuff.Mode.SRC_IN);

		aliasInput = (EditText) findViewById(R.id.txtAccountAlias);
		// Each alias field is passed to UiUtils.removeSpecialCharacter, once per panel.
		UiUtils.removeSpecialCharacter(aliasInput);
		cardAliasInput = (EditText) findViewById(R.id.txtAccountAlias2);
		UiUtils.removeSpecialCharacter(cardAliasInput);

		descCounter = (TextView) findViewById(R.id.line2);
		descriptionInput = (EditText) findViewById(R.id.txtDescription);
		// super.afterTextChanged runs the Unicode-removing watcher first, then the counter shows
		// "length/100"; an empty field shows "0/100" without calling fj.a.
		descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// update counter
				if (descCounter != null) {
					int textLength = 0;
					if (!ViewHelpers.textEquals(descriptionInput, ""))
						textLength = fj.a(descriptionInput);

					descCounter.setText(String.format("%s/%s", textLength, 100));
				}
			}
		});

		// The default description is the customer name plus a fixed string, set in both panels;
		// the setText calls also fire the watchers, so both counters start filled in.
		String defaultContent = String.format("%s %s", BusinessUtils.getCusName(this),
				getString(R.string.default_desc_transfer));

		descriptionInput.setText(defaultContent);

		descCounter2 = (TextView) findViewById(R.id.line22);
		cardDescriptionInput = (EditText) findViewById(R.id.txtDescription2);
		cardDescriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(cardDescriptionInput) {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// update counter
				if (descCounter2 != null) {
					int textLength = 0;
					if (!ViewHelpers.textEquals(cardDescriptionInput, ""))
						textLength = fj.a(cardDescriptionInput);

					descCounter2.setText(String.format("%s/%s", textLength, 100));
				}
			}
		});

		cardDescriptionInput.setText(defaultContent);

		
		typeGroup = (RadioGroup) findViewById(R.id.selType);

		bankPlaceView = (TextView) findViewById(R.id.txtPlace);

		RelativeLayout relChooseBank = (RelativeLayout) findViewById(R.id.relChooseBank);

		relChooseBank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passing this activity as dialog data is what routes the chosen bank back into
				// finish(Bundle).
				DialogChooseBank247 dialogChooseBank = new DialogChooseBank247(activityRef);
				dialogChooseBank.setTitle(getString(R.string.fast247_txtFindBank));
				dialogChooseBank.setDialogData(Beneficiary247Add.this);
				dialogChooseBank.show();

			}
		});

		typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The default description is rebuilt on each switch so the reset panel gets a
				// fresh value.
				String descStr = String.format("%s %s", BusinessUtils.getCusName(Beneficiary247Add.this),
						getString(R.string.default_desc_transfer));

				switch (checkedId) {
				// Switching to account mode wipes every card field and restores the card
				// description default before hiding the keyboard.
				case R.id.radio_one:
					showContent(true);

					cardNumberInput.setText("");
					cardAccountNameInput.setText("");
					cardBankNameInput.setText("");
					cardAliasInput.setText("");
					cardDescriptionInput.setText(descStr);

					UiUtils.hideKeyboard(activityRef, cardNumberInput);
					break;

				case R.id.radio_two:
					// Only the stored bank-code tag is cleared here; the bankCode field itself
					// keeps its value.
					bankPlaceView.setTag(R.id.radio_one, null);
					accountNoInput.setText("");
					accountNameInput.setText("");
					aliasInput.setText("");
					descriptionInput.setText(descStr);

					showContent(false);

					UiUtils.hideKeyboard(activityRef, accountNoInput);
					// After the fade starts, the card number field takes focus and the keyboard
					// 100 ms later.
					cardNumberInput.postDelayed(new Runnable() {

						@Override
						public void run() {
							cardNumberInput.requestFocus();
							UiUtils.showKeyboard(activityRef, cardNumberInput);
						}
					}, 100);
					break;
				}
				// A lookup still running for the old mode is cancelled, and the flag is reset so
				// the new mode needs its own lookup.
				if (queryTask != null) {
					queryTask.cancel(true);
				}
				isHasInfor = false;
			}
		});

		// Fade length comes from the platform's short animation time.
		animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
		// accountInfo is created only if nothing set it earlier, so an existing instance is kept.
		if (accountInfo == null)
			accountInfo = new AccountInfo();
		// Dismissing the loading dialog cancels the task and resets queryInProgress, so the user
		// can start a new lookup.
		loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				LogUtils.LogDebug("dimiss dialog");

				if (queryTask != null) {
					queryTask.cancel(true);
					queryTask = null;
					queryInProgress = false;
				}
			}
		});

	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.beneficiary_manager_txtTitleAdd);
	}

	@Override
	public void onBackClick() {
		super.onBackClick();
		finish();
	}

	@Override
	public void onNextClick() {
		super.onNextClick();
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}
		// Without a successful lookup, a wait message is shown; its button retries the lookup for
		// the current mode using the field's current text.
		if (!isHasInfor) {

			if (typeGroup.getCheckedRadioButtonId() == R.id.radio_one) {

				new DialogMessage(activityRef, "SHB", getResources().getString(R.string.fast247_errWait),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								queryAccount(accountNoInput.getText().toString());
							}


						}).show();
			} else {
				new DialogMessage(activityRef, "SHB", getResources().getString(R.string.fast247_errWait),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								queryCard(cardNumberInput.getText().toString());
							}
						}).show();
			}
			return;
		}
		// An empty description stops here with a warning, before anything is copied into
		// accountInfo.
		if (ViewHelpers.textEquals(descriptionInput, "")) {
			new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoDesc), null).show();
			return;
		}
		// Alias and description are read from whichever panel the current mode uses.
		if (typeGroup.getCheckedRadioButtonId() == R.id.radio_one) {
			accountInfo.AccountAlias = aliasInput.getText().toString();
			accountInfo.TxDesc = descriptionInput.getText().toString();
		} else {
			accountInfo.AccountAlias = cardAliasInput.getText().toString();
			accountInfo.TxDesc = cardDescriptionInput.getText().toString();
		}
		addAccountInfo();
	}

	/**
	 * True only after a lookup returned a non-empty BEN_NAME; cleared by edits, bank changes, mode
	 * switches and failures.
	 */
	public boolean isHasInfor;
	public String lastQueriedNo;

	public int animDuration;

	/**
	 * Guards against overlapping lookups; set when a task starts and cleared in onPostExecute or
	 * on loading-dialog dismissal.
	 */
	public boolean queryInProgress = false;
	/**
	 * Returns early if a holder is already known, and warns on an empty number or missing bank.
	 * Otherwise it sends a command like
	 * "CMD#GET_247_ACCT_HOLDER|CIF_NO#123|ACCTNO#456|BANK_CODE#789|TOKEN#T" for cif 123, account
	 * 456, bank 789.
	 */
	public void queryAccount(String accountNo) {
		if (isHasInfor)
			return;
		String cifno = BusinessUtils.getCifCode(activityRef);
		String token = BusinessUtils.getToken(activityRef);

		if (accountNo.equalsIgnoreCase("")) {
			new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoAccount), null).show();
			return;
		}
		if (bankCode == null) {
			if (bankCode == null) {
				new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
						getResources().getString(R.string.alert_NoBank), null).show();
				return;
			}
		}

		// A call while a lookup is running is silently ignored, with no message.
		if (!queryInProgress) {
			queryInProgress = true;

			QueryAndCheckCodeAsyncTask task = new Fast247AccountWorker(activityRef, "");
			queryTask = task;

			task.setDialogLoading(loadingDialog);
			// The task runs on the application's gPool executor, not the default serial one.
			queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, new String[] { String.format(
					"CMD#GET_247_ACCT_HOLDER|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s", cifno, accountNo, bankCode, token) });
		}
	}

	/**
	 * Inner task class, so its handlers write straight into the activity's fields and accountInfo.
	 */
	public class Fast247AccountWorker extends QueryAndCheckCodeAsyncTask {

		public Fast247AccountWorker(Context activityRef, String aContent){
			super (activityRef, aContent);
		}

		@Override
		public final void handleWithFailure() {
			super.handleWithFailure();
			// A failure keeps the flag false so Next stays blocked.
			isHasInfor = false;
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			accountNameInput.setText("");
			// The account-no-info alert is shown through the task's own showAlert.
			this.showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo));
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// A reply with an empty BEN_NAME is treated as an error: handleWithErr clears the name
			// and shows the no-account alert.
			if(response.getValue("BEN_NAME").equalsIgnoreCase("")){
				isHasInfor = false;
				handleWithErr();
			}else{
				// The number is read from the field when the reply arrives, and that becomes
				// lastQueriedNo and accountInfo.AccountNo.
				lastQueriedNo = accountNoInput.getText().toString();
				accountNameInput.setText(response.getValue("BEN_NAME"));
				accountInfo.AccountNo = lastQueriedNo;
				accountInfo.TransType = "ACQ_247AC";
				accountInfo.AccountName = response.getValue("BEN_NAME");
				accountInfo.BankCode = bankCode;
				accountInfo.BankName = bankName;
				isHasInfor = true;
				// After a success, focus moves to the alias field 100 ms later and the keyboard
				// opens there.
				aliasInput.postDelayed(new Runnable() {

					@Override
					public void run() {
						aliasInput.requestFocus();
						UiUtils.showKeyboard(context, aliasInput);
					}
				},100);
			}
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			// A client or server timeout clears the holder name but shows no alert here.
			accountNameInput.setText("");
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			accountNameInput.setText("");
		}

		@Override
		public final void parseResponse() {
			try {
				super.parseResponse();
			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		@Override
		public final void onPostExecute(String param) {
			// The guard is cleared before super.onPostExecute runs, so a new lookup can be started
			// from there on.
			queryInProgress = false;
			super.onPostExecute(param);

			// ERR_CODE "14" or "54" both show the no-account alert, and only while context is
			// non-null.
			if(response.isHasKey("ERR_CODE")){
				if (response.getValue("ERR_CODE").equalsIgnoreCase("14") && context!= null) {
					showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo));
				}
				if (response.getValue("ERR_CODE").equalsIgnoreCase("54") && context!= null) {
					showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo));
				}
			}
		}
	}

	/**
	 * Needs no bank: only the card number is checked for emptiness. For cif 123, card 456 and
	 * token T, it sends "CMD#GET_247_CARD_HOLDER|CIF_NO#123|CARD_NO#456|TOKEN#T".
	 */
	public void queryCard(String cardNumber) {
		if (isHasInfor)
			return;

		String cifno = BusinessUtils.getCifCode(activityRef);
		String token = BusinessUtils.getToken(activityRef);
		if (cardNumber.equalsIgnoreCase("")) {
			new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.alert_NoCard), null).show();
			return;
		}

		// The queryInProgress guard is shared with queryAccount, so a card lookup cannot start
		// while an account lookup is running.
		if (!queryInProgress) {
			queryInProgress = true;

			QueryAndCheckCodeAsyncTask task = new Fast247CardWorker(activityRef, "");
			queryTask = task;

			task.setDialogLoading(loadingDialog);
			queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
					new String[] { String.format("CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s", cifno, cardNumber, token) });
		}

	}

	/**
	 * Card twin of Fast247AccountWorker; it also clears and fills the bank name, which comes from
	 * the reply instead of the picker.
	 */
	public class Fast247CardWorker extends QueryAndCheckCodeAsyncTask {

		public Fast247CardWorker(Context activityRef, String aContent){
			super (activityRef, aContent);
		}

		@Override
		public final void handleWithFailure() {
			super.handleWithFailure();
			isHasInfor = false;
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			cardAccountNameInput.setText("");
			cardBankNameInput.setText("");
			// Shows the card-specific no-info alert.
			this.showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoCardInfo));
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			if(response.getValue("BEN_NAME").equalsIgnoreCase("")){
				isHasInfor = false;
				handleWithErr();
			}else{
				lastQueriedNo = cardNumberInput.getText().toString();
				cardAccountNameInput.setText(response.getValue("BEN_NAME"));
				// Both the holder name and the bank name are taken from the reply.
				cardBankNameInput.setText(response.getValue("BANK_NAME"));

				accountInfo.AccountNo = lastQueriedNo;
				accountInfo.TransType = "ACQ_247CARD";
				accountInfo.AccountName = response.getValue("BEN_NAME");
				accountInfo.BankName = response.getValue("BANK_NAME");
				// BankCode is the first six characters of the card number: "1234567890123456"
				// gives "123456".
				accountInfo.BankCode = lastQueriedNo.substring(0,6);

				isHasInfor = true;
				cardAliasInput.postDelayed(new Runnable() {

					@Override
					public void run() {
						cardAliasInput.requestFocus();
						// Focus and keyboard move to the card alias field 100 ms after a success.
						UiUtils.showKeyboard(context, cardAliasInput);
					}
				},100);
			}
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			cardAccountNameInput.setText("");
			// A timeout clears both lookup-filled card fields.
			cardBankNameInput.setText("");
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			cardAccountNameInput.setText("");
			cardBankNameInput.setText("");
		}

		@Override
		public final void parseResponse() {
			try {
				super.parseResponse();
			} catch (Exception e) {
				// Parse errors are printed and swallowed here too, so onPostExecute still runs.
				e.printStackTrace();

			}
		}

		@Override
		public final void onPostExecute(String param) {
			// Same order as the account task: the guard is cleared first, then ERR_CODE "14" or
			// "54" shows the card no-info alert.
			queryInProgress = false;
			super.onPostExecute(param);

			if(response.isHasKey("ERR_CODE")){
				if (response.getValue("ERR_CODE").equalsIgnoreCase("14") && context!= null) {
					showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoCardInfo));
				}
				if (response.getValue("ERR_CODE").equalsIgnoreCase("54") && context!= null) {
					showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoCardInfo));
				}
			}
		}
	}
}
