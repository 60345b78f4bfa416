/*
 * Runs the second step of a mobile top-up: it loads the user's source accounts, then asks the
 * server for the top-up denominations and shows them in a grid. The user picks a denomination, a
 * source account, an optional voucher and a description. The next button, or Done on the
 * description keyboard, goes through proceedToNext, which checks any voucher with a
 * PromoController.CheckVoucherWorker before goToNext packs a TransferObj as JSON for
 * TransferConfirmActivity. Fields such as selectedCardIndex, preselectPrice, mAccountSelected and
 * mVoucherSelected are shared between the UI listeners and the async callbacks. The card types are
 * requested only from inside the account-list callback, so preselectPrice is settled before
 * GetCardTypeWorker reads it.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.loyalty.VoucherListActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.Voucher;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * BaseActivity draws the action bar from the overridden getMode, title and next-button text hooks,
 * and it calls onNextClick and onBackClick from that bar.
 */
public class MobileTopUpBenStep2 extends BaseActivity {

    /**
     * Index of the chosen denomination in the grid. Grid clicks and GetCardTypeWorker set it, and
     * proceedToNext reads it for the voucher check. Whenever it is set, the adapter's
     * selectedPosition is set to the same value.
     */
    public int selectedCardIndex = 0;
    /**
     * Starts empty in onCreate and is replaced by the list from the account query.
     * fromAcctClickListener opens the chooser over this list unless it holds exactly one account.
     */
    public ArrayList<AccountInfo> sourceAccounts;
    public TextView fromAccountNumberText;
    public TextView desAccountNoText;
    public TextView desAccountNameText;
    public TextView cardNameText;
    public TextView descCounterText;
    public GridView cardTypeGrid;
    public EditText descriptionInput;
    public TextView fromAccountBalanceText;
    public TextView fromAccountAvailBalanceText;
    /**
     * Holds the most recent GetCardTypeWorker that queryCardTypes started.
     */
    public QueryAsyncTask cardTypeTask;
    /**
     * Denomination to highlight when the card types arrive. Each price is cut to int before the
     * comparison, so 100000.0 matches 100000. If no price matches, selectedCardIndex keeps its
     * earlier value, which is 0 at the start.
     */
    public int preselectPrice = 100000;
    public DialogLoading loadingDialog;
    /**
     * Set only by setInforSourceAccount. proceedToNext and goToNext read its card token, account
     * number, available balance and infoType.
     */
    private AccountInfo mAccountSelected;
    /**
     * Request code for VoucherListActivity, matched again in onActivityResult.
     */
    private static final int CHOOSE_VOUCHER_REQUEST_CODE = 101;
    private TextView tvVoucherSelected;
    private RelativeLayout btnRemoveVoucher;
    /**
     * Null means no voucher. It is filled from the VoucherListActivity result or from the intent
     * extras, and removeSelectedVoucher clears it whenever the denomination changes.
     */
    private Voucher mVoucherSelected;

    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.transfer);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.mobiletopup_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNextClick() {
        proceedToNext();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_VOUCHER_REQUEST_CODE) {
            try {
                String jsonStr = data.getStringExtra("VOUCHER_SELECTED");
                Gson gson = new Gson();
                mVoucherSelected = gson.fromJson(jsonStr, Voucher.class);
                // Gson returns null for a null string, and in that case the label and remove
                // button are not touched.
                if (mVoucherSelected != null) {
                    tvVoucherSelected.setTextColor(getResources().getColor(R.color.bh_black));
                    btnRemoveVoucher.setVisibility(View.VISIBLE);
                    tvVoucherSelected.setText(mVoucherSelected.getVoucherCode().toUpperCase() + " (-" + BusinessUtils.formatBalance(Double.valueOf(Double.parseDouble(mVoucherSelected.getAmountVal())), "VND") + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_topup);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loadingDialog = new DialogLoading(this);
        this.sourceAccounts = new ArrayList<>();
        this.desAccountNameText = findViewById(R.id.desAccountName);
        this.desAccountNoText = findViewById(R.id.desAccountNo);
        this.cardNameText = findViewById(R.id.txtCardName);
        Intent intent = getIntent();
        // These optional extras preselect a source card by token and a voucher. The key
        // "VOURCHER_CODE" must match the sender's spelling.
        final String cardToken = intent.getStringExtra("CARD_NUM");
        final String voucherCode = intent.getStringExtra("VOURCHER_CODE");
        final String pinNum = intent.getStringExtra("PINNUM");
        final String amountVal = intent.getStringExtra("AMOUNTVAL");
        Bundle extras2 = getIntent().getExtras();
        this.cardTypeGrid = findViewById(R.id.gridTypeCard);
        // Updates the highlight and selectedCardIndex together. It also drops the voucher, because
        // the voucher list was requested for the previous denomination's amount.
        this.cardTypeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                CardTypeAdapter cardTypeAdapter = (CardTypeAdapter) adapterView.getAdapter();
                cardTypeAdapter.selectedPosition = index;
                cardTypeAdapter.notifyDataSetChanged();
                MobileTopUpBenStep2.this.selectedCardIndex = index;
                removeSelectedVoucher();
            }
        });
        this.fromAccountNumberText = findViewById(R.id.fromAccountNumber);
        this.fromAccountBalanceText = findViewById(R.id.fromAccountBalance);
        this.fromAccountAvailBalanceText = findViewById(R.id.fromAccountAvailBalance);
        tvVoucherSelected = findViewById(R.id.tv_voucher_selected);
        btnRemoveVoucher = findViewById(R.id.btn_remove_voucher);
        btnRemoveVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeSelectedVoucher();
            }
        });
        this.descCounterText = findViewById(R.id.line2);
        this.descriptionInput = findViewById(R.id.txtDescription);
        // After the superclass has handled the edit, the counter shows a length against a fixed
        // 200, for example "15/200". An empty field shows "0/200" without calling fj.a.
        this.descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(this.descriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (MobileTopUpBenStep2.this.descCounterText != null) {
                    int lengthInt = 0;
                    if (!ViewHelpers.textEquals(MobileTopUpBenStep2.this.descriptionInput, "")) {
                        lengthInt = fj.a(MobileTopUpBenStep2.this.descriptionInput);
                    }
                    MobileTopUpBenStep2.this.descCounterText.setText(String.format("%s/%s", Integer.valueOf(lengthInt), Integer.valueOf(200)));
                }
            }
        });
        this.descriptionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other IME actions than Done are left to the default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                proceedToNext();
                return true;
            }
        });
        // Bundle.getString with a default returns "_NULL_" when the key is missing or holds null.
        // So when no name was passed, the number row is hidden and the number is shown in the name
        // field instead.
        if (extras2 != null) {
            this.desAccountNoText.setText(extras2.getString("KEY_ACCOUNT_NO"));
            this.desAccountNameText.setText(extras2.getString("KEY_ACCOUNT_NAME"));
            if (extras2.getString("KEY_ACCOUNT_NAME", "_NULL_").equalsIgnoreCase("_NULL_")) {
                this.desAccountNoText.setVisibility(View.GONE);
                this.desAccountNameText.setText(extras2.getString("KEY_ACCOUNT_NO"));
            }
            // A missing description falls back to the default top-up text, so the
            // empty-description check in goToNext only triggers after the user clears the field.
            String desc = extras2.getString("KEY_ACCOUNT_DESC", "_NULL_");
            if (desc.equals("_NULL_")) {
                desc = getString(R.string.default_desc_topup);
            }
            this.descriptionInput.setText(desc);
        }
        // Opens the voucher list for the selected denomination, passing its price as a
        // whole-number string, for example 50000.0 becomes "50000". Nothing happens until
        // GetCardTypeWorker has set an adapter.
        findViewById(R.id.layout_select_voucher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (MobileTopUpBenStep2.this.cardTypeGrid != null) {
                        CardTypeAdapter cardTypeAdapter = ((CardTypeAdapter) MobileTopUpBenStep2.this.cardTypeGrid.getAdapter());
                        if (cardTypeAdapter != null) {
                            CardType item = (CardType) cardTypeAdapter.getItem(cardTypeAdapter.selectedPosition);
                            if (item != null) {
                                Intent intent = new Intent(MobileTopUpBenStep2.this, VoucherListActivity.class);
                                intent.putExtra("TRANS_TYPE", "TOPUP_MOBILE");
                                intent.putExtra("TRANS_AMOUNT", "" + (int) item.price);
                                startActivityForResult(intent, CHOOSE_VOUCHER_REQUEST_CODE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((ViewGroup) findViewById(R.id.fromAccountLayout)).setOnClickListener(this.fromAcctClickListener);
        // The card types are queried only inside this callback, including when the list is empty,
        // so any preselectPrice change happens before the denominations are parsed.
        getBaseController().queryAccountList("001", "ALL", "VND", "ALL", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> list) {
                // An empty result leaves no source account selected; the card types are still
                // queried.
                if (list.isEmpty()) {
                    MobileTopUpBenStep2.this.queryCardTypes();
                    return;
                }
                AccountInfo sourceAccount = list.get(0);
                // sourceAccounts now points at the same list object, so an index i into list also
                // addresses sourceAccounts.
                MobileTopUpBenStep2.this.sourceAccounts = list;
                BusinessUtils.arrangeSourceAccount(MobileTopUpBenStep2.this.getBaseContext(), MobileTopUpBenStep2.this.sourceAccounts);
                // After BusinessUtils.arrangeSourceAccount has run over the list, its first entry
                // becomes the default source account.
                MobileTopUpBenStep2.this.setInforSourceAccount(MobileTopUpBenStep2.this.sourceAccounts.get(0));
                // A card token passed with the intent overrides the default. The match ignores
                // case, and the loop stops at the first match.
                if (cardToken != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).cardToken != null && list.get(i).cardToken.equalsIgnoreCase(cardToken)) {
                            MobileTopUpBenStep2.this.setInforSourceAccount(MobileTopUpBenStep2.this.sourceAccounts.get(i));
                            // Preselect the voucher passed in with the intent
                            if (voucherCode != null) {
                                mVoucherSelected = new Voucher();
                                mVoucherSelected.setVoucherCode(voucherCode);
                                mVoucherSelected.setPinNum(pinNum);
                                mVoucherSelected.setAmountVal(amountVal);
                                if (mVoucherSelected != null) {
                                    tvVoucherSelected.setTextColor(getResources().getColor(R.color.bh_black));
                                    btnRemoveVoucher.setVisibility(View.VISIBLE);
                                    tvVoucherSelected.setText(mVoucherSelected.getVoucherCode().toUpperCase() + " (-" + BusinessUtils.formatBalance(Double.valueOf(Double.parseDouble(mVoucherSelected.getAmountVal())), "VND") + ")");
                                    // With a voucher preselected, the grid highlights the 300000
                                    // denomination instead of 100000 once the card types arrive.
                                    preselectPrice = 300000;
                                }
                            }
                            break;
                        }
                    }
                }
                MobileTopUpBenStep2.this.queryCardTypes();
            }
        });
    }

    /**
     * Puts the voucher row back to its "choose code" state: the placeholder text, gray color and a
     * hidden remove button. It runs on every grid click and on the remove button.
     */
    private void removeSelectedVoucher() {
        try {
            if (mVoucherSelected != null) {
                mVoucherSelected = null;
            }
            tvVoucherSelected.setText(getResources().getString(R.string.mobile_voucher_choose_code));
            btnRemoveVoucher.setVisibility(View.GONE);
            tvVoucherSelected.setTextColor(getResources().getColor(R.color.bh_gray4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the price-list request from the CIF code, the token and the KEY_ACCOUNT_NO extra as
     * the mobile number. For example, CIF "C1", number "N1" and token "T1" give
     * "CMD#GET_LIST_MOBILE_PRICE|CIF_NO#C1|MOBILE_NO#N1|TOKEN#T1". The request runs on the
     * application's gPool executor.
     */
    private void queryCardTypes() {
        try {
            String cifCode = BusinessUtils.getCifCode(this);
            String token = BusinessUtils.getToken(this);
            Bundle extras2 = getIntent().getExtras();
            SHBApplication application = SHBApplication.getInstance();
            String accountNo = extras2.getString("KEY_ACCOUNT_NO");
            QueryAndCheckCodeAsyncTask task = new GetCardTypeWorker(this, "GetCardTypeAccount.txt");
            MobileTopUpBenStep2.this.cardTypeTask = task;
            // Attaches the screen's loading dialog to the worker.
            task.setDialogLoading(this.loadingDialog);
            MobileTopUpBenStep2.this.cardTypeTask.executeOnExecutor(application.gPool, new String[]{String.format("CMD#GET_LIST_MOBILE_PRICE" + "|" + "CIF_NO#%s" + "|" + "MOBILE_NO#%s" + "|" + "TOKEN#%s", cifCode, accountNo, token)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a voucher it goes straight to goToNext. With a voucher it first asks the server to
     * check it, and the callback sends the result to handleVoucherCheckResult.
     */
    private void proceedToNext() {
        if (mVoucherSelected != null) {
            PromoController.CheckVoucherWorker mCheckVoucherWorker = new PromoController.CheckVoucherWorker(this, "",
                    responseError -> handleVoucherCheckResult(responseError));
            // Stops here when UiUtils.checkNetworkDisconnect returns false, so no request is sent.
            if (!UiUtils.checkNetworkDisconnect(MobileTopUpBenStep2.this)) return;
            // The card token is sent as the source when the account has one; otherwise the account
            // number is sent.
            String cardToken = MobileTopUpBenStep2.this.mAccountSelected.AccountNo;
            if (MobileTopUpBenStep2.this.mAccountSelected.cardToken != null) {
                cardToken = MobileTopUpBenStep2.this.mAccountSelected.cardToken;
            }
            CardTypeAdapter adapter = (CardTypeAdapter) MobileTopUpBenStep2.this.cardTypeGrid.getAdapter();
            if (adapter != null) {
                CardType cardType = (CardType) adapter.getItem(MobileTopUpBenStep2.this.selectedCardIndex);
                if (cardType != null) {
                    String cifCode = Preference.getInstance(MobileTopUpBenStep2.this).getString(Preference.KEY_CIF_CODE);
                    String token = Preference.getInstance(MobileTopUpBenStep2.this).getString(Preference.KEY_TOKEN);
                    // The fields are CIF, token, source, voucher PIN, the fixed type TOPUP_MOBILE,
                    // the selected price as an int string and the voucher code. The price comes
                    // from selectedCardIndex, not from the adapter's selectedPosition.
                    mCheckVoucherWorker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#CHECK_VOURCHER|CIF_NO#%s|TOKEN#%s|SRC_ACCT#%s|PINNUM#%s|TRAN_TYPE#%s|AMOUNT#%s|VOUCHERCODE#%s", new Object[]{
                            cifCode,
                            token,
                            cardToken,
                            mVoucherSelected.getPinNum(),
                            "TOPUP_MOBILE",
                            StringHelpers.appendIntAndString(new StringBuilder(), (int) cardType.price, ""),
                            mVoucherSelected.getVoucherCode()
                    }));
                }
            }
        } else goToNext();
    }

    /**
     * A null result means the voucher passed, and the flow continues to goToNext. Otherwise the
     * text is split on '$': "E01$Expired" shows code "E01" with description "Expired". Text
     * without '$' passes null for both to DialogError.
     */
    private void handleVoucherCheckResult(String errCode) {
        if (errCode != null) {
            // The error arrives as "code$description"
            String[] codeAndDesc = errCode.split("\\$");
            String errDesc = codeAndDesc.length > 1 ? codeAndDesc[1] : null;
            String errCodeOnly = codeAndDesc.length > 1 ? codeAndDesc[0] : null;
            new DialogError(this, errDesc, errCodeOnly).show();
        } else {
            goToNext();
        }
    }

    /**
     * Static entry point that forwards to the instance method of the given activity.
     */
    public static void handleVoucherCheckResult(MobileTopUpBenStep2 activity, String errCode) {
        activity.handleVoucherCheckResult(errCode);
    }

    /**
     * Checks run in this order, each showing a warning and stopping: no adapter or no selection,
     * an empty description, the voucher label containing "NHANLUONGSHB" with a CREDIT source, and
     * a discounted price above the available balance. Only then is the TransferObj built and sent
     * on.
     */
    public void goToNext() {
        try {
            String desc = this.descriptionInput.getText().toString();
            String fromAcct = this.fromAccountNumberText.getText().toString();
            String desName = this.desAccountNameText.getText().toString();
            // The available balance is turned into a string here and parsed back with
            // BusinessUtils.convertToDouble for the comparison below.
            String balance = "" + this.mAccountSelected.AvaiBalance;
            CardTypeAdapter adapter = (CardTypeAdapter) this.cardTypeGrid.getAdapter();
            if (adapter == null || adapter.selectedPosition == -1) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.mobiletopup_txtAlert), null).show();
            } else if (desc.equals("")) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null).show();
            } else {
                String tempVoucher = tvVoucherSelected.getText().toString();
                // This check reads the label, which holds the voucher code in upper case, not
                // mVoucherSelected.
                if (tempVoucher.contains("NHANLUONGSHB") && mAccountSelected.infoType.equals("CREDIT")) {
                    new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.error_topup_discount), null).show();
                    return;
                }
                Bundle extras2 = getIntent().getExtras();
                CardType selectedItem = (CardType) adapter.getItem(adapter.selectedPosition);
                // The discounted price is what is checked against the balance. For example, a
                // price of 100000 with priceDiscount 98000 and 50000 available stops here.
                if (selectedItem.priceDiscount > BusinessUtils.convertToDouble(balance)) {
                    new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NotEnoughBalance), null).show();
                    return;
                }
                TransferObj transferObj = new TransferObj();
                transferObj.setCategoryName(getTitleForActionBar());
                transferObj.setTransType(3);
                transferObj.setTransTypeStr("TOPUP_MOBILE");
                // The "_NULL_" default travels into the transfer data when no name was passed.
                transferObj.setToName(extras2.getString("KEY_ACCOUNT_NAME", "_NULL_"));
                transferObj.setToAccount(extras2.getString("KEY_ACCOUNT_NO"));
                transferObj.setAmount(selectedItem.price);
                transferObj.setAvaiAmount(selectedItem.priceDiscount);
                transferObj.setPartnerId(selectedItem.partnerId);
                transferObj.setServiceCode(selectedItem.serviceCode);
                transferObj.setCategoryCode(selectedItem.categoryCode);
                transferObj.setServiceId(selectedItem.serviceId);
                transferObj.setCategoryId(selectedItem.categoryId);
                transferObj.setSaveBenlist(extras2.getString("KEY_SAVE_BEN", "0"));
                transferObj.setFromAccount(fromAcct);
                if (mVoucherSelected != null) {
                    // The voucher's real amount is the face price minus the voucher value, kept as
                    // a double string: 100000 - 20000 gives "80000.0".
                    mVoucherSelected.setRealAmount("" + (transferObj.getAmount() - Double.parseDouble(mVoucherSelected.getAmountVal())));
                    transferObj.setVoucherSelected(mVoucherSelected);
                }
                // Only CREDIT sources add their card token. Other sources are identified only by
                // fromAcct.
                if (mAccountSelected.infoType.equals("CREDIT")) {
                    transferObj.setFromCardToken(this.mAccountSelected.cardToken);
                }
                transferObj.setDesc(desc);
                Intent transferConfirm = new Intent(this, TransferConfirmActivity.class);
                // TransferConfirmActivity receives the whole transfer as Gson JSON under
                // FUND_TRANSFER_DATA.
                transferConfirm.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
                startActivity(transferConfirm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen source account and shows it on screen. The card-name row is hidden when
     * the name is null or blank. Each balance text is tagged with the raw Double next to its
     * formatted string.
     */
    public void setInforSourceAccount(AccountInfo acct) {
        this.mAccountSelected = acct;
        if (acct.cardName == null || acct.cardName.trim().equalsIgnoreCase("")) {
            this.cardNameText.setVisibility(View.GONE);
        } else {
            this.cardNameText.setVisibility(View.VISIBLE);
            this.cardNameText.setText(acct.cardName);
        }
        this.fromAccountNumberText.setText(acct.AccountNo);
        this.fromAccountBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(Double.valueOf(acct.Balance), acct.Currency)));
        this.fromAccountBalanceText.setTag(Double.valueOf(acct.Balance));
        this.fromAccountAvailBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(Double.valueOf(acct.AvaiBalance), acct.Currency)));
        this.fromAccountAvailBalanceText.setTag(Double.valueOf(acct.AvaiBalance));

        // CASA accounts show both the balance and the available balance; every other infoType
        // shows only the balance.
        if (acct.infoType.equals("CASA")) {
            this.fromAccountBalanceText.setVisibility(View.VISIBLE);
            this.fromAccountAvailBalanceText.setVisibility(View.VISIBLE);
        } else {
            this.fromAccountBalanceText.setVisibility(View.VISIBLE);
            this.fromAccountAvailBalanceText.setVisibility(View.GONE);
        }
    }

    /**
     * One top-up denomination. price is the face value, and priceDiscount is the amount checked
     * against the balance and stored as the avaiAmount. The partner, service and category fields
     * come from message-level values, so each row of one response gets the same ones.
     */
    public class CardType {
        public String categoryCode;
        public String categoryId;
        public String partnerId;
        public double price;
        public double priceDiscount;
        public String serviceCode;
        public String serviceId;

        public CardType() {
        }
    }

    /**
     * Opens DialogSourceAccount over sourceAccounts, and the chosen account goes through
     * setInforSourceAccount. With exactly one account the click does nothing; with an empty list
     * the dialog still opens.
     */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (MobileTopUpBenStep2.this.sourceAccounts.size() != 1) {
                DialogSourceAccount dialog = new DialogSourceAccount(view.getContext(), MobileTopUpBenStep2.this.sourceAccounts, true);
                dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                    @Override
                    public void finish(AccountInfo accountInfo) {
                        MobileTopUpBenStep2.this.setInforSourceAccount(accountInfo);
                    }
                });
                dialog.show();
            }
        }
    };

    /**
     * Grid adapter for the denominations. selectedPosition is -1 until a cell is chosen, and
     * goToNext treats -1 as no choice.
     */
    public class CardTypeAdapter extends BaseAdapter {
        public int selectedPosition = -1;
        public final ArrayList<CardType> items;

        public CardTypeAdapter(ArrayList<CardType> items2) {
            this.items = items2;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int index) {
            return (long) index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            View view = convertView;
            // Gets the inflater through the "layout_inflater" system service and reuses
            // convertView when the grid supplies one.
            LayoutInflater layoutInflaterAndroid = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
            if (view == null) {
                view = layoutInflaterAndroid.inflate(R.layout.item_mobile_card, null);
            }
            TextView numberTextView = view.findViewById(R.id.txtAcctNo);
            // The selected cell's text parent gets the orange background and every other cell gets
            // white, so notifyDataSetChanged redraws the highlight.
            if (index == this.selectedPosition) {
                ((ViewGroup) numberTextView.getParent()).setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.shb_orange));
            } else {
                ((ViewGroup) numberTextView.getParent()).setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.shb_white));
            }
            // Shows the formatted price followed by " VND", for example the formatted 100000 then
            // " VND".
            numberTextView.setText(BusinessUtils.formatBalance(Double.valueOf(this.items.get(index).price)) + " " + "VND");
            return view;
        }
    }

    /**
     * Handles the price-list response. Each outcome first calls the superclass and then dismisses
     * the activity's progress bar dialog.
     */
    public class GetCardTypeWorker extends QueryAndCheckCodeAsyncTask {
        public static final int DEFAULT_STATUS = 0;

        public GetCardTypeWorker(Context context, String xmlResourceName) {
            super(context, xmlResourceName);
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            MobileTopUpBenStep2.this.getProgressbarDialog().dismiss();
            if (this.context != null) {
                new DialogMessage(this.context, "ExampleBank", this.context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restart at the login screen with a fresh task
                        Intent intent = new Intent(GetCardTypeWorker.this.context, Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MobileTopUpBenStep2.this.startActivity(intent);
                        MobileTopUpBenStep2.this.finish();
                    }
                }).show();
            }
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            MobileTopUpBenStep2.this.getProgressbarDialog().dismiss();
            SHBMessage msg = this.responseMessage;
            ArrayList<CardType> list = new ArrayList<>();
            int totalRecord = msg.getLengthRowForRecord("RECORD");
            for (int i = 0; i < totalRecord; i++) {
                CardType item = new CardType();
                item.price = Double.parseDouble(msg.getValueForRecord("RECORD", i, 0));
                if (((int) item.price) == MobileTopUpBenStep2.this.preselectPrice) {
                    MobileTopUpBenStep2.this.selectedCardIndex = i;
                }
                item.priceDiscount = Double.parseDouble(msg.getValueForRecord("RECORD", i, 1));
                item.partnerId = msg.getValue("PARTNER_ID");
                item.categoryCode = msg.getValue("CATEGORY_CODE");
                item.serviceCode = msg.getValue("SERVICE_CODE");
                item.serviceId = msg.getValue("SERVICE_ID");
                item.categoryId = msg.getValue("CATEGORY_ID");
                list.add(item);
            }
            // The selection is applied after setAdapter and redrawn with notifyDataSetChanged.
            // UiUtils.setGridViewHeightBasedOnChildren receives 3 with the grid.
            CardTypeAdapter adapter = new CardTypeAdapter(list);
            MobileTopUpBenStep2.this.cardTypeGrid.setAdapter(adapter);
            UiUtils.setGridViewHeightBasedOnChildren(MobileTopUpBenStep2.this.cardTypeGrid, 3);
            adapter.selectedPosition = MobileTopUpBenStep2.this.selectedCardIndex;
            adapter.notifyDataSetChanged();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            MobileTopUpBenStep2.this.getProgressbarDialog().dismiss();
            Context context = this.context;
            if (context != null) {
                showAlert(context.getString(R.string.dialogTitle_warning), this.context.getString(R.string.mobile_topup_errNoList), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobileTopUpBenStep2.this.finish();
                    }
                });
            }
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            MobileTopUpBenStep2.this.getProgressbarDialog().dismiss();
            showAlert(MobileTopUpBenStep2.this.getResources().getString(R.string.dialogTitle_warning), MobileTopUpBenStep2.this.getString(R.string.alert_NoConnect));
        }
    }
}
