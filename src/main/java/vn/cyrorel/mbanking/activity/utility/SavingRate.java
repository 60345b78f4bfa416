package vn.cyrorel.mbanking.activity.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityToolSavingRateBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.FormatThousandTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Saving rates, the sister of ExchangeRate: one pane lists the deposit rates by term, the other
 * works out the interest of an amount kept for a chosen term. Opened from the login grid (1), the
 * login drawer (5) and the home drawer (82), so it asks the rates without a session.
 */
public class SavingRate extends BaseActivity {
    public ActivityToolSavingRateBinding binding;

    /**
     * The rows of the latest GET_TIDE_INTEREST_RATE reply, in the server's order.
     */
    public final ArrayList<MyRate> rates = new ArrayList<>();

    /**
     * One rate row: currency, term (a number of unitTenure), unitTenure ("M" months, "D" days) and
     * the yearly rate in percent. toString is what the term spinner shows.
     */
    public class MyRate {
        public String RCurrency;
        public int RTenure;
        public String RUnitTenure;
        public String RRate;

        @Override
        public String toString() {
            return RTenure + " " + BusinessUtils.formatDate(SavingRate.this, RTenure, RUnitTenure);
        }
    }

    /**
     * Fetches the VND rate table, then draws the table and fills the term spinner.
     */
    public class GetSavingRateWorker extends QueryAndCheckCodeAsyncTask {

        public GetSavingRateWorker(Context context, String name) {
            super(context, name);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Columns in a fixed order: currency, tenure, unit, rate.
            int count = response.getLengthRowForRecord("RECORD");
            // Clearing first makes a reload replace the rows instead of adding to them.
            rates.clear();
            for (int i = 0; i < count; i++) {
                MyRate rate = new MyRate();
                rate.RCurrency = response.getValueForRecord("RECORD", i, 0);
                // The term is parsed as a double and cut to an int, so "6" and "6.0" both give 6.
                // A part-term such as 1.5 becomes 1.
                rate.RTenure = (int) Double.parseDouble(response.getValueForRecord("RECORD", i, 1));
                rate.RUnitTenure = response.getValueForRecord("RECORD", i, 2);
                rate.RRate = response.getValueForRecord("RECORD", i, 3);
                rates.add(rate);
            }
            // The table and spinner are built only after the list is full. On an error or no
            // connection the panes stay hidden, because onStartLoading hid them.
            buildTable();
            buildSpinner();
            binding.linearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onStartLoading() {
            super.onStartLoading();
            if (binding != null) {
                binding.linearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            Resources rs = context.getResources();
            showAlert(rs.getString(R.string.dialogTitle_warning), rs.getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            Resources rs = context.getResources();
            showAlert(rs.getString(R.string.dialogTitle_warning), rs.getString(R.string.alert_NoConnect));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityToolSavingRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The rate pane shows first; the calculator starts hidden.
        binding.relContent.setVisibility(View.VISIBLE);
        binding.relContent2.setVisibility(View.GONE);
        tintProgressBar(binding.progressBar);
        // radioOne shows the rate table; any other choice shows the calculator. The keyboard goes
        // when leaving the calculator and the amount field takes focus on entering it.
        binding.rgExchangeRate.setOnCheckedChangeListener((group, checkedId) -> {
            boolean showTable = checkedId == binding.radioOne.getId();
            binding.relContent.setVisibility(showTable ? View.VISIBLE : View.GONE);
            binding.relContent2.setVisibility(showTable ? View.GONE : View.VISIBLE);
            if (showTable) {
                UiUtils.hideKeyboard(SavingRate.this, binding.edtBalance);
            } else {
                binding.edtBalance.requestFocus();
            }
        });
        // The tag holds the amount without grouping separators, as in ExchangeRate.
        binding.edtBalance.setTag("");
        binding.edtBalance.addTextChangedListener(new FormatThousandTextWatcher(binding.edtBalance) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // calculateInterest reads the tag, not the shown text, so it runs after the
                // watcher's own handling.
                calculateInterest();
            }
        });
        binding.spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calculateInterest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        initData();
    }

    private void initData() {
        queryTask = new GetSavingRateWorker(this, "GetSavingInterest.txt");
        queryTask.setProgressBar(binding.progressBar);
        // The currency is fixed to VND, which matches the single entry in the currency spinner.
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                String.format("CMD#GET_TIDE_INTEREST_RATE|CIF_NO#%s|CCYCD#VND|TOKEN#%s",
                        BusinessUtils.getCifCode(this), BusinessUtils.getToken(this)));
    }

