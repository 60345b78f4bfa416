package vn.cyrorel.mbanking.activity.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Bank picker of the interbank and domestic-payee forms. Lists every bank (GET_BANK_LIST,
 * rows "code$nameVi$nameEn"). When the form sent an account number (KEY_ACCOUNT_NO), the chosen
 * bank is first asked for its holder (GET_247_ACCT_HOLDER_NEW): found, the transfer is a 24/7 one
 * and the holder's name goes back; not found, the city and branch are chosen in
 * InterBenTransferChooseCity for an ordinary domestic transfer. The choice goes back as the
 * "my.choice.bank" broadcast (KEY_IS_FAST_TRANSFER, KEY_BANK_CODE(_FULL), KEY_BANK_NAME(_EN),
 * KEY_ACCOUNT_NO, KEY_ACCOUNT_NAME, KEY_CITY_CODE/NAME, KEY_BRANCH_CODE/NAME).
 */
public class InterBenTransferChooseBank extends BaseActivity {

    /**
     * The action the forms' bank receivers listen for.
     */
    public static final String ACTION_CHOICE_BANK = "my.choice.bank";
    private static final int REQUEST_CITY = 101;

    public ListView listView;
    public ProgressBar progressBar;
    public EditText searchEdit;
    public BankAdapter adapter;
    public String accountNo;
    public AccountInfo selectedBank;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_inter_bank);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without an account number no holder lookup is made and a tap goes straight to the
            // city choice.
            accountNo = extras.getString("KEY_ACCOUNT_NO");
        }

        listView = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        searchEdit = (EditText) findViewById(R.id.edtSearch);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // The adapter exists only once the bank list has arrived; text typed before
                    // that filters nothing, and the new list shows every bank.
                    adapter.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.imgClearText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        TextView chooseBank = (TextView) findViewById(R.id.txtChooseBank);
        // Not every layout this screen inflates has these views, hence the null checks.
        if (chooseBank != null) {
            chooseBank.setText(getString(R.string.Fast247_txtChooseBank));
        }
        View linearCity = findViewById(R.id.linearCity);
        if (linearCity != null) {
            linearCity.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts rows of the filtered list, so the bank is the one shown in
                // that row.
                selectedBank = (AccountInfo) adapter.getItem(position);
                // An empty account number is treated like none.
                if (accountNo != null && !accountNo.isEmpty()) {
                    queryHolder();
                } else {
                    chooseCity();
                }
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        // Requests are "KEY#value" pairs joined by "|", run on the app's shared pool.
        new GetBankWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_BANK_LIST|CIF_NO#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), BusinessUtils.getToken(this)));
    }

    private void queryHolder() {
        progressBar.setVisibility(View.VISIBLE);
        // selectedBank has been set by the tap, so its code names the bank asked.
        new GetHolderWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_247_ACCT_HOLDER_NEW|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), accountNo, selectedBank.BankCode, BusinessUtils.getToken(this)));
    }

    private void chooseCity() {
        Intent intent = new Intent(this, InterBenTransferChooseCity.class);
        intent.putExtra("KEY_BANK_CODE", selectedBank.BankCode);
        intent.putExtra("KEY_BANK_NAME", selectedBank.BankName);
        intent.putExtra("KEY_BANK_NAME_EN", selectedBank.BankNameEn);
        intent.putExtra("KEY_IS_FAST_TRANSFER", false);
        startActivityForResult(intent, REQUEST_CITY);
    }

    private Intent bankIntent(boolean fastTransfer) {
        Intent intent = new Intent(ACTION_CHOICE_BANK);
        // setPackage keeps the broadcast within this app.
        intent.setPackage(getPackageName());
        intent.putExtra("KEY_IS_FAST_TRANSFER", fastTransfer);
        intent.putExtra("KEY_BANK_CODE", selectedBank.BankCode);
        // There is no separate full code here; the short code is sent for both keys.
        intent.putExtra("KEY_BANK_CODE_FULL", selectedBank.BankCode);
        intent.putExtra("KEY_BANK_NAME", selectedBank.BankName);
        intent.putExtra("KEY_BANK_NAME_EN", selectedBank.BankNameEn);
        // The account number goes back as sent, and may be null.
        intent.putExtra("KEY_ACCOUNT_NO", accountNo);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city choice, or one with no extras, leaves this screen open for another
        // pick.
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Intent intent = bankIntent(false);
            Bundle branch = data.getExtras();
            intent.putExtra("KEY_CITY_CODE", branch.getString("KEY_CITY_CODE"));
            intent.putExtra("KEY_CITY_NAME", branch.getString("KEY_CITY_NAME"));
            intent.putExtra("KEY_BRANCH_CODE", branch.getString("KEY_BRANCH_CODE"));
            intent.putExtra("KEY_BRANCH_NAME", branch.getString("KEY_BRANCH_NAME"));
            // The choice reaches the form only as the broadcast; this screen sets no result of its
            // own.
            sendBroadcast(intent);
            finish();
        }
    }

    public class GetBankWorker extends QueryAsyncTask {

        public GetBankWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // The network is checked after the reply; offline shows the warning and leaves the
            // list as it was.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                return;
            }
            // A null reply leaves the list empty with no message.
            if (result == null) {
                return;
            }
            message.putToHash((String) result);
            ArrayList<AccountInfo> banks = new ArrayList<>();
            // Any ERR_CODE other than "00" gives an empty list.
            if (message.getValue("ERR_CODE").equals("00")) {
                // Each RECORD row holds code, Vietnamese name and English name: a row "X$A$B"
                // gives code X, name A, English name B.
                for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
                    AccountInfo bank = new AccountInfo();
                    bank.BankCode = message.getValueForRecord("RECORD", i, 0);
                    bank.BankName = message.getValueForRecord("RECORD", i, 1);
                    bank.BankNameEn = message.getValueForRecord("RECORD", i, 2);
                    banks.add(bank);
                }
            }
            adapter = new BankAdapter(banks);
            listView.setAdapter(adapter);
        }
    }

    public class GetHolderWorker extends QueryAsyncTask {

        public GetHolderWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                return;
            }
            // A null reply and "TIME_OUT" are treated like an unknown holder and lead to the city
            // choice.
            if (result != null && !"TIME_OUT".equals(result)) {
                message.putToHash((String) result);
                String name = message.getValue("BEN_NAME");
                // A 24/7 transfer needs both ERR_CODE "00" and a non-empty holder name.
                if (message.getValue("ERR_CODE").equals("00") && name != null && !name.isEmpty()) {
                    Intent intent = bankIntent(true);
                    intent.putExtra("KEY_ACCOUNT_NAME", name);
                    sendBroadcast(intent);
                    finish();
                    return;
                }
            }
            // Not a 24/7 account at this bank: an ordinary domestic transfer, by branch.
            chooseCity();
        }
    }

    public class BankAdapter extends BaseAdapter {
        public final ArrayList<AccountInfo> allBanks;
        public ArrayList<AccountInfo> filteredBanks;

        public BankAdapter(ArrayList<AccountInfo> banks) {
            // allBanks always keeps every bank; each search builds a new filtered list from it, so
            // an empty key restores them all.
            allBanks = banks;
            filteredBanks = new ArrayList<>(banks);
        }

        public void search(String value) {
            // The key is trimmed and lower-cased with Locale.ROOT: "  Bank " searches for "bank".
            // An empty key matches every bank.
            String key = value.trim().toLowerCase(Locale.ROOT);
            filteredBanks = new ArrayList<>();
            for (AccountInfo bank : allBanks) {
                // A missing English name is searched as an empty string.
                String en = bank.BankNameEn == null ? "" : bank.BankNameEn;
                // The key may match anywhere within either the Vietnamese or the English name.
                if (key.isEmpty() || bank.BankName.toLowerCase(Locale.ROOT).contains(key)
                        || en.toLowerCase(Locale.ROOT).contains(key)) {
                    filteredBanks.add(bank);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredBanks.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredBanks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the row's position in the filtered list, not a bank code.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused; every field is set again below, so nothing from a previous bank
            // stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
            }
            AccountInfo bank = filteredBanks.get(position);
            // Under "vi" the Vietnamese name is shown; in other languages the English one, or the
            // Vietnamese one when the English name is missing or empty.
            boolean vi = "vi".equals(BusinessUtils.getLanguage(parent.getContext()));
            ((TextView) convertView.findViewById(R.id.txtAcctNo)).setText(
                    vi || bank.BankNameEn == null || bank.BankNameEn.isEmpty() ? bank.BankName : bank.BankNameEn);
            return convertView;
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.Fast247_txtChooseBank);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
