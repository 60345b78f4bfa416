/*
 * Collects a new domestic beneficiary: an account number limited to letters and digits, an account
 * name, and a bank, branch and city picked in InterBenTransferChooseBank. Tapping the bank row
 * opens that picker. Its choice comes back as an ACTION_CHOICE_BANK broadcast, which
 * FillBankReceiver copies into the host activity's intent and the three labels before moving focus
 * to the account number. The receiver is registered in onCreateView and unregistered in onDestroy.
 * Pressing Done on the name field calls nextFrm on the host, which must be an InterBenTransfer.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransferChooseBank;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class FragmentInterBenListAdd extends Fragment implements View.OnClickListener {

    public EditText accountNoInput;
    public EditText acctNameInput;

    public TextView bankNameView;
    public TextView branchNameView;
    public  TextView cityNameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frmenu = inflater.inflate(R.layout.fragment_inter_benlist_add, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // account number accepts only letters and digits
        accountNoInput = (EditText)frmenu.findViewById(R.id.txtAccountNo);
        accountNoInput.clearFocus();
        // Only insertions (count != 0) are rewritten. The listener is detached while setText runs
        // so it does not re-enter itself. For example, typing "12-3" becomes "123" with the cursor
        // at the end.
        accountNoInput.addTextChangedListener(new UnicodeRemoverTextWatcher(accountNoInput) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && count != 0) {
                    this.editText.removeTextChangedListener(this);
                    String text=s.toString().replaceAll("[^a-zA-Z0-9]", "");
                    this.editText.setText(text);
                    this.editText.setSelection(text.length());
                    this.editText.addTextChangedListener(this);
                }
            }
        });

        acctNameInput = (EditText)frmenu.findViewById(R.id.txtAcctName);

        acctNameInput.addTextChangedListener(new UnicodeRemoverTextWatcher(acctNameInput));

        acctNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Any other editor action is ignored. Returning false leaves the default Done
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    ((InterBenTransfer) FragmentInterBenListAdd.this.getActivity()).nextFrm();
                }
                return false;
            }
        });

        RelativeLayout btn_Choose_Account = (RelativeLayout) frmenu
                .findViewById(R.id.relChooseBank);

        btn_Choose_Account.setOnClickListener(this);

        bankNameView = (TextView) frmenu.findViewById(R.id.txtBankName);
        branchNameView = (TextView)frmenu.findViewById(R.id.txtBranchName);
        cityNameView = (TextView) frmenu.findViewById(R.id.txtCity);

        // Registers only while bankReceiver is null, so a recreated view in the same instance does
        // not register twice. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (bankReceiver == null) {
            bankReceiver = new FillBankReceiver();
            IntentFilter filter = new IntentFilter(ACTION_CHOICE_BANK);
            ContextCompat.registerReceiver(getActivity(), bankReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            LogUtils.LogDebug("registerReceiver");
        }

        return frmenu;
    }

    public class FillBankReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            if (bundle == null) return;

            final FragmentInterBenListAdd framg = FragmentInterBenListAdd.this;
            if (framg.getActivity() != null) {
                // The chosen bank's extras are merged into the host activity's intent, so they
                // stay available there after this broadcast.
                framg.getActivity().getIntent().putExtras(bundle);
            }

            TextView bankName = framg.bankNameView;
            if (bankName != null) {
                // bankNameView gets bank, branch and city on three lines. Missing keys print as
                // "null".
                bankName.setText(String.format("%s\n%s\n%s", bundle.getString("KEY_BANK_NAME"), bundle.getString("KEY_BRANCH_NAME"), bundle.getString("KEY_CITY_NAME")));
            }
            TextView branchName = framg.branchNameView;
            if (branchName != null) {
                branchName.setText(bundle.getString("KEY_BRANCH_NAME"));
            }

            TextView cityName = framg.cityNameView;
            if (cityName != null) {
                cityName.setText(bundle.getString("KEY_CITY_NAME"));
            }

            // Waits 100 ms before focusing the account number and showing the keyboard. It only
            // does so if the fragment is still attached by then.
            framg.accountNoInput.postDelayed(new Runnable() {

                @Override
                public void run() {
                    final FragmentInterBenListAdd fg = framg;
                    if (fg.getActivity() != null) {
                        fg.accountNoInput.requestFocus();
                        // shown keyboard
                        UiUtils.showKeyboard(fg.getActivity(), fg.accountNoInput);
                    }
                }
            }, 100);
        }

    }

    public FillBankReceiver bankReceiver;
    public static final String ACTION_CHOICE_BANK = "my.choice.bank";
    public static final String TYPE_CHOICE_BANK = ACTION_CHOICE_BANK + "/data";

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bankReceiver != null) {
            LogUtils.LogDebug("unregisterReceiver");
            // Unregisters through the same activity that getActivity() returned at registration.
            getActivity().unregisterReceiver(bankReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // When checkNetworkDisconnect returns false, the bank picker is not opened.
        if (!UiUtils.checkNetworkDisconnect(FragmentInterBenListAdd.this.getActivity())) {
            return;
        }
        Intent intent = new Intent(FragmentInterBenListAdd.this.getActivity(),
                InterBenTransferChooseBank.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FragmentInterBenListAdd.this.startActivity(intent);


    }
}
