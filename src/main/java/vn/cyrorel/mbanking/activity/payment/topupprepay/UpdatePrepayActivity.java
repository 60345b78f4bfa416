/*
 * Screen for adding or editing a saved prepaid card: it looks up the card's detail on the server,
 * shows it for review, then sends an add or update command and offers to go straight on to a
 * top-up. A "PREPAY" JSON extra puts it in edit mode, locks the card number and starts a detail
 * fetch at once; otherwise the user types a number and presses Enter or the next icon. Every
 * server call runs through the inner GetPrepayWorker, whose success handler branches on the shared
 * action field: empty means the reply is card detail, stored in prepayDetail and drawn by
 * updateUI, while non-empty means a save reply that opens the confirm dialog. The isReload flag,
 * set by every card-number edit, marks prepayDetail stale so the next click fetches again instead
 * of saving. Reply error codes are handled in onPostExecute, where the invalid-token code sends
 * the user back to Login.
 */
package vn.cyrorel.mbanking.activity.payment.topupprepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.Prepay;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Implements the BaseActivity hooks for title, mode and the next and back icons; nextIcon is
 * inherited rather than declared here.
 */
public class UpdatePrepayActivity extends BaseActivity {
    /**
     * Created by dialogConfirm after a save reply; both button handlers check it for null before
     * dismissing.
     */
    private AlertDialog confirmDialog;
    /**
     * True only when a PREPAY extra arrived; it picks the edit or add title and confirm text, the
     * UPDATE or ADDNEW action, and locks the card-number field.
     */
    private boolean isUpdate;
    /**
     * Saved entry built from the PREPAY extra, null in add mode; its nickname and default
     * description win over the server's values when a detail reply is processed.
     */
    private Prepay prepay;
    private TextView tvCountDesciption;
    private EditText edtCardType, edtNameMemory, edtCardNumber, edtCardHolder, edtDescription;
    /**
     * Null or empty while fetching detail, UPDATE or ADDNEW while saving. The worker reads it when
     * a reply succeeds, so it must be set before the worker is started.
     */
    private String action;

    /**
     * Last detail fetched from the server; replaced by a new object on each detail reply and
     * required before a save is sent.
     */
    private PrepayDetail prepayDetail;

    /**
     * Set by any edit of the card number to mark prepayDetail stale; cleared whenever a new detail
     * fetch starts.
     */
    private boolean isReload;

