package vn.cyrorel.mbanking.activity.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivitySelectDefaultAccountBinding;
import vn.cyrorel.mbanking.databinding.ItemSelectDefaultAccountBinding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * The default account (home drawer 113, the account of the fast balance page): the customer's
 * current accounts with their balances, the default one marked. Tapping another one sends
 * SETTING TYPE SET_ACCT_DEFAULT; once the bank accepts it becomes KEY_DEFAUL_ACCOUNT and goes back
 * as DefaultAccountNo with RESULT_OK, so Home reloads the fast balance.
 */
public class SelectDefaultAccount extends BaseActivity {
    public static final String KEY_SELECT_DEFAULT_ACCOUNT = "DefaultAccountNo";

    public ActivitySelectDefaultAccountBinding binding;
    public final ArrayList<AccountInfo> accounts = new ArrayList<>();
    public AccountAdapter adapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectDefaultAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tintProgressBar(binding.progressBar);
        adapter = new AccountAdapter();
        binding.listActivitySelectDefaultAccount.setAdapter(adapter);
        binding.listActivitySelectDefaultAccount.setOnItemClickListener((parent, view, position, id) -> {
            AccountInfo info = accounts.get(position);
            // Tapping the account that is already the default sends nothing and leaves the list
            // open. AccountNo must not be null.
            if (!info.AccountNo.equals(getDefaultAccount())) {
                setDefaultAccount(info.AccountNo);
            }
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        getBaseController().queryAccountList("001", "ALL", "VND", "CASA", list -> {
            binding.progressBar.setVisibility(View.GONE);
            // Each reply replaces the whole list.
            accounts.clear();
            accounts.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    public String getDefaultAccount() {
        return Preference.getInstance(this).getString(Preference.KEY_DEFAUL_ACCOUNT);
    }

    private void setDefaultAccount(String acctNo) {
        SetDefaultAccountWorker worker = new SetDefaultAccountWorker(this, acctNo);
        worker.setProgressBar(binding.progressBar);
        queryTask = worker;
        worker.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#SETTING|CIF_NO#%s|TYPE#%s|VALUE#%s|TOKEN#%s", BusinessUtils.getCifCode(this),
                        "SET_ACCT_DEFAULT", acctNo, BusinessUtils.getToken(this)));
    }

    public class SetDefaultAccountWorker extends QueryAndCheckCodeAsyncTask {
        private final String acctNo;

        public SetDefaultAccountWorker(Context context, String acctNo) {
            super(context, "");
            this.acctNo = acctNo;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // The saved default changes only after the bank accepts. A refusal leaves it as it was
            // and keeps the screen open.
            Preference.getInstance(SelectDefaultAccount.this).setString(Preference.KEY_DEFAUL_ACCOUNT, acctNo);
            Intent data = new Intent();
            data.putExtra(KEY_SELECT_DEFAULT_ACCOUNT, acctNo);
            // The result is set before finish, so the caller receives DefaultAccountNo with
            // RESULT_OK.
            setResult(Activity.RESULT_OK, data);
            finish();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Any refusal shows the no-connection text, and the customer can pick again.
            new DialogMessage(SelectDefaultAccount.this, getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect), null).show();
        }
    }

    /**
     * One row per account: number, name, balance and available balance; the default one marked.
     */
    public class AccountAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public Object getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again instead of inflated.
            ItemSelectDefaultAccountBinding item = convertView == null
                    ? ItemSelectDefaultAccountBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemSelectDefaultAccountBinding.bind(convertView);
            AccountInfo info = accounts.get(position);
            item.txtItemDefaultAccountNo.setText(info.AccountNo);
            item.txtCardName.setText(info.cardName == null ? "" : info.cardName);
            item.txtItemDefaultAccountBalance.setText(BusinessUtils.formatBalance(info.Balance, info.Currency));
            item.txtItemDefaultAvailableBalance.setText(BusinessUtils.formatBalance(info.AvaiBalance, info.Currency));
            // Each row checks the saved preference. INVISIBLE keeps the mark's space, so rows with
            // and without it lay out alike.
            item.imgItemDefaultAccount.setVisibility(info.AccountNo.equals(getDefaultAccount()) ? View.VISIBLE : View.INVISIBLE);
            return item.getRoot();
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
        return getString(R.string.select_default_account_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
