/*
 * Lets the user pick a bank from a list supplied by the server, narrowed by a search box, and
 * returns the chosen code and name. onCreate wires the views and immediately starts
 * GetBank247Worker, which hides the list while loading, parses the reply's RECORD rows into
 * AccountInfo items and installs a BankAdapter. Text changes in the search field refilter that
 * adapter in place. Tapping a row passes a Bundle to the IDialogData listener and then dismisses
 * the dialog. setTitle must be called before the dialog is first shown, because the title is
 * applied only in onCreate.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.SearchTools;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogChooseBank247 extends AlertDialog {
    public String titleText;
    public Context mContext;

    public ListView listView;
    public ProgressBar progressBar;
    public EditText searchEdit;
    /**
     * The listener is optional; when it is null, selecting a bank only closes the dialog.
     */
    public IDialogData listener;

    public DialogChooseBank247(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_choose_bank247);

        TextView tvSelectTitle = findViewById(R.id.title_text);
        tvSelectTitle.setText(titleText);

        // Clearing these window flags lets the search field take focus and bring up the soft
        // keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        listView = (ListView) findViewById(R.id.listView);
        Button btnOK = (Button) findViewById(R.id.OK);

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // position indexes the adapter's filtered list, so the item is the bank as currently
        // displayed; the dialog is dismissed whether or not a listener is set.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BankAdapter adapter = (BankAdapter) parent.getAdapter();
                if (adapter != null) {
                    AccountInfo bank = (AccountInfo) adapter.getItem(position);
                    Bundle bd = new Bundle();
                    bd.putString("KEY_BANK_CODE", bank.BankCode);
                    bd.putString("KEY_BANK_NAME", bank.BankName);
                    if (listener != null)
                        listener.finish(bd);
                }
                dismiss();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Tints the indeterminate spinner with the app's orange colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.shb_orange), PorterDuff.Mode.SRC_IN);

        searchEdit = (EditText)findViewById(R.id.edtSearch);
        RelativeLayout holderSearch = (RelativeLayout) findViewById(R.id.holderSearch);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the worker installs an adapter, getAdapter returns null and typing does
                // nothing; after that, every change reruns the search on the full text.
                if (listView != null) {
                    BankAdapter adapter = (BankAdapter) listView.getAdapter();
                    if (adapter != null) {
                        BankAdapter.runSearch(adapter, s.toString());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        ImageView imgClearText = (ImageView) findViewById(R.id.imgClearText);
        imgClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchEdit != null) {
                    // Setting empty text fires onTextChanged with "", which restores the full
                    // list.
                    searchEdit.setText("");
                }
            }
        });

        // Each creation of the dialog sends a new request carrying the stored CIF number and
        // session token.
        GetBank247Worker worker = new GetBank247Worker(getContext(), "");
        String cifCode = BusinessUtils.getCifCode(getContext());
        String session = BusinessUtils.getToken(getContext());
        String cmd = "CMD#GET_BANK_CODE_247_AC2AC" +
                "|CIF_NO#" + cifCode +
                "|TOKEN#" + session;
        worker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{cmd});
    }

    public void setDialogData(IDialogData listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    /**
     * allAccounts keeps the list passed in and is never changed here; filteredAccounts starts as a
     * copy, and getCount, getItem and getView all read it.
     */
    public static class BankAdapter extends BaseAdapter {
        public final Context context;
        public final ArrayList<AccountInfo> allAccounts;
        public ArrayList<AccountInfo> filteredAccounts;

        public BankAdapter(Context context, ArrayList<AccountInfo> values) {
            this.context = context;
            this.allAccounts = values;
            this.filteredAccounts = new ArrayList<>(values);
        }

        @Override
        public int getCount() {
            return filteredAccounts.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredAccounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is given and shows only BankName in txtAcctNo; the
         * background is reset on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bank, null);
            }
            convertView.setBackgroundResource(R.drawable.listitem_selector);
            AccountInfo account = filteredAccounts.get(position);
            TextView txtView = (TextView) convertView.findViewById(R.id.txtAcctNo);
            txtView.setText(account.BankName);
            return convertView;
        }

        /**
         * Null, empty or exactly one space restores a fresh copy of every bank. Anything else
         * keeps the banks whose formatted BankName or BankNameEn contains the formatted query, so
         * two spaces fail the reset test and are searched as text. The list is cleared first, so
         * no stale matches remain.
         */
        private void searchTask(String value) {
            ViewHelpers.logDebugConcat("value: ", value);
            filteredAccounts.clear();
            if (value == null || value.isEmpty() || value.equalsIgnoreCase(" ")) {
                filteredAccounts = new ArrayList<>(allAccounts);
                notifyDataSetChanged();
            } else {
                for (int i = 0; i < allAccounts.size(); i++) {
                    AccountInfo account = allAccounts.get(i);
                    String BankName = account.BankName;
                    String BankNameEn = account.BankNameEn;

                    // A missing English name becomes empty, so only BankName can match; the worker
                    // here never sets BankNameEn.
                    if (BankNameEn == null) { BankNameEn = ""; }

                    if (SearchTools.format(BankName).contains(SearchTools.format(value)) ||
                            SearchTools.format(BankNameEn).contains(SearchTools.format(value))) {
                        filteredAccounts.add(account);
                    }
                }

                LogUtils.LogDebug("newData.size(): " + filteredAccounts.size());
                notifyDataSetChanged();
            }
        }

        /**
         * Static entry point used by the search watcher; it forwards to searchTask.
         */
        public static void runSearch(final BankAdapter adapter, final String value) {
            adapter.searchTask(value);
        }
    }

    /**
     * As an inner class, this worker toggles the dialog's progressBar and listView directly and
     * fills message inherited from QueryAsyncTask.
     */
    public class GetBank247Worker extends QueryAsyncTask {

        public GetBank247Worker(Context activity, String functionName) {
            super(activity, functionName, true);
        }

        /**
         * Checks run in order. No network shows a warning and leaves the list hidden. TIME_OUT
         * hides both spinner and list. Otherwise the reply is parsed into message. A null result
         * matches no branch, so the spinner stays visible.
         */
        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            final Context mActivity = context;

            if (!UiUtils.isNetworkAvailable(mActivity)) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                DialogMessage dlg = new DialogMessage(mActivity, mActivity.getResources().getString(R.string.dialogTitle_warning),
                        mActivity.getString(R.string.alert_NoConnect), null);
                dlg.show();
                return;
            }

            if (result != null) {
                String strMsgCd = (String) result;

                if (strMsgCd.equals("TIME_OUT")) {
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    return;
                }

                // Các truy vấn bình thường sẽ khởi tạo message và đưa tham số vào message
                message.putToHash(strMsgCd);
                //Kiem tra loi
                if (message.getValue("ERR_CODE").equals("00")) {
                    SHBMessage messageData = message;
                    ArrayList<AccountInfo> values = new ArrayList<>();
                    // Column 0 of each RECORD row is the bank code. The name comes from column 1
                    // when the language setting is "vi" and from column 2 for any other language,
                    // e.g. with "en" row i takes its name from column 2.
                    int nCount = messageData.getLengthRowForRecord("RECORD");
                    for (int i = 0; i < nCount; i++) {
                        AccountInfo item = new AccountInfo();
                        item.BankCode = messageData.getValueForRecord("RECORD", i, 0);
                        String language = Preference.getInstance(mActivity).getString(Preference.KEY_SETTING_LANG);
                        if (language.equals("vi")) {
                            item.BankName = messageData.getValueForRecord("RECORD", i, 1);
                        } else {
                            item.BankName = messageData.getValueForRecord("RECORD", i, 2);
                        }
                        values.add(item);
                    }
                    BankAdapter adapter = new BankAdapter(DialogChooseBank247.this.getContext(), values);
                    listView.setAdapter(adapter);

                    // Only this success branch makes the list visible again.
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    // On an ERR_CODE other than "00", the list stays hidden and ERR_DESC is passed
                    // through Utils.getMessageFromServer for display.
                    progressBar.setVisibility(View.GONE);
                    DialogMessage dlg = new DialogMessage(mActivity, mActivity.getResources().getString(R.string.dialogTitle_warning),
                            Utils.getMessageFromServer(mActivity, message.getValue("ERR_DESC")), null);
                    dlg.show();
                }
            }
        }

        /**
         * Before the request runs, the spinner appears and the list is hidden until onPostExecute
         * decides what to show.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
