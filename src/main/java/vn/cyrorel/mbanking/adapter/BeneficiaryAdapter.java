/*
 * Backs a list view of saved beneficiary accounts (AccountInfo) and filters them by a search
 * string. allAccounts is the master list, and accounts is the filtered list that getCount, getItem
 * and getView read. For up to 100 entries search filters at once on the calling thread. For larger
 * lists it starts a single ThreadSearch that watches for new search values, waits a second,
 * filters on its own thread and hands the result back through the handler. The TRANSFER_MODE given
 * to setMode picks both which fields are matched and how each row is laid out, so it must be set
 * before searching or drawing rows.
 */
package vn.cyrorel.mbanking.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.SearchTools;

public class BeneficiaryAdapter extends BaseAdapter {
    /**
     * Message code that makes the handler refresh the list.
     */
    private final int WHAT_CODE = 0;
    /**
     * Lists with more than this many entries (100) are searched on the background thread, and
     * smaller ones inline.
     */
    private final int LEN_SIZE = 100;
    /**
     * Filtered rows shown by the list. This class never adds to or removes from it; it only
     * replaces it with a new list.
     */
    public ArrayList<AccountInfo> accounts;
    /**
     * Same list object the caller passed in, not a copy, so removeAtIndex also removes from the
     * caller's list.
     */
    public final ArrayList<AccountInfo> allAccounts;
    public final Context context;
    /**
     * Background search thread started by search; stopThreadSearch stops it and clears this field.
     */
    public ThreadSearch searchThread;
    /**
     * When true, rows show their delete and edit buttons.
     */
    public boolean editable = false;
    public TRANSFER_MODE mode;
    /**
     * Shared click listener for every row's delete and edit buttons; the row is identified by the
     * position tag set in getView.
     */
    public View.OnClickListener actionListener;
    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the adapter, and refreshes and search callbacks run there.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CODE:
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    public BeneficiaryAdapter(Context context, ArrayList<AccountInfo> acc) {
        allAccounts = acc;
        this.context = context;
        // accounts starts as a separate copy, so replacing or filtering it never alters
        // allAccounts.
        accounts = new ArrayList<>(acc);
        editable = false;
    }
    /**
     * The index is into allAccounts. After the removal the filter is dropped and every remaining
     * entry is shown again, and -1 returns null without changing anything.
     */
    public AccountInfo removeAtIndex(int position) {
        if (position == -1)
            return null;
        AccountInfo acc = allAccounts.get(position);
        allAccounts.remove(position);
        accounts = new ArrayList<>(allAccounts);
        notifyDataSetChanged();

        return acc;
    }
    /**
     * Only the call that creates the thread supplies onStart and onFinish; later calls only pass
     * their value, and the thread notices the change itself.
     */
    public void search(String value, Runnable onStart, Runnable onFinish) {
        if (allAccounts.size() > LEN_SIZE) {
            if (searchThread == null) {
                searchThread = new ThreadSearch(value, onStart, onFinish);
                searchThread.start();

            }
            if (searchThread != null) {
                // Also runs right after the thread is created; it stores the same value again.
                searchThread.setValue(value);
            }
        } else {
            // Small lists: onStart and onFinish are never called on this path.
            searchTask(value);
            // When this runs on the handler's thread, publishResults only swaps the list, so this
            // call is what redraws it.
            notifyDataSetChanged();
        }
    }
    public void stopThreadSearch() {
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.setStop();
            searchThread = null;
        }
    }
    /**
     * A null or empty value yields a copy of every entry. Otherwise an entry is kept if the
     * formatted value is contained in one of its formatted fields chosen by mode: account number,
     * name and alias in every mode. STOCK adds branch, FAST247 adds bank, OTHER_TOPUP adds service
     * name and BILLING adds category. AccountNo and AccountName are read without a null check, so
     * they must be non-null; the other fields are null-checked.
     */
    private void searchTask(String value) {
        ViewHelpers.logDebugConcat("value: ", value);
        // The results are built in a new list and handed to accounts on the handler's thread.
        ArrayList<AccountInfo> sourceList = allAccounts;
        ArrayList<AccountInfo> newData = new ArrayList<AccountInfo>();
        if (value == null || value.isEmpty()) {
            newData = new ArrayList<AccountInfo>(sourceList);
            publishResults(newData);
            return;
        }
        for (int i = 0; i < sourceList.size(); i++) {
            AccountInfo item = sourceList.get(i);
            // Example: in FAST247 mode, the value "abc" keeps an entry whose formatted BankName
            // contains formatted "abc", even if its number, name and alias do not.
            switch (mode) {
                case DOMESTIC:
                case DOMESTIC_ALL:
                    if (SearchTools.format(item.AccountNo.toLowerCase()).contains(SearchTools.format(value))
                            || SearchTools.format(item.AccountName.toLowerCase()).contains(SearchTools.format(value))
                            || (item.AccountAlias != null && SearchTools.format(item.AccountAlias.toLowerCase()).contains(SearchTools.format(value).toLowerCase()))) {
                        newData.add(item);
                    }
                    break;
                case STOCK:
                    if (SearchTools.format(item.AccountNo.toLowerCase()).contains(SearchTools.format(value).toLowerCase())
                            || SearchTools.format(item.AccountName.toLowerCase()).contains(SearchTools.format(value))
                            || (item.BranchName != null
                            && SearchTools.format(item.BranchName.toLowerCase()).toLowerCase().contains(SearchTools.format(value)))
                            || (item.AccountAlias != null
                            && SearchTools.format(item.AccountAlias.toLowerCase()).contains(SearchTools.format(value).toLowerCase()))) {
                        newData.add(item);
                    }
                    break;

                case FAST247:
                    if (SearchTools.format(item.AccountNo.toLowerCase()).contains(SearchTools.format(value).toLowerCase())
                            || SearchTools.format(item.AccountName.toLowerCase()).contains(SearchTools.format(value))
                            || (item.BankName != null && SearchTools.format(item.BankName.toLowerCase()).contains(SearchTools.format(value)))
                            || (item.AccountAlias != null
                            && SearchTools.format(item.AccountAlias.toLowerCase()).contains(SearchTools.format(value).toLowerCase()))) {
                        newData.add(item);
                    }
                    break;
                case OTHER_TOPUP:
                    if (SearchTools.format(item.AccountNo.toLowerCase()).contains(SearchTools.format(value))
                            || SearchTools.format(item.AccountName.toLowerCase()).contains(SearchTools.format(value))
                            || (item.ServiceName != null && SearchTools.format(item.ServiceName.toLowerCase()).contains(SearchTools.format(value.toLowerCase())))
                            || (item.AccountAlias != null
                            && SearchTools.format(item.AccountAlias.toLowerCase()).contains(SearchTools.format(value).toLowerCase()))) {
                        newData.add(item);
                    }
                    break;
                case BILLING:
                    if (SearchTools.format(item.AccountNo.toLowerCase()).contains(SearchTools.format(value))
                            || SearchTools.format(item.AccountName.toLowerCase()).contains(SearchTools.format(value))
                            || (item.AccountAlias != null && SearchTools.format(item.AccountAlias.toLowerCase()).contains(SearchTools.format(value.toLowerCase())))
                            || (item.CategoryName != null && SearchTools.format(item.CategoryName.toLowerCase()).contains(SearchTools.format(value.toLowerCase())))) {
                        newData.add(item);
                    }
                    break;
                case MOBILE_TOPUP:
                case INTRA:
                case CHARITY:
                case CREDITCARD:
                case TOPUP_PREPAID_CARD:
                default:
                    // Here each field is formatted before it is lowercased, and the alias match
                    // compares formatted text without lowercasing either side.
                    if (SearchTools.format(item.AccountNo).toLowerCase().contains(SearchTools.format(value).toLowerCase()) ||
                            SearchTools.format(item.AccountName).toLowerCase().contains(SearchTools.format(value).toLowerCase()) ||
                            (item.AccountAlias != null && SearchTools.format(item.AccountAlias).contains(SearchTools.format(value)))) {
                        newData.add(item);
                    }
                    break;

            }

        }
        LogUtils.LogDebug("newData.size(): " + newData.size());
        publishResults(newData);
    }

    /**
     * On the handler's thread the list is swapped directly and the caller refreshes. From any
     * other thread the swap and the refresh are posted together, so this method only ever replaces
     * accounts on the handler's thread, where the list view reads it.
     */
    private void publishResults(final ArrayList<AccountInfo> newData) {
        if (Looper.myLooper() == handler.getLooper()) {
            accounts = newData;
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    accounts = newData;
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Takes effect on rows as they are next drawn; it does not refresh the list itself.
     */
    public void setEditalbe() {
        editable = true;
    }

    /**
     * Background thread that runs the search whenever the search value changes
     */
    public class ThreadSearch extends Thread {
        /**
         * Latest requested value, written by setValue on the caller's thread and read by run,
         * hence volatile.
         */
        public volatile String value;
        /**
         * Value last searched. It is compared with value by reference, so a new String with the
         * same text still starts a fresh search.
         */
        public String lastValue = "";
        public final Runnable onFinish;
        public final Runnable onStart;
        /**
         * Cleared by setStop from another thread; volatile so that the loop sees the change.
         */
        public volatile boolean running;

        public ThreadSearch(String str, Runnable onStart, Runnable onFinish) {
            super();
            this.value = str;
            this.onFinish = onFinish;
            this.onStart = onStart;
            running = true;
        }

        @Override
        public void run() {
            // Each pass that sees a new value posts onStart, sleeps one second, then filters.
            // Values set during the sleep overwrite one another, and only the last one is searched
            // next. Example: setting "a", "ab", "abc" within that second searches "a", then "abc",
            // and "ab" is never searched.
            while (running) {
                if (lastValue != value) {
                    lastValue = value;
                    if (onStart != null) {
                        handler.post(onStart);
                    }
                    try {
                        // An interrupt only prints the stack trace, and the search still goes
                        // ahead.
                        Thread.currentThread().sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Filters the value captured at the start of this pass, not any newer one set
                    // during the sleep.
                    searchTask(lastValue);
                    // The results are handed over and the list refreshed by searchTask's post;
                    // the extra refresh and onFinish are posted only when onFinish is non-null.
                    if (onFinish != null) {
                        handler.sendEmptyMessage(WHAT_CODE);
                        handler.post(onFinish);
                    }
                }
            }
            // Reached only after setStop; a pass already under way finishes first, because running
            // is checked only at the top of the loop.
            LogUtils.LogDebug("Thread finish");
        }

        /**
         * Only stores the value; the loop picks it up on its next check.
         */
        public void setValue(String str) {
            ViewHelpers.logDebugConcat("set value for thread: ", str);
            this.value = str;
        }

        /**
         * stop thread
         */
        public void setStop() {
            running = false;
        }
    }
    /**
     * Selects both the search fields and the row layout. It must be set before search or getView
     * runs, since both switch on it.
     */
    public void setMode(TRANSFER_MODE mode) {
        this.mode = mode;
    }

    /**
     * One listener serves delete and edit on every row, and it can tell rows apart by the Integer
     * position tag that getView sets on each button.
     */
    public void setOnClickListener(View.OnClickListener listenerDel) {
        actionListener = listenerDel;
    }
    @Override
    public int getCount() {
        // Counts the filtered rows, not allAccounts.
        return accounts.size();
    }
    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so it changes whenever the filter changes.
        return position;
    }
    /**
     * Returns the master list object itself. Direct changes to it reach the shown rows only when a
     * search or removeAtIndex rebuilds accounts.
     */
    public ArrayList<AccountInfo> getData() {
        return this.allAccounts;
    }
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_intraben, null);
        TextView txtName = (TextView) convertView.findViewById(R.id.grid_item_label);
        txtName.setText(accounts.get(position).AccountName);
        txtName.setVisibility(View.VISIBLE);
        TextView txtNumber = (TextView) convertView.findViewById(R.id.grid_item_label1);
        txtNumber.setText(accounts.get(position).AccountNo);
        txtNumber.setVisibility(View.VISIBLE);
        TextView txtBank = (TextView) convertView.findViewById(R.id.grid_item_label2);
        TextView txtBranch = (TextView) convertView.findViewById(R.id.grid_item_label3);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.grid_item_image);
        ImageView btnDel = (ImageView) convertView.findViewById(R.id.grid_item_imagedelete);
        ImageView btnEdit = (ImageView) convertView.findViewById(R.id.grid_item_imageedit);
        ImageView btnAction = (ImageView) convertView.findViewById(R.id.btn_item_action);
        // Delete and edit buttons appear only in edit mode.
        btnDel.setVisibility(editable ? View.VISIBLE : View.GONE);
        btnEdit.setVisibility(editable ? View.VISIBLE : View.GONE);

        // The tag is the row's position in the filtered accounts list.
        btnDel.setTag(position);
        btnEdit.setTag(position);
        if (actionListener != null) {
            btnDel.setOnClickListener(actionListener);
        }
        if (actionListener != null) {
            btnEdit.setOnClickListener(actionListener);
        }

        AccountInfo beneficiary = accounts.get(position);
        switch (mode) {
            case DOMESTIC:
                txtBank.setVisibility(View.VISIBLE);
                txtBranch.setVisibility(View.VISIBLE);
                txtBank.setText(accounts.get(position).BankName);
                txtBranch.setText(accounts.get(position).BranchName);
                break;
            case DOMESTIC_ALL:
                txtBank.setVisibility(View.VISIBLE);
                txtBranch.setVisibility(View.VISIBLE);
                // The saved language "vi" shows BankName; any other value shows BankNameEn.
                if (Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                    txtBank.setText(accounts.get(position).BankName);

                } else {
                    txtBank.setText(accounts.get(position).BankNameEn);
                }
                // A null BranchCode or the marker "_NULL_" means there is no branch, and the
                // branch line is then hidden.
                if (beneficiary.BranchCode == null || beneficiary.BranchCode.equals("_NULL_")) {
                    txtBranch.setVisibility(View.GONE);
                } else {
                    txtBranch.setText(String.format("%s - %s", beneficiary.BranchName, beneficiary.CityName));
                }
                break;
            // The category name heads the row. The account name shows as a second line unless it
            // is "_NULL_" or the category is MOBILE. When it is "_NULL_", the alias shows instead,
            // if present and not "_NULL_".
            case BILLING:
                txtName.setText(beneficiary.CategoryName);
                txtNumber.setText(beneficiary.AccountNo);
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                if (!beneficiary.AccountName.equalsIgnoreCase("_NULL_")) {
                    if (!beneficiary.CategoryId.equalsIgnoreCase("MOBILE")) {
                        txtBank.setText(beneficiary.AccountName);
                        txtBank.setVisibility(View.VISIBLE);
                    }
                } else {
                    txtBank.setVisibility(View.GONE);

                    if (beneficiary.AccountAlias != null && !beneficiary.AccountAlias.equalsIgnoreCase("_NULL_")) {
                        txtBranch.setText(beneficiary.AccountAlias);
                        txtBranch.setVisibility(View.VISIBLE);
                    } else {
                        txtBranch.setVisibility(View.GONE);
                    }
                }
                // The icon is chosen by category id; an id not listed here keeps whatever icon the
                // view already has.
                if (beneficiary.CategoryId.equals("TELECOM"))
                    imgIcon.setImageResource(R.drawable.icon_bill_internet);
                if (beneficiary.CategoryId.equals("TICKET"))
                    imgIcon.setImageResource(R.drawable.icon_bill_ticket);
                if (beneficiary.CategoryId.equals("INSURANCE"))
                    imgIcon.setImageResource(R.drawable.icon_bill_insurance);
                if (beneficiary.CategoryId.equals("ELECTRICITY"))
                    imgIcon.setImageResource(R.drawable.icon_bill_electricity);
                if (beneficiary.CategoryId.equals("MOBILE"))
                    imgIcon.setImageResource(R.drawable.icon_mobiletopup_144);
                if (beneficiary.CategoryId.equals("TIVI"))
                    imgIcon.setImageResource(R.drawable.icon_bill_tivi);
                break;
            case FAST247:
                txtBank.setVisibility(View.VISIBLE);
                txtBranch.setVisibility(View.GONE);
                txtBank.setText(beneficiary.BankName);
                break;
            case INTRA:
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                break;
            // Fields shift here: service name on top, account name second (hidden when "_NULL_"),
            // and account number third.
            case OTHER_TOPUP:
                txtName.setText(beneficiary.ServiceName);
                if (!beneficiary.AccountName.equalsIgnoreCase("_NULL_")) {
                    txtNumber.setText(beneficiary.AccountName);
                    txtNumber.setVisibility(View.VISIBLE);
                } else {
                    txtNumber.setVisibility(View.GONE);
                }

                txtBank.setText(beneficiary.AccountNo);
                txtBank.setVisibility(View.VISIBLE);
                txtBranch.setVisibility(View.GONE);
                // The GAME category gets the game icon, and any other id gets the network top-up
                // icon.
                if (beneficiary.CategoryId.equals("GAME")) {
                    imgIcon.setImageResource(R.drawable.icon_topup_game_online);
                } else {
                    imgIcon.setImageResource(R.drawable.icon_topup_net);
                }
                break;
            case STOCK:
                // TransType picks the broker label; any other TransType leaves the bank line's
                // text as the view already had it.
                if (beneficiary.TransType.equals("TOPUP_SHS")) {
                    txtBank.setText(context.getString(R.string.stock_txtStockSHS));
                }
                if (beneficiary.TransType.equals("TOPUP_SHBS")) {
                    txtBank.setText(context.getString(R.string.stock_txtStockSHBS));
                }
                txtBranch.setText(beneficiary.BranchName);


                break;
            // Account number on top, with the account name below unless it is "_NULL_".
            case MOBILE_TOPUP:
                txtName.setText(beneficiary.AccountNo);

                if (beneficiary.AccountName.equalsIgnoreCase("_NULL_")) {
                    txtNumber.setVisibility(View.GONE);
                } else {
                    txtNumber.setText(beneficiary.AccountName);
                }
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                imgIcon.setImageResource(R.drawable.icon_mobiletopup_144);
                break;
            case CHARITY:
                txtNumber.setVisibility(View.GONE);
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                break;
            case CREDITCARD:
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                imgIcon.setImageResource(R.drawable.ic_common_card);
                break;
            case TOPUP_PREPAID_CARD:
                txtBank.setVisibility(View.GONE);
                txtBranch.setVisibility(View.GONE);
                break;
            default:

                break;
        }
        return convertView;
    }
}