    /**
     * One row per term after the header row: term and yearly rate, on alternating backgrounds.
     */
    private void buildTable() {
        TableLayout table = binding.myTable;
        // Rows of an earlier load go; the header row (tableRow1) stays.
        for (int i = table.getChildCount() - 1; i >= 0; i--) {
            if (table.getChildAt(i) != binding.tableRow1) {
                table.removeViewAt(i);
            }
        }
        // Each cell gets width 0 and weight 1, and a row's weightSum is 2, so the two cells split
        // the row in equal halves.
        TableRow.LayoutParams trp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1);
        for (int i = 0; i < rates.size(); i++) {
            TableRow row = new TableRow(this);
            row.setWeightSum(2);
            // Row 0 is white, row 1 gray, and so on.
            row.setBackgroundColor(getResources().getColor((i % 2) == 0 ? R.color.shb_white : R.color.shb_gray));
            row.addView(buildTextCell(rates.get(i).toString(), true), trp);
            row.addView(buildTextCell(rates.get(i).RRate + " %", false), trp);
            table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView buildTextCell(String value, boolean bold) {
        TextView cell = new TextView(this);
        cell.setTextAppearance(this, R.style.SHB_Table_Black_Text);
        if (bold) {
            cell.setTypeface(null, Typeface.BOLD);
        }
        cell.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(value);
        return cell;
    }

    private void buildSpinner() {
        ArrayList<String> currencies = new ArrayList<>();
        currencies.add("VND");
        binding.spinnerCurrency.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner, currencies));
        // The spinner holds a copy of the rates, so a later rates.clear() does not change it until
        // this runs again.
        binding.spinnerPeriod.setAdapter(new ArrayAdapter<>(this, R.layout.item_spinner, new ArrayList<>(rates)));
    }

    /**
     * Simple interest for the chosen term: amount × rate% × months / 12, or × days / 365 for a term
     * in days. Example: 100,000,000 for 6 months at 4.8 % gives 2,400,000 interest and 102,400,000
     * in total. An empty amount or no term clears both results.
     */
    public final void calculateInterest() {
        Object tag = binding.edtBalance.getTag();
        // The spinner's items are MyRate objects. With no rows loaded, nothing is selected and the
        // result is null.
        MyRate rate = (MyRate) binding.spinnerPeriod.getSelectedItem();
        if (tag == null || tag.toString().isEmpty() || rate == null) {
            binding.edtInterest.setText("");
            binding.edtTotal.setText("");
            return;
        }
        // The tag must hold a plain number here, with no grouping separators.
        double amount = Double.parseDouble(tag.toString());
        // "D" in any case means days over 365. Any other unit is counted as months over 12.
        // Example: 90 D gives 90 / 365 ≈ 0.2466.
        double yearShare = "D".equalsIgnoreCase(rate.RUnitTenure) ? rate.RTenure / 365.0 : rate.RTenure / 12.0;
        // The interest is rounded to a whole unit. Example: 10,000,000 for 90 days at 3.6 % gives
        // 360,000 × 90 / 365 = 88,767.12, shown as 88,767.
        double interest = Math.round(amount * Double.parseDouble(rate.RRate) / 100 * yearShare);
        binding.edtInterest.setText(BusinessUtils.formatBalance(interest));
        binding.edtTotal.setText(BusinessUtils.formatBalance(amount + interest));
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
        return getString(R.string.saving_txtTitleActionBar2);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