    private ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_add_prepay_actitivity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        try {
            this.edtCardNumber = ((EditText) findViewById(R.id.edtCardNumber));
            this.edtCardType = ((EditText) findViewById(R.id.edtCardType));
            this.edtNameMemory = ((EditText) findViewById(R.id.edtNameMemory));
            this.edtCardHolder = ((EditText) findViewById(R.id.edtCardHolder));
            this.edtDescription = ((EditText) findViewById(R.id.edtDescription));
            this.tvCountDesciption = ((TextView) findViewById(R.id.tvCountDesciption));
            this.progressBar = findViewById(R.id.progressBar);

            Gson gson = new Gson();
            String str = getIntent().getStringExtra("PREPAY");
            System.out.println("prepayData = " + str);
            if (str != null) {
                this.prepay = new Prepay();
                // The extra is AccountInfo JSON copied field by field into a Prepay;
                // ServicePriceType lands in cardMd5, which is the value the edit-mode fetch below
                // sends as CARD_MD5.
                AccountInfo prepayData = gson.fromJson(str, AccountInfo.class);
                this.prepay.setAcctNo(prepayData.AccountNo);
                this.prepay.setAcctNick(prepayData.AccountAlias);
                this.prepay.setAcctName(prepayData.AccountName);
                this.prepay.setServiceID(prepayData.ServiceId);
                this.prepay.setTranType(prepayData.TransType);
                this.prepay.setDefualtTxDesc(prepayData.TxDesc);
                this.prepay.setCategoryID(prepayData.CategoryId);
                this.prepay.setCardMd5(prepayData.ServicePriceType);
                this.isUpdate = true;
            }

            this.setTitleForActionBar(this.isUpdate ? getResources().getString(R.string.topup_title_edit_prepay) : getResources().getString(R.string.topup_title_add_prepay));
            this.edtCardNumber.setImeActionLabel("OK", 66);
            this.edtNameMemory.setImeActionLabel("OK", 66);
            this.edtDescription.setImeActionLabel("OK", 66);
            // Editing keeps the card number fixed; only add mode lets the user type one.
            this.edtCardNumber.setEnabled(!this.isUpdate);
            // Enter in the nickname and description fields only toggles the keyboard; returning
            // true consumes the key so the field never sees it.
            this.edtNameMemory.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Handling only the down event keeps each Enter press from acting twice.
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        UpdatePrepayActivity.hideKeyboard(UpdatePrepayActivity.this);
                        return true;

                    }
                    return false;
                }
            });
            this.edtDescription.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        UpdatePrepayActivity.hideKeyboard(UpdatePrepayActivity.this);
                        return true;

                    }
                    return false;
                }
            });

            // Edit mode fetches detail right away by CARD_MD5 with an empty CARD_NUM, so the form
            // fills without user action; action is still null here, so the reply is read as
            // detail.
            if (UpdatePrepayActivity.this.prepay != null) {
                // Set before configEdtCardNum attaches its watcher, so this setText does not mark
                // the detail stale.
                UpdatePrepayActivity.this.edtCardNumber.setText(UpdatePrepayActivity.this.prepay.getAcctNo());
                edtCardHolder.setEnabled(false);
                GetPrepayWorker gettingPrepayWorker = new GetPrepayWorker(UpdatePrepayActivity.this, "");
                gettingPrepayWorker.setProgressBar(progressBar);
                String cifCode = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_CIF_CODE);
                String token = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_TOKEN);
                String data = String.format("CMD#GET_PREPAID_CARD_DETAIL|CIF_NO#%s|CARD_NUM#%s|CARD_MD5#%s|TOKEN#%s", new Object[]{cifCode, "", UpdatePrepayActivity.this.prepay.getCardMd5(), token});
                gettingPrepayWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{data});
            }

            // The counter starts at 200 minus the starting description length; a 35-character
            // default, for example, shows 165.
            String str2 = UpdatePrepayActivity.this.prepay != null ? UpdatePrepayActivity.this.prepay.getDefualtTxDesc() : getResources().getString(R.string.topup_desciprtion);
            UpdatePrepayActivity.this.tvCountDesciption.setText(UpdatePrepayActivity.this.getResources().getString(R.string.topup_count_description, new Object[]{String.valueOf(200 - str2.length())}));
            this.edtCardHolder.setEnabled(false);
            this.edtDescription.setText(str2.toUpperCase());
            // Recomputes the remaining count after every change, including the setText calls in
            // updateUI; the count is read from the field after the superclass call returns.
            this.edtDescription.addTextChangedListener(new UnicodeRemoverTextWatcher(edtDescription){
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    int i = 200 - UpdatePrepayActivity.this.edtDescription.getText().toString().length();
                    UpdatePrepayActivity.this.tvCountDesciption.setText(UpdatePrepayActivity.this.getResources().getString(R.string.topup_count_description, new Object[]{String.valueOf(i)}));
                }
            });

            // Attached last, after the edit-mode setText above, for the reason noted there.
            this.configEdtCardNum();

        } catch (Exception e) {
        }
    }

    /**
     * Enter fetches detail for a 16-character number when none is cached or the cache is stale,
     * and every text change marks the cache stale.
     */
    private void configEdtCardNum() {
        try {

            this.edtCardNumber.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        UpdatePrepayActivity.hideKeyboard(UpdatePrepayActivity.this);
                        // Exactly 16 characters are required; shorter or longer input only toggles
                        // the keyboard, and the Enter event is consumed either way.
                        if (UpdatePrepayActivity.getEdtCardNumber(UpdatePrepayActivity.this).getText().toString().length() == 16) {
                            // Skipped when detail for the current text is already loaded, so
                            // repeated Enter presses do not resend the lookup.
                            if (UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this) == null || UpdatePrepayActivity.isReload(UpdatePrepayActivity.this)) {
                                // Cleared before sending, so edits typed while the request runs
                                // set it again and force another fetch.
                                UpdatePrepayActivity.setReload(UpdatePrepayActivity.this, false);
                                GetPrepayWorker gettingPrepayWorker = new GetPrepayWorker(UpdatePrepayActivity.this, "");
                                gettingPrepayWorker.setProgressBar(UpdatePrepayActivity.getProgressBar(UpdatePrepayActivity.this));
                                String cifCode = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_CIF_CODE);
                                String token = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_TOKEN);
                                // Lookup by number: CARD_MD5 goes out as the _NULL_ placeholder,
                                // the reverse of the edit-mode fetch in onCreate.
                                String data = String.format("CMD#GET_PREPAID_CARD_DETAIL|CIF_NO#%s|CARD_NUM#%s|CARD_MD5#%s|TOKEN#%s", new Object[]{cifCode, UpdatePrepayActivity.getEdtCardNumber(UpdatePrepayActivity.this).getText().toString(), "_NULL_", token});
                                gettingPrepayWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{data});
                            }
                        }
                        return true;
                    }
                    return false;
                }
            });

            this.edtCardNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any change, even retyping the same digits, marks detail stale, so
                    // onNextClick fetches again rather than saving.
                    UpdatePrepayActivity.setReload(UpdatePrepayActivity.this, true);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shown after a successful save reply. Close reports RESULT_OK and finishes; Topup opens the
     * step-2 screen with the saved detail and leaves this screen open.
     */
    private void dialogConfirm() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = this.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_topup_prepay, null);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvDescription);
            final Button btnClose = (Button) dialogView.findViewById(R.id.btnClose);
            final Button btnTopup = (Button) dialogView.findViewById(R.id.btnTopup);
            tvTitle.setText(isUpdate ? R.string.topup_alert_manager_edit_success : R.string.topup_alert_manager_add_success);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        finishWithSuccess(UpdatePrepayActivity.this);
                    }
                }
            });

            btnTopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                        gotoStep2();
                    }
                }
            });

            builder.setView(dialogView);
            // Stored in the field before show, because the button handlers run later and dismiss
            // it through the field.
            confirmDialog = builder.create();
            confirmDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the pipe-separated KEY#value HANDLE_BENLIST command. Each account field passes
     * through checkValue, so AccountName null and TxDesc "" give ACCTNAME#_NULL_ and
     * DEFAULT_TXDESC# with nothing after it. BM1 to BM4 carry ServicePriceType, PartnerId,
     * CategoryCode and ServiceCode, while BM5 to BM10 are fixed literals. String.format fills the
     * 24 placeholders by position, so a new field needs its argument at the matching spot.
     */
    private String getAPI(String actionName, String transType, AccountInfo account) {
        String cifCode = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);
        String data = String.format("CMD#HANDLE_BENLIST|ACTION#%s|CIF_NO#%s|TRAN_TYPE#%s|ACCTNO#%s|ACCTNAME#%s|ACCT_NICK#%s" +
                        "|DEFAULT_TXDESC#%s|BANK_CODE#%s|BANK_NAME#%s|BANK_BRANCH#%s|BANK_CITY#%s|CATEGORY_ID#%s|SERVICE_ID#%s" +
                        "|BM1#%s|BM2#%s|BM3#%s|BM4#%s|BM5#%s|BM6#%s|BM7#%s|BM8#%s|BM9#%s|BM10#%s|TOKEN#%s", actionName, cifCode, transType, this.checkValue(account.AccountNo), this.checkValue(account.AccountName), this.checkValue(account.AccountAlias), this.checkValue(account.TxDesc),
                this.checkValue(account.BankCode), this.checkValue(account.BankName), this.checkValue(account.BranchCode), this.checkValue(account.CityCode), this.checkValue(account.CategoryId), this.checkValue(account.ServiceId),
                this.checkValue(account.ServicePriceType), this.checkValue(account.PartnerId), this.checkValue(account.CategoryCode), this.checkValue(account.ServiceCode), "_NULL", "_NULL", "_NULL_", "_NULL_", "_NULL_", "_NULL_", token);
        return data;
    }

    /**
     * Does nothing until a detail has been fetched. notSave is set on the shared prepayDetail
     * before it is serialized, so the flag travels in the PREPAYDETAIL extra and stays set here
     * too.
     */
    private void gotoStep2() {
        try {
            if (this.prepayDetail != null) {
                Intent intent = new Intent(UpdatePrepayActivity.this, OtherTopUpBenStep2.class);
                Gson gson = new Gson();
                this.prepayDetail.setNotSave(true);
                intent.putExtra("PREPAYDETAIL", gson.toJson(this.prepayDetail));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the input method manager to toggle the soft keyboard with SHOW_IMPLICIT; an exception,
     * such as a null service, is swallowed.
     */
    private void hiddenKeybroad() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) UpdatePrepayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Returns RESULT_OK with an empty intent and closes; in this file it is reached only from the
     * confirm dialog's Close button.
     */
    private void updateDataWhenSuccess() {
        try {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * The next icon either saves or fetches, never both: with fresh detail it sends ADDNEW or
     * UPDATE, otherwise it fetches detail for the current card number. A new card therefore takes
     * two presses, a lookup and then a save, unless Enter already did the lookup.
     */
    @Override
    public void onNextClick() {
        try {
            hiddenKeybroad();
            if (prepayDetail != null && !isReload) {
                // An empty nickname falls back to the embossed name, which may already be the
                // no-name text when the card reported a positive top-up limit.
                String bmName = this.edtNameMemory.getText().toString().length() > 0 ? edtNameMemory.getText().toString() : prepayDetail.getEmBossName();
                this.prepayDetail.setNameMemory(bmName);
                this.prepayDetail.setPrepayDescription(edtDescription.getText().toString());
                // Setting action here is what steers the next successful reply into the confirm
                // dialog. It is cleared again when the detail is re-fetched below.
                this.action = isUpdate ? "UPDATE" : "ADDNEW";
                GetPrepayWorker gettingPrepayWorker = new GetPrepayWorker(UpdatePrepayActivity.this, "");
                // Only these fields are set; the rest stay null and go out as _NULL_ through
                // checkValue. The card hash travels in ServicePriceType, which getAPI sends as
                // BM1.
                AccountInfo accountInfo = new AccountInfo();
                accountInfo.TransType = "TOPUP_PREPAID_CARD";
                accountInfo.AccountNo = this.prepayDetail.getCardNum();
                accountInfo.AccountName = this.prepayDetail.getEmBossName();
                accountInfo.AccountAlias = this.prepayDetail.getNameMemory();
                accountInfo.TxDesc = this.prepayDetail.getPrepayDescription();
                accountInfo.ServicePriceType = this.prepayDetail.getCardMd5();
                String data = getAPI(this.action, accountInfo.TransType, accountInfo);
                gettingPrepayWorker.setProgressBar(progressBar);
                gettingPrepayWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{data});
            } else if (prepayDetail == null || isReload) {
                isReload = false;
                this.action = null;
                GetPrepayWorker gettingPrepayWorker = new GetPrepayWorker(UpdatePrepayActivity.this, "");
                gettingPrepayWorker.setProgressBar(progressBar);
                String cifCode = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_CIF_CODE);
                String token = Preference.getInstance(UpdatePrepayActivity.this).getString(Preference.KEY_TOKEN);
                // Unlike the Enter path, no 16-character check is made here before the lookup is
                // sent.
                String data = String.format("CMD#GET_PREPAID_CARD_DETAIL|CIF_NO#%s|CARD_NUM#%s|CARD_MD5#%s|TOKEN#%s", new Object[]{cifCode, edtCardNumber.getText().toString(), "_NULL_", token});
                gettingPrepayWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{data});
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackClick() {
        try {
            // Closes without setting a result.
            UpdatePrepayActivity.this.finish();
        } catch (Exception e) {
        }
    }

    private String checkValue(String str) {
        // Null becomes the _NULL_ placeholder; empty strings and every other value pass unchanged.
        return str == null ? "_NULL_" : str;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Posts to the UI thread, so it works from any caller thread, and reads prepayDetail when the
     * runnable runs, not when it is posted. Setting the description fires its watcher, which
     * recomputes the counter again; the card-number field is not touched, so isReload stays as the
     * fetch left it.
     */
    private void updateUI() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    String prepayDescription = UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getPrepayDescription();
                    // A 20-character description, for example, leaves 180.
                    int count = 200 - prepayDescription.length();
                    UpdatePrepayActivity.getTvCountDescription(UpdatePrepayActivity.this).setText(UpdatePrepayActivity.this.getResources().getString(R.string.topup_count_description, String.valueOf(count)));
                    UpdatePrepayActivity.getEdtDescription(UpdatePrepayActivity.this).setText(prepayDescription.toUpperCase());
                    UpdatePrepayActivity.getEdtCardHolder(UpdatePrepayActivity.this).setText(UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getEmBossName());
                    UpdatePrepayActivity.getEdtCardType(UpdatePrepayActivity.this).setText(UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getCardTypeDesc());
                    UpdatePrepayActivity.getEdtNameMemory(UpdatePrepayActivity.this).setText(UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getNameMemory());
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public String getTitleForActionBar() {
        // Same choice as the title set in onCreate, so both stay in step with isUpdate.
        return this.isUpdate ? getResources().getString(R.string.topup_title_edit_prepay) : getResources().getString(R.string.topup_title_add_prepay);
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    /**
     * Runs every request from this screen, lookups and saves alike. It keeps no per-request state,
     * so the meaning of a success is decided by the activity's action field when the reply is
     * handled. Each instance is executed once on the application's gPool executor, as an AsyncTask
     * can only run once.
     */
    public class GetPrepayWorker extends QueryAndCheckCodeAsyncTask {
        public static final int defaultCode = 0;

        public GetPrepayWorker(Context context, String message) {
            super(context, message);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // Shows a no-connection warning after the superclass's own handling.
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
        }

        @Override
        public void handleWithSuccess() {
            // A non-empty action means the reply answers a save and only opens the confirm dialog;
            // otherwise the reply is parsed as card detail.
            super.handleWithSuccess();
            try {
                if (UpdatePrepayActivity.getAction(UpdatePrepayActivity.this) != null && UpdatePrepayActivity.getAction(UpdatePrepayActivity.this).length() > 0) {
                    UpdatePrepayActivity.showConfirmDialog(UpdatePrepayActivity.this);
                } else {
                    // A new PrepayDetail replaces the old one before filling, so no field of an
                    // earlier card carries over.
                    UpdatePrepayActivity.setPrepayDetail(UpdatePrepayActivity.this, new PrepayDetail());
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCardNum(response.getValue("CARD_NUM"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCardMd5(response.getValue("CARD_MD5"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setEmBossName(response.getValue("EMBOSS_NAME"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCardTypeCode(response.getValue("CARD_TYPE_CODE"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCardTypeDesc(response.getValue("CARD_TYPE_DESC"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCardStatus(response.getValue("CARD_STATUS"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setAvalBalance(response.getValue("AVAL_BALANCE"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setCurrency(response.getValue("CURRENCY"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setTopupLimitAmount(response.getValue("TOPUP_LIMIT_AMOUNT"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setBM1(response.getValue("BM1"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setBM2(response.getValue("BM2"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setBM3(response.getValue("BM3"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setBM4(response.getValue("BM4"));
                    UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setBM5(response.getValue("BM5"));
                    // In edit mode the saved nickname and a non-empty default description win over
                    // the server; add mode uses the resource description, uppercased.
                    if (UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this) != null) {
                        UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setNameMemory(UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this).getAcctNick());
                    }
                    if (UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this) != null && UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this).getDefualtTxDesc() != null && UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this).getDefualtTxDesc().length() > 0) {
                        UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setPrepayDescription(UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this).getDefualtTxDesc());
                    } else {
                        UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setPrepayDescription(UpdatePrepayActivity.this.getResources().getString(R.string.topup_desciprtion).toUpperCase());
                    }
                    // An absent or empty limit counts as 0. A limit above zero swaps the embossed
                    // name for the no-name text: "500000" gives 500000.0 and a swap, while "0" or
                    // "" keep the name. A non-numeric limit throws, is caught below, and the form
                    // is not redrawn, though prepayDetail has already been replaced.
                    double topupLimit = (UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getTopupLimitAmount() != null && UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getTopupLimitAmount().length() > 0) ? Double.parseDouble(UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).getTopupLimitAmount()) : 0;
                    if (topupLimit > 0) {
                        UpdatePrepayActivity.getPrepayDetail(UpdatePrepayActivity.this).setEmBossName(UpdatePrepayActivity.this.getResources().getString(R.string.topup_no_name).toUpperCase());
                    }
                    updateUI();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Checked in a fixed order: 77 first, then -1, then any code without "00"; a code that
            // contains "00" anywhere shows no dialog here.
            String errorCode = response.getValue("ERR_CODE");
            if (errorCode.equals("77")) {
                // Only this branch hides the progress bar itself. Its button restarts at Login and
                // finishes this screen.
                progressBar.setVisibility(View.GONE);
                new DialogMessage(context, "Example Bank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Login.class);
                        // NEW_TASK together with CLEAR_TASK clears the task, so back cannot return
                        // here after logging in again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        UpdatePrepayActivity.this.startActivity(intent);
                        UpdatePrepayActivity.this.finish();
                    }
                }).show();
            } else if (errorCode.equals("-1")) {
                // A -1 code shows the card-number warning. In edit mode, dismissing it closes the
                // screen; in add mode the user stays to correct the number.
                new DialogMessage(UpdatePrepayActivity.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_topup_prepay_card_number), new View.OnClickListener() {
                    public void onClick(View v) {
                        if (UpdatePrepayActivity.getPrepay(UpdatePrepayActivity.this) != null) {
                            UpdatePrepayActivity.this.finish();
                        }
                    }
                }).show();
            } else if (!errorCode.contains("00")) {
                // Generic failure with no click handler; the screen stays as it was.
                new DialogMessage(UpdatePrepayActivity.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.mobile_voucher_trans_error), null).show();

            }

        }
    }

    /**
     * Static bridges to private members; most are called from the anonymous listeners, the
     * description runnable and GetPrepayWorker.
     */
    public static void showConfirmDialog(UpdatePrepayActivity activity) {
        activity.dialogConfirm();
    }

    public static void finishWithSuccess(UpdatePrepayActivity activity) {
        activity.updateDataWhenSuccess();
    }

    public static Prepay getPrepay(UpdatePrepayActivity activity) {
        return activity.prepay;
    }

    public static EditText getEdtCardType(UpdatePrepayActivity activity) {
        return activity.edtCardType;
    }

    public static EditText getEdtNameMemory(UpdatePrepayActivity activity) {
        return activity.edtNameMemory;
    }

    public static EditText getEdtCardNumber(UpdatePrepayActivity activity) {
        return activity.edtCardNumber;
    }

    public static TextView getTvCountDescription(UpdatePrepayActivity activity) {
        return activity.tvCountDesciption;
    }

    public static EditText getEdtCardHolder(UpdatePrepayActivity activity) {
        return activity.edtCardHolder;
    }

    public static EditText getEdtDescription(UpdatePrepayActivity activity) {
        return activity.edtDescription;
    }

    public static String getAction(UpdatePrepayActivity activity) {
        return activity.action;
    }

    /**
     * isReload and setReload share the staleness flag between the Enter listener and the
     * card-number watcher.
     */
    public static boolean isReload(UpdatePrepayActivity activity) {
        return activity.isReload;
    }

    public static void setReload(UpdatePrepayActivity activity, boolean reload) {
        activity.isReload = reload;
    }

    public static ProgressBar getProgressBar(UpdatePrepayActivity activity) {
        return activity.progressBar;
    }

    /**
     * Returns null until a detail reply has been handled; setPrepayDetail is called only from the
     * worker's detail branch.
     */
    public static PrepayDetail getPrepayDetail(UpdatePrepayActivity activity) {
        return activity.prepayDetail;
    }

    public static void setPrepayDetail(UpdatePrepayActivity activity, PrepayDetail detail) {
        activity.prepayDetail = detail;
    }

    public static void hideKeyboard(UpdatePrepayActivity activity) {
        activity.hiddenKeybroad();
    }

    public static void showPrepayDetail(UpdatePrepayActivity activity) {
        activity.updateUI();
    }

    public static AlertDialog getConfirmDialog(UpdatePrepayActivity activity) {
        return activity.confirmDialog;
    }

    /**
     * Does nothing when no detail has been fetched, since gotoStep2 checks for null.
     */
    public static void openStep2(UpdatePrepayActivity activity) {
        activity.gotoStep2();
    }
}
