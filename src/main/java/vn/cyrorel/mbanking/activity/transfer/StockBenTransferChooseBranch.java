package vn.cyrorel.mbanking.activity.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Branch of the securities company a stock account belongs to, for the transfer type in
 * KEY_TRANSTYPE (TOPUP_SHS): GET_STOCK_BRANCH lists "branchCode$branchName" rows; the chosen one
 * is the result (KEY_BRANCH_CODE, KEY_BRANCH_NAME).
 */
public class StockBenTransferChooseBranch extends BaseActivity {

    public ListView listView;
    public ProgressBar progressBar;
    /**
     * Rows {code, name} of the last reply. The list's adapter reads this list directly.
     */
    public ArrayList<String[]> branches = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_inter_bank);

        // Default transfer type. getString with a default also returns it when the extra is
        // absent.
        String tranType = "TOPUP_SHS";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tranType = extras.getString("KEY_TRANSTYPE", tranType);
        }
        // The layout is shared with the city picker; this list has no filter, so the search box is
        // hidden.
        View search = findViewById(R.id.edtSearch);
        if (search != null) {
            search.setVisibility(View.GONE);
        }

        listView = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // With no filter, the tapped position indexes branches directly.
                data.putExtra("KEY_BRANCH_CODE", branches.get(position)[0]);
                data.putExtra("KEY_BRANCH_NAME", branches.get(position)[1]);
                // Only a tapped row sets RESULT_OK; leaving by back gives the caller no result.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        progressBar.setVisibility(View.VISIBLE);
        new GetBranchWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_STOCK_BRANCH|CIF_NO#%s|TRAN_TYPE#%s|TOKEN#%s",
                        BusinessUtils.getCifCode(this), tranType, BusinessUtils.getToken(this)));
    }

    public class GetBranchWorker extends QueryAsyncTask {

        public GetBranchWorker(Context context, String asset) {
            super(context, asset, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // Without a connection this warns and leaves the list as it was.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                return;
            }
            if (result == null) {
                return;
            }
            message.putToHash((String) result);
            // Refills the same list in place, then sets an adapter over it below, so the view
            // shows the new rows.
            branches.clear();
            // Any ERR_CODE other than "00" gives an empty list and shows no message.
            if (message.getValue("ERR_CODE").equals("00")) {
                for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
                    branches.add(new String[]{message.getValueForRecord("RECORD", i, 0), message.getValueForRecord("RECORD", i, 1)});
                }
            }
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return branches.size();
                }

                @Override
                public Object getItem(int position) {
                    return branches.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_province, parent, false);
                    }
                    ((TextView) convertView.findViewById(R.id.tvCityProvince)).setText(branches.get(position)[1]);
                    return convertView;
                }
            });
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
        return getString(R.string.stock_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
