/*
 * Shows overdraft interest details for one account over a chosen period. The account and currency
 * arrive as intent extras, and the screen first loads the current month. A rate-time dialog lets
 * the user pick another range; its item press comes back through OverdraftMultiListener into
 * callGetData. Each request is answered by a RateDetailReportsListener, which writes the list, the
 * total and the empty state straight into this activity's public views.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OdRateDetailAdapter;
import vn.cyrorel.mbanking.dialog.overdraft.OdSelectRateTimeDialog;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class OverdraftRateDetailActivity extends BaseActivity {

    /**
     * Read from the intent and passed unchanged as the account key of every report request.
     */
    public String odAccount;
    /**
     * Shown beside the total and inserted into the unit label.
     */
    public String currency;
    public RecyclerView recyclerView;
    public OverdraftDataServices dataServices;
    /**
     * Replaced by RateDetailReportsListener on each reply that has items.
     */
    public OdRateDetailAdapter adapter;
    public ImageView filterImage;
    public OdSelectRateTimeDialog rateTimeDialog;
    public TextView titleText7;
    public TextView totalText;
    public TextView unitText;
    public TextView currencyText;
    public TextView emptyText;
    public LinearLayout totalLayout;

    public OverdraftRateDetailActivity() {
        super();
    }

    /**
     * The init steps must run in this order: initData reads the views found by initView and the
     * currency read by initPreIntent, and initEvent attaches click handling to those views.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdraft_rate_detail);

        initPreIntent();
        initView();
        initData();
        initEvent();
    }

    private void initPreIntent() {
        odAccount = getIntent().getStringExtra("KEY_OD_ACCOUNT");
        currency = getIntent().getStringExtra("KEY_CURRENCY");

    }

    private void initView() {
        recyclerView = findViewById(R.id.rvRateDetail);
        filterImage = findViewById(R.id.imgFilter);
        titleText7 = findViewById(R.id.txtTitle);
        totalText = findViewById(R.id.txtTotal);
        currencyText = findViewById(R.id.txtCurrency);
        unitText = findViewById(R.id.txtUnit);
        emptyText = findViewById(R.id.txtEmpty);
        totalLayout = findViewById(R.id.totalLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initData() {
        dataServices = new OverdraftDataServices(this);
        // The unit string is a format pattern whose placeholder receives the currency code.
        unitText.setText(String.format(getString(R.string.unit), currency));
        currencyText.setText(currency);
        // The first load uses range 2, which is the current month from its first day up to today.
        callGetData(2);

        // Item presses in this dialog reach onRateTimeSelected through OverdraftMultiListener,
        // which ignores the kind for item presses.
        rateTimeDialog = new OdSelectRateTimeDialog(this, new OverdraftMultiListener(this, 2));
    }

    private void initEvent() {
        // backIcon comes from BaseActivity; both clicks land in onClick below.
        backIcon.setOnClickListener(this);
        filterImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v.getId() == R.id.imgFilter) {
            rateTimeDialog.show();
        }
    }

    /**
     * @param timeType   0 hien tai 1 tuan truoc 2 thang hien tai 3 thang truoc
     */
    private void callGetData(int timeType) {
        // Stays empty when timeType is outside 0 to 3; in that case the title is unchanged and the
        // request is still sent with empty dates.
        String fromDate = "";
        String toDate = "";
        // Both bounds are sent as day/month/year strings, so the time of day carried by each Date
        // is dropped here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar curCal = Calendar.getInstance();

        if (timeType == 0) { // hien tai
            // The week runs from Monday to today: getWeekStartDate walks back one day at a time
            // until it reaches a Monday, so on a Wednesday it steps back two days.
            fromDate = dateFormat.format(OverdraftUtils.getWeekStartDate(curCal));
            toDate = dateFormat.format(Calendar.getInstance().getTime());
            titleText7.setText(getString(R.string.od_rate_this_week));

        } else if (timeType == 1) { // tuan truoc
            // Moving to this week's Monday and then one day back lands on last week's Sunday. From
            // there getWeekStartDate walks back six days to that week's Monday, and getWeekEndDate
            // walks forward to the next Monday and back one day, which returns the same Sunday.
            curCal.setTime(OverdraftUtils.getWeekStartDate(curCal));
            curCal.add(Calendar.DAY_OF_MONTH, -1);

            fromDate = dateFormat.format(OverdraftUtils.getWeekStartDate(curCal));
            toDate = dateFormat.format(OverdraftUtils.getWeekEndDate(curCal));
            titleText7.setText(getString(R.string.od_rate_last_week));

        } else if (timeType == 2) { // Thang hien tai
            fromDate = dateFormat.format(OverdraftUtils.getMonthStartDate(curCal));
            toDate = dateFormat.format(Calendar.getInstance().getTime());
            // substring(3) drops the two-digit day and its slash from dd/MM/yyyy, leaving MM/yyyy
            // for the month title.
            titleText7.setText(String.format(getString(R.string.od_rate_month), toDate.substring(3)));

        } else if (timeType == 3) { // Thang truoc
            // Moving back one month puts the calendar inside the previous month, so the helpers
            // below return that month's first and last days.
            curCal.add(Calendar.MONTH, -1);

            fromDate = dateFormat.format(OverdraftUtils.getMonthStartDate(curCal));
            toDate = dateFormat.format(OverdraftUtils.getMonthEndDate(curCal));
            String str2 = toDate.substring(3);
            titleText7.setText(String.format(getString(R.string.od_rate_month), str2));

        }

        // The reply is handled asynchronously by RateDetailReportsListener, which updates this
        // activity's views.
        dataServices.getRateDetail(odAccount, fromDate, toDate, new RateDetailReportsListener(this));
    }

    // Called by OverdraftMultiListener when a time range is picked in the dialog.
    public static void onRateTimeSelected(OverdraftRateDetailActivity activity, int position) {
        activity.handleRateTimeSelected(position);
    }

    /**
     * The selected position is used directly as the timeType, so the list order in the dialog
     * lines up with the 0 to 3 codes documented on callGetData.
     */
    private void handleRateTimeSelected(int position) {
        callGetData(position);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.interest_od_statement);
    }
}
