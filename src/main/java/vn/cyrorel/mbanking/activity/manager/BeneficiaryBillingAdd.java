/*
 * Lists bill-payment categories fetched from the server and opens the matching add-beneficiary
 * screen when a category is tapped. onCreate sets the layout, wires up the list in initUI and then
 * starts GetServiceWorker from initData. The worker switches between the progress bar, the list
 * and the empty view, and on success it fills a CategoryAdapter. The CategoryId of the tapped row
 * picks the next activity. The saved language setting picks Vietnamese or English names, both in
 * the rows and in the bundle passed on.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CategoryInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class BeneficiaryBillingAdd extends BaseActivity {

    public ListView serviceListView;

    public TextView emptyView;

    public ProgressBar progressBar;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set content view
        setContentView(R.layout.activity_othertopup_add);
        // initUI runs before initData so that the views the worker shows and hides have already
        // been found.
        initUI();
        initData();

    }

    private void initData() {
        // The worker is stored in the inherited queryTask field. It is started with a category
        // request whose TRAN_TYPE is always BILL_MOBILE_OTHER.
        queryTask = new GetServiceWorker(this, "");

        String cifno = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);

        String param = String.format("CMD#GET_CATEGORY_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|TOKEN#%s", cifno,
                "BILL_MOBILE_OTHER", token);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, param);
    }

    private void initUI() {
        TextView textView = findViewById(R.id.headerBen);
        textView.setText(getString(R.string.billing_txtLoaiHinhThanhToan));
        serviceListView = findViewById(R.id.gridView);
        serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {

                Adapter listAdapter = adapter.getAdapter();
                // The tapped item is the CategoryInfo that CategoryAdapter.getItem returns for
                // that position.
                CategoryInfo bill = (CategoryInfo) listAdapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_CATEGORY_ID", bill.CategoryId);
                // A language setting of vi passes the Vietnamese name. Any other value passes the
                // English name.
                if (Preference.getInstance(BeneficiaryBillingAdd.this)
                        .getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                    bundle.putString("KEY_CATEGORY_NAME", bill.CategoryName);
                } else {
                    bundle.putString("KEY_CATEGORY_NAME", bill.CategoryNameEn);

                }

                // MOBILE goes to BeneficiaryBillingAdd3 and ELECTRICITY goes to
                // BeneficiaryBillingAdd2Electricity. Every other id, TELECOM and TICKET included,
                // goes to BeneficiaryBillingAdd2 with the same id and name bundle.
                if (bill.CategoryId.equals("MOBILE")) {
                    ActivityUtils.nextActivity(BeneficiaryBillingAdd.this,
                            BeneficiaryBillingAdd3.class, bundle);
                } else if (bill.CategoryId.equals("ELECTRICITY")) {
                    ActivityUtils.nextActivity(BeneficiaryBillingAdd.this,
                            BeneficiaryBillingAdd2Electricity.class, bundle);
                } else {
                    ActivityUtils.nextActivity(BeneficiaryBillingAdd.this,
                            BeneficiaryBillingAdd2.class, bundle);
                }

            }
        });
        emptyView = (TextView) findViewById(R.id.noBen);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    public class GetServiceWorker extends QueryAsyncTask {

        public GetServiceWorker(Context context, String rawData) {
            super(context, rawData, true);
        }

        @Override
        public final void onPreExecute() {
            // Starts in the loading state, with only the progress bar visible.
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (serviceListView != null) {
                serviceListView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            // A result that is not a String would throw ClassCastException here, while null passes
            // through.
            String data = (String) result;
            super.onPostExecute(data);
            // The network check comes before the data is looked at. When it fails, the list and
            // empty view stay hidden from onPreExecute and a warning dialog is shown.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null).show();
            } else if (data != null) {
                // A TIME_OUT reply shows the empty view in place of the list.
                if (data.equals("TIME_OUT")) {
                    progressBar.setVisibility(View.GONE);
                    serviceListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    message.putToHash(data);
                    final String errCode = message.getValue("ERR_CODE");
                    if (errCode.equals("00")) {
                        ArrayList<CategoryInfo> categoryInfos = new ArrayList<>();
                        // Each RECORD row becomes one CategoryInfo, built from columns 0 to 3 as
                        // id, name, English name and description. Zero rows still set an empty
                        // adapter and show the list.
                        int recordCount = message.getLengthRowForRecord("RECORD");
                        for (int i = 0; i < recordCount; i++) {
                            CategoryInfo info = new CategoryInfo();
                            info.CategoryId = message.getValueForRecord("RECORD", i, 0);
                            info.CategoryName = message.getValueForRecord("RECORD", i, 1);
                            info.CategoryNameEn = message.getValueForRecord("RECORD", i, 2);
                            info.CategoryDesc = message.getValueForRecord("RECORD", i, 3);
                            categoryInfos.add(info);
                        }
                        CategoryAdapter mAdapter = new CategoryAdapter(categoryInfos);
                        serviceListView.setAdapter(mAdapter);
                        serviceListView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                    // After "99", the empty view ends up hidden. Any code other than "00" or "99"
                    // shows the empty view.
                    if (errCode.equals("99")) {
                        progressBar.setVisibility(View.GONE);
                        serviceListView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else if (!errCode.equals("00")) {
                        progressBar.setVisibility(View.GONE);
                        serviceListView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    public class CategoryAdapter extends BaseAdapter {
        /**
         * Keeps the list it was given. Rows index it by position.
         */
        public final ArrayList<CategoryInfo> categories;

        public CategoryAdapter(ArrayList<CategoryInfo> array) {
            categories = array;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int pos) {
            return categories.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The row id is simply the position.
            return pos;
        }

        @Override
        public View getView(int pos, View v, ViewGroup parent) {

            // A recycled row view is reused, and the layout is inflated only when there is none.
            if ((v == null)) {
                LayoutInflater vi = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.item_service_other_topup, null);
            }

            ImageView imageView = (ImageView) v.findViewById(R.id.grid_item_image);
            TextView label = (TextView) v.findViewById(R.id.grid_item_label);
            TextView label1 = (TextView) v.findViewById(R.id.grid_item_label1);
            TextView label2 = (TextView) v.findViewById(R.id.grid_item_label2);
            TextView label3 = (TextView) v.findViewById(R.id.grid_item_label3);

            // Only the name label and the icon show. The description is set on label1 but hidden.
            label2.setVisibility(View.GONE);
            label3.setVisibility(View.GONE);
            CategoryInfo category = categories.get(pos);
            // The language setting is read again for every row. vi shows the Vietnamese name,
            // anything else the English name.
            if (Preference.getInstance(BeneficiaryBillingAdd.this)
                    .getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                label.setText(category.CategoryName);
            } else {
                label.setText(category.CategoryNameEn);

            }
            label1.setText(category.CategoryDesc);
            label1.setVisibility(View.GONE);

            // The icon is chosen by CategoryId. An id not listed here leaves whatever image the
            // inflated or reused view already had.
            if (category.CategoryId.equals("TELECOM")) {
                imageView.setImageResource(R.drawable.icon_bill_internet);
            }

            if (category.CategoryId.equals("TICKET")) {
                imageView.setImageResource(R.drawable.icon_bill_ticket);
            }

            if (category.CategoryId.equals("INSURANCE")) {
                imageView.setImageResource(R.drawable.icon_bill_insurance);
            }

            if (category.CategoryId.equals("ELECTRICITY")) {
                imageView.setImageResource(R.drawable.icon_bill_electricity);
            }

            if (category.CategoryId.equals("MOBILE")) {
                imageView.setImageResource(R.drawable.icon_mobiletopup_144);
            }

            if (category.CategoryId.equals("TIVI")) {
                imageView.setImageResource(R.drawable.icon_bill_tivi);
            }

            return v;
        }

    }

    @Override
    public ActionBarMode getMode() {

        // Only the left side of the action bar is used, matching the empty onNextClick.
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {

        return getString(R.string.billing_txtTitleActionBar);
    }
}
