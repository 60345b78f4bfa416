/*
 * Loads the signed-in customer's list of charity beneficiaries from a server query, shows it in a
 * list, and opens CharityStep2Transfer with the chosen account number and name when a row is
 * tapped. onCreate wires the views and listeners, then starts BeneficiaryWorker on the
 * application's executor. The worker's onPreExecute shows the spinner, and its onPostExecute
 * parses the reply into AccountInfo rows and installs a new BeneficiaryAdapter. The search box
 * filters through that adapter, so typing has no effect until a load has succeeded. The spinner,
 * list and empty-message views are shared by both classes and toggled together.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CharityTransfer extends BaseActivity {
    public RelativeLayout searchHolder;
    public ListView listView;
    public ProgressBar progressBar;
    public TextView noBeneficiaryText;
    /**
     * Stays null until BeneficiaryWorker.onPostExecute gets a reply with ERR_CODE "00"; the search
     * listener checks for null and does nothing before then.
     */
    public BeneficiaryAdapter beneficiaryAdapter;
    public EditText searchInput;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_charity);
        searchHolder = findViewById(R.id.holderTimKiem);
        this.searchHolder.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        this.tintProgressBar(progressBar);
        listView = findViewById(R.id.gridView);
        findViewById(R.id.imgClearText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged below, so the list is searched again with
                // an empty query.
                searchInput.setText("");
            }
        });
        searchInput = findViewById(R.id.txtFindBen);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The getCount() test adds nothing beyond the null checks, because a count cannot
                // be negative.
                if (CharityTransfer.this.listView != null && CharityTransfer.this.beneficiaryAdapter != null && CharityTransfer.this.beneficiaryAdapter.getCount() >= 0) {
                    // preExc shows the spinner and hides the list and empty message; postExc hides
                    // the spinner and shows the list again. Both are handed to the adapter's
                    // search as callbacks around the filtering.
                    Runnable preExc = new Runnable() {
                        @Override
                        public void run() {
                            if (CharityTransfer.this.progressBar != null) {
                                CharityTransfer.this.progressBar.setVisibility(View.VISIBLE);
                            }

                            if (CharityTransfer.this.listView != null) {
                                CharityTransfer.this.listView.setVisibility(View.GONE);
                            }

                            if (CharityTransfer.this.noBeneficiaryText != null) {
                                CharityTransfer.this.noBeneficiaryText.setVisibility(View.GONE);
                            }

                        }
                    };
                    Runnable postExc = new Runnable() {
                        @Override
                        public void run() {
                            if (CharityTransfer.this.progressBar != null) {
                                CharityTransfer.this.progressBar.setVisibility(View.GONE);
                            }

                            if (CharityTransfer.this.listView != null) {
                                CharityTransfer.this.listView.setVisibility(View.VISIBLE);
                            }

                            if (CharityTransfer.this.noBeneficiaryText != null && CharityTransfer.this.beneficiaryAdapter.getCount() == 0) {
                                CharityTransfer.this.noBeneficiaryText.setVisibility(View.GONE);
                            }

                        }
                    };
                    // Searches with the whole current text, not just the changed part, on every
                    // keystroke.
                    CharityTransfer.this.beneficiaryAdapter.search(s.toString(), preExc, postExc);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Continues only when UiUtils.checkNetworkDisconnect returns true.
                if (UiUtils.checkNetworkDisconnect(CharityTransfer.this)) {
                    // The row is read from the adapter attached to the clicked list, so it comes
                    // from the most recent successful load.
                    AccountInfo item = (AccountInfo) ((BeneficiaryAdapter) parent.getAdapter()).getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ACCOUNT_NO", item.AccountNo);
                    bundle.putString("KEY_ACCOUNT_NAME", item.AccountName);
                    ActivityUtils.nextActivity(CharityTransfer.this, CharityStep2Transfer.class, bundle);
                }

            }
        });
        this.noBeneficiaryText = findViewById(R.id.noBen);
        SHBApplication instance = SHBApplication.getInstance();
        // queryTask comes from BaseActivity; any earlier load is cancelled so that its callbacks
        // do not also toggle these views.
        if (this.queryTask != null) {
            this.queryTask.cancel(true);
            this.queryTask = null;
        }

        String cifNo = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String Token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        // Pipe-separated KEY#VALUE pairs; for example CIF code 123 and token abc give
        // "CMD#GET_CHARITY_LIST|CIF_NO#123|TOKEN#abc".
        String carg = "CMD#GET_CHARITY_LIST|CIF_NO#" + cifNo + "|TOKEN#" + Token;
        this.queryTask = new BeneficiaryWorker(this, "IntraBeneficiaryList.txt");
        // Runs on the application's shared gPool executor with the command as the only argument.
        this.queryTask.executeOnExecutor(instance.gPool, new String[]{carg});
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.charity_titleActionBar);
    }

    /**
     * Ignores the request, so the bar keeps the LEFT mode that getMode returns.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    /**
     * Runs the charity-list query and drives the screen's visibility from the reply; the
     * constructor passes the cache file name through to QueryAsyncTask.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {
        public BeneficiaryWorker(Context ctx, String fileCache) {
            super(ctx, fileCache, true);
        }

        @Override
        public final void onPreExecute() {
            // Until the reply arrives, only the spinner is visible.
            super.onPreExecute();
            if (CharityTransfer.this.progressBar != null) {
                CharityTransfer.this.progressBar.setVisibility(View.VISIBLE);
            }

            if (CharityTransfer.this.listView != null) {
                CharityTransfer.this.listView.setVisibility(View.GONE);
            }

            if (CharityTransfer.this.noBeneficiaryText != null) {
                CharityTransfer.this.noBeneficiaryText.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(Object o) {
            // The task result is expected to be a String; any other type would throw
            // ClassCastException here.
            String result = (String) o;
            super.onPostExecute(result);
            // Network availability is checked only after the reply. When the network is down, just
            // the spinner is hidden and a warning dialog is shown, so the list and empty message
            // stay hidden as onPreExecute left them.
            if (UiUtils.isNetworkAvailable(CharityTransfer.this)) {
                // A null result hides the spinner and shows the empty message.
                if (result != null) {
                    // "TIME_OUT" is compared literally and treated like an empty result.
                    if (result.equals("TIME_OUT")) {
                        CharityTransfer.this.progressBar.setVisibility(View.GONE);
                        CharityTransfer.this.listView.setVisibility(View.GONE);
                        CharityTransfer.this.noBeneficiaryText.setVisibility(View.VISIBLE);
                    } else {
                        this.message = new SHBMessage();
                        // Parses the raw reply into the message's key/value store, which getValue
                        // and getValueForRecord read below.
                        this.message.putToHash(result);
                        // "00" means success. Any other code is handled below as a failure that
                        // shows the empty message.
                        if (this.message.getValue("ERR_CODE").equals("00")) {
                            SHBMessage result1 = this.message;
                            ArrayList<AccountInfo> accountInfos = new ArrayList<>();
                            // Number of rows under RECORD; zero rows still produce an adapter,
                            // with an empty list.
                            int lengthRowForRecord = result1.getLengthRowForRecord("RECORD");

                            // The loop variable is a row index and has nothing to do with the
                            // beneficiaryAdapter field.
                            for (int beneficiaryAdapter = 0; beneficiaryAdapter < lengthRowForRecord; ++beneficiaryAdapter) {
                                AccountInfo accountInfo = new AccountInfo();
                                accountInfo.AccountNo = result1.getValueForRecord("RECORD", beneficiaryAdapter, 0);
                                // Column 0 is the account number; the name comes from column 1
                                // when the language setting is "vi" and from column 2 for any
                                // other value. For example, with "en", row 3 takes its name from
                                // column 2.
                                if (Preference.getInstance(CharityTransfer.this).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                                    accountInfo.AccountName = result1.getValueForRecord("RECORD", beneficiaryAdapter, 1);
                                } else {
                                    accountInfo.AccountName = result1.getValueForRecord("RECORD", beneficiaryAdapter, 2);
                                }

                                accountInfos.add(accountInfo);
                            }

                            // Each successful load replaces the previous adapter; from here on the
                            // search listener can filter.
                            CharityTransfer.this.beneficiaryAdapter = new BeneficiaryAdapter(CharityTransfer.this, accountInfos);
                            CharityTransfer.this.beneficiaryAdapter.setMode(TRANSFER_MODE.CHARITY);
                            // The adapter is set to CHARITY mode before it is attached to the
                            // list.
                            CharityTransfer.this.listView.setAdapter(CharityTransfer.this.beneficiaryAdapter);
                            if (CharityTransfer.this.progressBar != null) {
                                CharityTransfer.this.progressBar.setVisibility(View.GONE);
                            }

                            if (CharityTransfer.this.listView != null) {
                                CharityTransfer.this.listView.setVisibility(View.VISIBLE);
                            }

                            if (CharityTransfer.this.noBeneficiaryText != null) {
                                // Even with zero rows the list view is left visible, but the
                                // search box is hidden and the empty message is shown instead.
                                if (accountInfos.size() == 0) {
                                    searchHolder.setVisibility(View.GONE);
                                    CharityTransfer.this.noBeneficiaryText.setVisibility(View.VISIBLE);
                                } else {
                                    searchHolder.setVisibility(View.VISIBLE);
                                    CharityTransfer.this.noBeneficiaryText.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Checked separately from the success branch, so every non-"00" code ends
                        // with the spinner and list hidden and the empty message shown.
                        if (!this.message.getValue("ERR_CODE").equals("00")) {
                            CharityTransfer.this.progressBar.setVisibility(View.GONE);
                            CharityTransfer.this.listView.setVisibility(View.GONE);
                            CharityTransfer.this.noBeneficiaryText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    CharityTransfer.this.progressBar.setVisibility(View.GONE);
                    CharityTransfer.this.listView.setVisibility(View.GONE);
                    CharityTransfer.this.noBeneficiaryText.setVisibility(View.VISIBLE);
                }
            } else {
                if (CharityTransfer.this.progressBar != null) {
                    CharityTransfer.this.progressBar.setVisibility(View.GONE);
                }

                // The dialog takes a warning title and the no-connection text; the last argument
                // is passed as null.
                new DialogMessage(CharityTransfer.this, CharityTransfer.this.getResources().getString(R.string.dialogTitle_warning), CharityTransfer.this.getString(R.string.alert_NoConnect), null).show();
            }

        }
    }
}
