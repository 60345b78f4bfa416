/*
 * Shows the automatic-saving history for one account, passed in the intent as KEY_LEGACY_AC, and
 * lets the user narrow it to a date range. onCreate wires two date pickers that fill the from and
 * to text fields and remember the picked values. It also wires a search action that validates the
 * range and builds a pipe-delimited command string. The initial load and each search hand that
 * command to HandleAutoSavingWorker on the application's shared pool. The worker switches between
 * the progress bar, the list and the no-data layout, then fills the list or shows the server's
 * error text.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.HistoryAutoSavingAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AutoSavingInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class HistoryAutoSavingActivity extends BaseActivity {
    private TextView txtSearch;
    private EditText edtFromDate, edtToDate;
    /**
     * A fromYear of -1 means no from date has been picked yet. fromDay and fromMonth start at 0
     * and only matter once fromYear is set; the month is zero-based, as DatePicker reports it.
     */
    private int fromDay, fromMonth, fromYear = -1;
    /**
     * The to date uses the same convention: toYear stays -1 until the picker's callback first
     * fires.
     */
    private int toDay, toMonth, toYear = -1;
    private DatePickerDialog pickerFromDate;
    private DatePickerDialog pickerToDate;
    private ProgressBar progressBar;
    private ImageView ivFromDate, ivToDate;
    /**
     * Account number from the launching intent. If the intent has no extras it stays null, and
     * String.format then writes the text null into LEGACY_AC.
     */
    private String legacyAcct;
    /**
     * Holds the last command string sent; it is rebuilt before every request.
     */
    private String api;
    public LinearLayout noDataLayout;
    public ListView listView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_auto_saving);

        noDataLayout = findViewById(R.id.llNoData);
        listView = findViewById(R.id.lvAutoSaving);
        progressBar = findViewById(R.id.progressBar);
        txtSearch = findViewById(R.id.txtSearch);
        ivFromDate = findViewById(R.id.ivFromDate);
        ivToDate = findViewById(R.id.ivToDate);
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);
        final String cifNo = BusinessUtils.getCifCode(HistoryAutoSavingActivity.this);
        final String token = BusinessUtils.getToken(HistoryAutoSavingActivity.this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            legacyAcct = bundle.getString("KEY_LEGACY_AC", "");
        }
        final HistoryAutoSavingActivity activity = HistoryAutoSavingActivity.this;
        ivFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                int date = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // A new dialog is built on each tap and opens on today's date. The callback stores
                // the pick and writes it as d/M/yyyy, adding 1 to the zero-based month, so March
                // arrives as 2 and is shown as 3.
                pickerFromDate = new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        edtFromDate.setText(day + "/" + (month + 1) + "/" + year);
                        fromDay = day;
                        fromMonth = month;
                        fromYear = year;
                    }
                }, year, month, date);
                // Once a date has been chosen, the dialog reopens on that date instead of today.
                if (fromYear != -1) {
                    pickerFromDate.getDatePicker().updateDate(fromYear, fromMonth, fromDay);
                }
                pickerFromDate.show();
            }
        });
        ivToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                int date = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                // Mirrors the from-date picker, but for the to field and its fields.
                pickerToDate = new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        edtToDate.setText(day + "/" + (month + 1) + "/" + year);
                        toDay = day;
                        toMonth = month;
                        toYear = year;
                    }
                }, year, month, date);
                if (toYear != -1) {
                    pickerToDate.getDatePicker().updateDate(toYear, toMonth, toDay);
                }
                pickerToDate.show();
            }
        });
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enqType;
                String fromDate = edtFromDate.getText().toString();
                String toDate = edtToDate.getText().toString();
                // A search with exactly one field filled is refused, with a message naming the
                // missing side; the next check covers the opposite case.
                if (TextUtils.isEmpty(toDate) && !TextUtils.isEmpty(fromDate)) {
                    new DialogMessage(
                            activity,
                            getResources().getString(R.string.Warning),
                            getResources().getString(R.string.empty_to_date), null
                    ).show();
                    return;
                }
                if (!TextUtils.isEmpty(toDate) && TextUtils.isEmpty(fromDate)) {
                    new DialogMessage(
                            activity,
                            getResources().getString(R.string.Warning),
                            getResources().getString(R.string.empty_from_date), null
                    ).show();
                    return;
                }
                // The fields hold text such as 5/3/2024. This pattern still parses it, because
                // SimpleDateFormat accepts fewer digits than the pattern when fields are
                // separated.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date date = new Date();
                String strDate = dateFormat.format(date);
                // both dates are set here, or both are empty
                if (!TextUtils.isEmpty(fromDate)) {
                    try {
                        // Formatting today and parsing it back drops the time of day, so the day
                        // count below runs between two midnights.
                        date = dateFormat.parse(strDate);
                        Date d1 = dateFormat.parse(fromDate);
                        Date d2 = dateFormat.parse(toDate);
                        // get difference between current date and to date
                        int difference = getDaysDifference(date, d2);
                        // Refuses a to date more than 90 days after today. For example, from 1/1
                        // of a non-leap year, a to date of 1/4 gives 90 and passes, while 2/4
                        // gives 91 and is refused.
                        if (difference > 90) {
                            new DialogMessage(
                                    activity,
                                    getResources().getString(R.string.Warning),
                                    getResources().getString(R.string.to_date_more_than_90), null
                            ).show();
                            return;
                        }
                        // compare to date with from date
                        difference = d2.compareTo(d1);
                        if (difference <= 0) {
                            new DialogMessage(
                                    activity,
                                    getResources().getString(R.string.Warning),
                                    getResources().getString(R.string.to_date_less_from_date), null
                            ).show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        new DialogMessage(
                                activity,
                                getResources().getString(R.string.Warning),
                                getResources().getString(R.string.to_date_less_from_date), null
                        ).show();
                        return;
                    }
                }
                // Empty fields become null, which String.format writes as the text null in
                // FROM_DATE and TO_DATE, matching the initial load.
                if (TextUtils.isEmpty(toDate) && TextUtils.isEmpty(fromDate)) {
                    enqType = "LAST5";
                    fromDate = null;
                    toDate = null;
                } else {
                    enqType = "ALL";
                }
                // Each field is NAME#value and fields are joined by |. A filled search yields, for
                // example, ENQ_TYPE#ALL|FROM_DATE#1/3/2024|TO_DATE#10/3/2024.
                api = String.format(
                        "CMD#GET_HIS_AUTO_SAVING|CIF_NO#%s|TOKEN#%s|LEGACY_AC#%s|ENQ_TYPE#%s|FROM_DATE#%s|TO_DATE#%s",
                        cifNo, token, legacyAcct, enqType, fromDate, toDate
                );
                // The worker is an inner class, so it is created through the activity instance and
                // touches this screen's views directly. A fresh worker is made for every search.
                HandleAutoSavingWorker worker = activity.new HandleAutoSavingWorker(activity, "");
                worker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
            }
        });
        // On first display the screen sends the LAST5 request with no date range, the same request
        // a search with both fields empty produces.
        String enqType = "LAST5";
        String fromDate = null;
        String toDate = null;
        api = String.format("CMD#GET_HIS_AUTO_SAVING|CIF_NO#%s|TOKEN#%s|LEGACY_AC#%s|ENQ_TYPE#%s|FROM_DATE#%s|TO_DATE#%s",
                cifNo,
                token,
                legacyAcct,
                enqType,
                fromDate,
                toDate
        );
        HandleAutoSavingWorker worker = activity.new HandleAutoSavingWorker(activity, "");
        worker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
    }

    /**
     * Returns the whole days from fromDate to toDate, negative when toDate is earlier and 0 if
     * either is null. Integer division truncates, so 2 days and 23 hours gives 2.
     */
    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Sends the command through QueryAsyncTask and renders the reply on the enclosing activity's
     * list, progress bar and no-data layout.
     */
    public class HandleAutoSavingWorker extends QueryAsyncTask {
        public HandleAutoSavingWorker(Context context, String messageID) {
            super(context, messageID, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Hides both result views, so only the progress bar shows while a request runs.
            noDataLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPostExecute(String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            // The reply is loaded into realData before any check; ERR_CODE, ERR_DESC and the
            // RECORD rows are all read from it afterwards.
            realData.putToHash(response);
            // Network availability is checked only after the reply arrives. When offline, just the
            // no-connection dialog appears, and the list and no-data views stay hidden from
            // onPreExecute.
            if (!UiUtils.isNetworkAvailable(context)) {
                new DialogMessage(context,
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null
                ).show();
            } else {
                // An ERR_CODE of 0000 or 00 counts as success; any other value goes to the no-data
                // branch.
                if (realData.getValue("ERR_CODE").equals("0000") || realData.getValue("ERR_CODE").equals("00")) {
                    ArrayList<AutoSavingInfo> lstData = new ArrayList<>();
                    int count = realData.getLengthRowForRecord("RECORD");
                    for (int i = 0; i < count; i++) {
                        // Each RECORD row is read as column 0 open date, column 1 source account
                        // and column 2 amount.
                        AutoSavingInfo autoSavingInfo = new AutoSavingInfo();
                        autoSavingInfo.setSourceAcct(realData.getValueForRecord("RECORD", i, 1));
                        autoSavingInfo.setAmount(realData.getValueForRecord("RECORD", i, 2));
                        autoSavingInfo.setOpenDate(realData.getValueForRecord("RECORD", i, 0));
                        lstData.add(autoSavingInfo);
                    }
                    // A successful reply with zero rows still shows the list, empty, instead of
                    // the no-data layout.
                    HistoryAutoSavingAdapter adapter = new HistoryAutoSavingAdapter(lstData);
                    listView.setAdapter(adapter);
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                // No Data, Server Error, ...
                else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    String lang = BusinessUtils.getLanguage(HistoryAutoSavingActivity.this);
                    // ERR_DESC carries two language variants split on $. For A$B a vi user sees A
                    // and others see B; without a $ the generic error string is shown.
                    String[] errorDescription = realData.getValue("ERR_DESC").split("\\$");
                    String message = getResources().getString(R.string.mobile_voucher_trans_error);
                    if (errorDescription.length > 1) {
                        message = lang.equalsIgnoreCase("vi") ? errorDescription[0] : errorDescription[1];
                    }
                    new DialogMessage(context,
                            getResources().getString(R.string.dialogTitle_warning),
                            message, null
                    ).show();
                }
            }
        }

        @Override
        public String doInBackground(String... messages) {
            return super.doInBackground(messages);
        }
    }

    /**
     * Reads each RECORD row into a new list as column 0 source account, column 1 open date and
     * column 2 amount, returning an empty list when there are no rows.
     */
    private ArrayList<AutoSavingInfo> parseDataFromMessage(SHBMessage shbMessage) {
        ArrayList<AutoSavingInfo> listTransaction = new ArrayList<>();
        int count = shbMessage.getLengthRowForRecord("RECORD");
        for (int i = 0; i < count; i++) {
            AutoSavingInfo autoSavingInfo = new AutoSavingInfo();
            autoSavingInfo.setSourceAcct(shbMessage.getValueForRecord("RECORD", i, 0));
            autoSavingInfo.setOpenDate(shbMessage.getValueForRecord("RECORD", i, 1));
            autoSavingInfo.setAmount(shbMessage.getValueForRecord("RECORD", i, 2));
            listTransaction.add(autoSavingInfo);
        }
        return listTransaction;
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
        return getString(R.string.history_auto_saving);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
