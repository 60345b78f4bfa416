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
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * City, then branch, of the bank given in KEY_BANK_CODE (KEY_BANK_NAME, KEY_BANK_NAME_EN), for a
 * domestic (non 24/7) interbank transfer: GET_CITY_BY_BANK lists "cityCode$cityName" rows,
 * GET_BRANCH_BY_BANK_CITY lists "branchCode$branchName" rows. The choice (KEY_CITY_CODE/NAME,
 * KEY_BRANCH_CODE/NAME with the bank extras) goes back as the result when the bank picker asked
 * for one, else as the "my.choice.branch" broadcast the transfer screens listen to.
 */
public class InterBenTransferChooseCity extends BaseActivity {

    /**
     * Action of the broadcast sent when no activity waits for a result. Setting the package on it
     * keeps delivery inside this app.
     */
    public static final String ACTION_CHOICE_BRANCH = "my.choice.branch";

    public ListView listView;
    public ProgressBar progressBar;
    public EditText searchEdit;
    public ItemAdapter adapter;
    public String bankCode;
    /**
     * Null while cities are listed and set once one is tapped. It decides whether a row tap loads
     * branches or finishes, and what back does.
     */
    public String cityCode;
    public String cityName;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_inter_bank);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bankCode = extras.getString("KEY_BANK_CODE");
            TextView bankName = (TextView) findViewById(R.id.txtChooseBank);
            if (bankName != null) {
                // Shows the Vietnamese name when the app language is "vi" or no English name was
                // passed.
                bankName.setText("vi".equals(BusinessUtils.getLanguage(this)) || extras.getString("KEY_BANK_NAME_EN") == null
                        ? extras.getString("KEY_BANK_NAME") : extras.getString("KEY_BANK_NAME_EN"));
            }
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
                // The adapter stays null until the first reply arrives, so text typed earlier
                // filters nothing.
                if (adapter != null) {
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
                // Clearing the text fires onTextChanged with an empty key, which brings back every
                // row.
                searchEdit.setText("");
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the filtered rows, so the position matches what the list shows
                // under the current search.
                String[] item = (String[]) adapter.getItem(position);
                // One list shows cities first and branches after; cityCode says which of the two
                // the tapped row is.
                if (cityCode == null) {
                    cityCode = item[0];
                    cityName = item[1];
                    TextView city = (TextView) findViewById(R.id.txtChooseCity);
                    if (city != null) {
                        city.setText(cityName);
                    }
                    // The branch list will come in a fresh, unfiltered adapter, so the old search
                    // text is dropped with it.
                    searchEdit.setText("");
                    query(String.format("CMD#GET_BRANCH_BY_BANK_CITY|CIF_NO#%s|BANK_CODE#%s|CITY_CODE#%s|TOKEN#%s",
                            BusinessUtils.getCifCode(InterBenTransferChooseCity.this), bankCode, cityCode,
                            BusinessUtils.getToken(InterBenTransferChooseCity.this)));
                } else {
                    chosen(item[0], item[1]);
                }
            }
        });

        query(String.format("CMD#GET_CITY_BY_BANK|CIF_NO#%s|BANK_CODE#%s|TOKEN#%s",
                BusinessUtils.getCifCode(this), bankCode, BusinessUtils.getToken(this)));
    }

    /**
     * Shows the spinner and sends one request on the shared pool. Each reply replaces the whole
     * adapter in GetListWorker.onPostExecute.
     */
    private void query(String request) {
        progressBar.setVisibility(View.VISIBLE);
        new GetListWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool, request);
    }

    /**
     * Ends the picker with the chosen branch and city. When the bank picker started this screen
     * for a result, the choice becomes the result. Otherwise it goes out as the
     * ACTION_CHOICE_BRANCH broadcast.
     */
    private void chosen(String branchCode, String branchName) {
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            // Passes on every extra received, so the bank code and names travel with the city and
            // branch.
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra("KEY_CITY_CODE", cityCode);
        data.putExtra("KEY_CITY_NAME", cityName);
        data.putExtra("KEY_BRANCH_CODE", branchCode);
        data.putExtra("KEY_BRANCH_NAME", branchName);
        // getCallingActivity is non-null only when this screen was started for a result.
        if (getCallingActivity() != null) {
            setResult(Activity.RESULT_OK, data);
        } else {
            data.setAction(ACTION_CHOICE_BRANCH);
            data.setPackage(getPackageName());
            sendBroadcast(data);
        }
        finish();
    }

    /** Back from the branches returns to the cities. */
    @Override
    public void onBackClick() {
        if (cityCode != null) {
            // Going back to the city level: cityCode is null again, so the next row tap is read as
            // a city.
            cityCode = null;
            cityName = null;
            TextView city = (TextView) findViewById(R.id.txtChooseCity);
            if (city != null) {
                city.setText("");
            }
            query(String.format("CMD#GET_CITY_BY_BANK|CIF_NO#%s|BANK_CODE#%s|TOKEN#%s",
                    BusinessUtils.getCifCode(this), bankCode, BusinessUtils.getToken(this)));
        } else {
            finish();
        }
    }

    /**
     * Runs one list query and turns its "code$name" records into the adapter rows.
     */
    public class GetListWorker extends QueryAsyncTask {

        public GetListWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // Without a connection this warns and leaves the current list untouched, even if a
            // reply came back.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                return;
            }
            if (result == null) {
                return;
            }
            message.putToHash((String) result);
            ArrayList<String[]> items = new ArrayList<>();
            // Any ERR_CODE other than "00" gives an empty list and shows no message. Column 0 of a
            // record is the code and column 1 the name.
            if (message.getValue("ERR_CODE").equals("00")) {
                for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
                    items.add(new String[]{message.getValueForRecord("RECORD", i, 0), message.getValueForRecord("RECORD", i, 1)});
                }
            }
            // A fresh adapter starts unfiltered.
            adapter = new ItemAdapter(items);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Holds all rows of one reply and the subset matching the search box; rows are {code, name}.
     */
    public class ItemAdapter extends BaseAdapter {
        public final ArrayList<String[]> allItems;
        public ArrayList<String[]> filteredItems;

        public ItemAdapter(ArrayList<String[]> items) {
            allItems = items;
            // Filtering works on this copy and never changes allItems.
            filteredItems = new ArrayList<>(items);
        }

        /**
         * Matches names case-insensitively after trimming the key, and an empty key keeps every
         * row. For example "  Ha " becomes "ha" and matches "Ha Noi".
         */
        public void search(String value) {
            String key = value.trim().toLowerCase(Locale.ROOT);
            filteredItems = new ArrayList<>();
            for (String[] item : allItems) {
                if (key.isEmpty() || item[1].toLowerCase(Locale.ROOT).contains(key)) {
                    filteredItems.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position in the filtered list, so it changes as the search changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_province, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvCityProvince)).setText(filteredItems.get(position)[1]);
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
        return getString(R.string.inter_titleActionBar);
    }

    @Override
    public void onNextClick() {
    }
}
