/*
 * Shows the saved prepaid-card top-up beneficiaries, lets the user filter them by nickname, and
 * opens screens to add, edit or delete them. On create it wires the views and sends a
 * GET_BENLIST_BY_TRAN_TYPE command through GetPrepayWorker. The worker parses the RECORD rows into
 * Prepay objects, stores them in both list and listMain, and calls updateUI to bind them. Add and
 * edit start UpdatePrepayActivity for a result, and any return reloads the list. Delete sends a
 * HANDLE_BENLIST DELETE command through the same worker, so its reply passes through the same
 * parsing and redraw.
 */
package vn.cyrorel.mbanking.activity.payment.topupprepay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.Prepay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class BeneficiaryListTopupPrepayVC extends BaseActivity {

    private EditText edtSearch;
    private Button btnClear;
    private RecyclerView rvPrepay;
    private BeneficiaryListTopupAdapter adapter;

    /**
     * Holds the entries on screen. After a fetch it is the same object as listMain; after a
     * non-empty search it is a filtered copy.
     */
    private ArrayList<Prepay> list;
    /**
     * Every entry from the last successful reply; search always filters from here, so a shorter
     * key can widen the results again.
     */
    private ArrayList<Prepay> listMain;
    private ProgressBar progressBar;
    private TextView tvNoData;
    /**
     * Kept in a field because the button listeners are built before create() returns the dialog,
     * and they reach it through this field when tapped.
     */
    private AlertDialog confirmDialog;

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.title_topup_prepay);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary_list_topup_prepay_vc);
        // The right-hand action bar button shows an add icon, and tapping it goes to onNextClick.
        nextIcon.setImageResource(R.drawable.icon_bar_add);
        //Neu khong hien thi keyboard, chi dien khi cham vao editext
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            edtSearch = findViewById(R.id.edtSearch);
            btnClear = findViewById(R.id.btnClearEditText);
            rvPrepay = findViewById(R.id.rvPrepay);
            progressBar = findViewById(R.id.progressBar);
            tvNoData = findViewById(R.id.tvNoData);
            tvNoData.setVisibility(View.GONE);

            // Clearing the field also resets the search, so list points back at listMain.
            btnClear.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edtSearch.setText("");
                            search("");
                        }
                    });

            configEditext();

            callAPIGetList();
        } catch (Exception error) {
        }
    }

    @Override
    public void onNextClick() {
        try {
            Intent i = new Intent(this, UpdatePrepayActivity.class);
            // Request code 1 starts the add flow with no PREPAY extra; edit uses the same code.
            startActivityForResult(i, 1);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request and result codes are both ignored, so the list is fetched again after any
            // return, including a cancelled one.
            callAPIGetList();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackClick() {
        try {
            finish();
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a pipe-separated KEY#value command from the CIF code, the token and an AccountInfo,
     * replacing each null field with "_NULL_". The 24 placeholders take their values in order, so
     * ServicePriceType lands in BM1, PartnerId in BM2, CategoryCode in BM3 and ServiceCode in BM4.
     * BM5 to BM10 get fixed placeholder values. Any reordering of the arguments shifts every later
     * field.
     */
    public final String getAPI(String sCmd, String transType, AccountInfo acct) {
        String cifno = BusinessUtils.getCifCode(BeneficiaryListTopupPrepayVC.this), token = BusinessUtils.getToken(BeneficiaryListTopupPrepayVC.this);

        return String.format("CMD#HANDLE_BENLIST|ACTION#%s|CIF_NO#%s|TRAN_TYPE#%s|ACCTNO#%s|ACCTNAME#%s|ACCT_NICK#%s|DEFAULT_TXDESC#%s|BANK_CODE#%s|BANK_NAME#%s|BANK_BRANCH#%s|BANK_CITY#%s|CATEGORY_ID#%s|SERVICE_ID#%s|BM1#%s|BM2#%s|BM3#%s|BM4#%s|BM5#%s|BM6#%s|BM7#%s|BM8#%s|BM9#%s|BM10#%s|TOKEN#%s",
                sCmd, cifno, transType,
                acct.AccountNo == null ? "_NULL_" : acct.AccountNo,
                acct.AccountName == null ? "_NULL_" : acct.AccountName,
                acct.AccountAlias == null ? "_NULL_" : acct.AccountAlias,
                acct.TxDesc == null ? "_NULL_" : acct.TxDesc,
                acct.BankCode == null ? "_NULL_" : acct.BankCode,
                acct.BankName == null ? "_NULL_" : acct.BankName,
                acct.BranchCode == null ? "_NULL_" : acct.BranchCode,
                acct.CityCode == null ? "_NULL_" : acct.CityCode,
                acct.CategoryId == null ? "_NULL_" : acct.CategoryId,
                acct.ServiceId == null ? "_NULL_" : acct.ServiceId,
                acct.ServicePriceType == null ? "_NULL_" : acct.ServicePriceType,
                acct.PartnerId == null ? "_NULL_" : acct.PartnerId,
                acct.CategoryCode == null ? "_NULL_" : acct.CategoryCode,
                acct.ServiceCode == null ? "_NULL_" : acct.ServiceCode,
                "_NULL", "_NULL",
                "_NULL_", "_NULL_", "_NULL_", "_NULL_",
                token);
    }

    private void callAPIGetList() {
        try {
            // The constructor gets an empty command; the real command is passed as the argument to
            // executeOnExecutor.
            GetPrepayWorker worker = new GetPrepayWorker(this, "");
            String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
            String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
            // Asks only for TOPUP_PREPAID_CARD entries, with category and service left as "_NULL_"
            // placeholders.
            String cmd = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                    cifNo,
                    "TOPUP_PREPAID_CARD",
                    "_NULL_",
                    "_NULL_",
                    token);
            // Runs on the application's shared gPool executor instead of the task's default serial
            // executor.
            worker.executeOnExecutor(SHBApplication.getInstance().gPool, cmd);
        } catch (Exception e) {

        }
    }

    /**
     * Handles both the list fetch and the delete request: it shows a loading dialog while the
     * request runs, then turns the reply into Prepay entries or an error dialog.
     */
    public class GetPrepayWorker extends QueryAsyncTask {
        public DialogLoading loadingDialog;

        public GetPrepayWorker(Context context, String cmd) {
            super(context, cmd, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog is created lazily on the worker. Every request builds a new worker, so
            // each request gets its own dialog.
            if (this.loadingDialog == null) {
                this.loadingDialog = new DialogLoading(context);
            }
            this.loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object o) {
            // The reply arrives as an Object and is cast to String. A null reply only dismisses
            // the loading dialog and changes nothing else.
            String s = (String) o;
            super.onPostExecute(s);
            this.loadingDialog.dismiss();
            System.out.println("CloseSavingWorker.s = " + s);
            if (s != null) {
                // The literal reply ">9999<" is handled before any parsing and shows the generic
                // transfer error.
                if (s.equals(">9999<")) {
                    new DialogMessage(BeneficiaryListTopupPrepayVC.this, getResources().getString(R.string.Warning), getResources().getString(R.string.ErrorTransfer), null).show();
                } else {
                    // Loads the reply into the message lookup. Either "0000" or "00" in ERR_CODE
                    // counts as success; any other code shows the voucher error dialog.
                    this.message.putToHash(s);
                    if (this.message.getValue("ERR_CODE").equals("0000") || this.message.getValue("ERR_CODE").equals("00")) {
                        try {
                            // Each RECORD row has twelve columns in a fixed order: account number,
                            // name, nickname, default description, bank code, bank name, branch,
                            // city, category id, service id, transaction type and card hash.
                            int count = this.message.getLengthRowForRecord("RECORD");
                            //Parse Record
                            list = new ArrayList<>();
                            for (int i = 0; i < count; i++) {
                                Prepay prepay = new Prepay();
                                prepay.setAcctNo(this.message.getValueForRecord("RECORD", i, 0));
                                prepay.setAcctName(this.message.getValueForRecord("RECORD", i, 1));
                                prepay.setAcctNick(this.message.getValueForRecord("RECORD", i, 2));
                                prepay.setDefualtTxDesc(this.message.getValueForRecord("RECORD", i, 3));
                                prepay.setBankCode(this.message.getValueForRecord("RECORD", i, 4));
                                prepay.setBankName(this.message.getValueForRecord("RECORD", i, 5));
                                prepay.setBankBranch(this.message.getValueForRecord("RECORD", i, 6));
                                prepay.setBankCity(this.message.getValueForRecord("RECORD", i, 7));
                                prepay.setCategoryID(this.message.getValueForRecord("RECORD", i, 8));
                                prepay.setServiceID(this.message.getValueForRecord("RECORD", i, 9));
                                prepay.setTranType(this.message.getValueForRecord("RECORD", i, 10));//TRAN_TYPE
                                prepay.setCardMd5(this.message.getValueForRecord("RECORD", i, 11));
                                // Example: a row with nickname "_NULL_" and name "Lan card" ends
                                // up with nickname "Lan card", so the list, the search and the
                                // delete prompt all show a readable label.
                                if (prepay.getAcctNick() == null || prepay.getAcctNick().equals("_NULL_")) {
                                    prepay.setAcctNick(prepay.getAcctName());
                                }
                                list.add(prepay);
                            }
                            // listMain and list point at the same object until the next non-empty
                            // search replaces list.
                            listMain = list;
                            updateUI();
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    } else {
                        new DialogMessage(this.context, "Sample Bank", this.context.getResources().getString(R.string.mobile_voucher_trans_error), null).show();
                    }
                }
            }
        }
    }

    /**
     * Copies only the transaction type, account, name, nickname, description, category, service
     * and card hash into the AccountInfo; the bank fields stay unset.
     */
    private void clickEditItem(Prepay itemEdit) {
        try {
            Intent i = new Intent(BeneficiaryListTopupPrepayVC.this, UpdatePrepayActivity.class);
            // The entry is passed as AccountInfo JSON under "PREPAY", the form the edit screen
            // reads, and the edit screen can tell an edit from an add by the presence of this extra.
            AccountInfo acctEdit = new AccountInfo();
            acctEdit.TransType = itemEdit.getTranType();
            acctEdit.AccountNo = itemEdit.getAcctNo();
            acctEdit.AccountName = itemEdit.getAcctName();
            acctEdit.AccountAlias = itemEdit.getAcctNick();
            acctEdit.TxDesc = itemEdit.getDefualtTxDesc();
            acctEdit.CategoryId = itemEdit.getCategoryID();
            acctEdit.ServiceId = itemEdit.getServiceID();
            // The card hash travels in ServicePriceType, where the edit screen reads it.
            acctEdit.ServicePriceType = itemEdit.getCardMd5();
            i.putExtra("PREPAY", new Gson().toJson(acctEdit));
            // Uses the same request code as add, so returning from the edit screen triggers the
            // same reload.
            startActivityForResult(i, 1);
        } catch (Exception e) {

        }
    }

    /**
     * Reuses the top-up dialog layout for a delete confirmation: its top-up button is relabelled
     * Delete, its close button Cancel, and the message names the entry by nickname.
     */
    private void dialogConfirm(final Prepay prepay) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(BeneficiaryListTopupPrepayVC.this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_topup_prepay, null);

            /* Map data to item trong layout */
            TextView tvDescription = dialogLayout.findViewById(R.id.tvDescription);
            Button btnClose = dialogLayout.findViewById(R.id.btnClose);
            Button btnTopup = dialogLayout.findViewById(R.id.btnTopup);
            btnTopup.setText(R.string.button_delete);
            btnClose.setText(R.string.transferConfirmDialog_txtButtonCancel);
            tvDescription.setText(getResources().getString(R.string.alert_delete_topup, prepay.getAcctNick()));

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            btnTopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation is dismissed before the delete request starts, so it is
                    // gone when the worker's loading dialog appears.
                    confirmDialog.dismiss();
                    callAPIDelete(prepay);
                }
            });
            builder.setView(dialogLayout);
            confirmDialog = builder.create();
            confirmDialog.show();
        } catch (Exception ex) {
        }
    }

    private void search(String key) {
        try {
            ArrayList<Prepay> listFilter;
            // A null or empty key skips filtering and shows listMain unchanged.
            if (key != null && key.length() > 0) {
                listFilter = new ArrayList<>();
                for (Prepay prepay : listMain) {
                    String cmpStr = prepay.getAcctNick();
                    if (cmpStr.equals("_NULL_"))
                        cmpStr = prepay.getAcctName();
                    // Case-insensitive substring match: the key "LAN" matches the nickname "Lan
                    // card", and so does "an".
                    if (cmpStr.toLowerCase().contains(key.toLowerCase()))
                        listFilter.add(prepay);
                }
                list = listFilter;
            } else {
                list = listMain;
            }
            // A new adapter over the chosen list replaces whichever adapter was bound before.
            adapter = new BeneficiaryListTopupAdapter(this, list);
            rvPrepay.setAdapter(adapter);
            // notifyDataSetChanged is posted through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A null item does nothing. Only the transaction type, account, name, nickname, description
     * and card hash are filled in; getAPI sends every other field as "_NULL_", and the card hash
     * travels in the BM1 slot through ServicePriceType. The reply goes through GetPrepayWorker, so
     * a successful reply is parsed as RECORD rows and redrawn.
     */
    private void callAPIDelete(Prepay itemDelete) {
        try {
            if (itemDelete != null) {
                GetPrepayWorker worker = new GetPrepayWorker(this, "");
                AccountInfo acctSend = new AccountInfo();
                acctSend.TransType = "TOPUP_PREPAID_CARD";
                acctSend.AccountNo = itemDelete.getAcctNo();
                acctSend.AccountName = itemDelete.getAcctName();
                acctSend.AccountAlias = itemDelete.getAcctNick();
                acctSend.TxDesc = itemDelete.getDefualtTxDesc();
                acctSend.ServicePriceType = itemDelete.getCardMd5();
                worker.executeOnExecutor(SHBApplication.getInstance().gPool, getAPI("DELETE", acctSend.TransType, acctSend));
            }
        } catch (Exception e) {
        }
    }

    private void configEditext() {
        try {
            // Labels the keyboard action "OK" and ties it to the Enter key code.
            edtSearch.setImeActionLabel("OK", KeyEvent.KEYCODE_ENTER);
            edtSearch.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // hide virtual keyboard
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state. Returning true
                        // consumes the Enter key, so it never reaches the field.
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        return true;
                    }
                    return false;
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit, including a clear, filters listMain again using the whole
                    // current text.
                    search(s.toString());
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * With at least one entry, it hides the empty message, sets a vertical layout manager and
     * binds a new adapter whose edit and delete callbacks open the edit screen and the delete
     * confirmation. Tapping a row itself does nothing. With a null or empty list, it only shows
     * the empty message and leaves the previous adapter bound.
     */
    private void updateUI() {
        try {
            if (list != null && list.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                adapter = new BeneficiaryListTopupAdapter(this, list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvPrepay.setLayoutManager(layoutManager);
                rvPrepay.setAdapter(adapter);
                adapter.setOnItemClickListener(new BeneficiaryListTopupAdapter.OnItemClickListener() {
                    @Override
                    public void onClickEdit(Prepay itemEdit) {
                        clickEditItem(itemEdit);
                    }

                    @Override
                    public void onClickDelete(Prepay itemDelete) {
                        dialogConfirm(itemDelete);
                    }

                    @Override
                    public void onItemClick(Prepay item) {

                    }
                });
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

}
