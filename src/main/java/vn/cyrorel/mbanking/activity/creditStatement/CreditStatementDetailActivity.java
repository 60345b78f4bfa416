package vn.cyrorel.mbanking.activity.creditStatement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telviren.idg.sdk.CreditStatementClickListener;
import com.telviren.idg.sdk.CreditStatementMonthListener;

import java.util.ArrayList;
import java.util.Calendar;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.CardChangeBalance;
import vn.cyrorel.mbanking.adapter.creditStatement.CreditStatementAdapter;
import vn.cyrorel.mbanking.adapter.creditStatement.CreditStatementTimeAdapter;
import vn.cyrorel.mbanking.databinding.ActivityCreditStatementDetailBinding;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.model.CreditStatement;
import vn.cyrorel.mbanking.model.GetStatementResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * A credit card's statement: the summary of the billing cycle (period, closing balance, minimum
 * payment, due date) and its transactions, three at first and all after "view all". The year and
 * month pickers choose the month whose transactions are listed; months after the current one are
 * greyed. Pay-off opens the card payment screen. The card ("KEY_CARD_OBJECT") and the statement
 * ("KEY_STATEMENT", a GetStatementResponse) come in the Intent.
 */
public class CreditStatementDetailActivity extends BaseActivity {
    /**
     * How many years back the year picker offers, the current one included.
     */
    private static final int YEAR_COUNT = 2;

    public ActivityCreditStatementDetailBinding binding;
    public CardInfo cardInfo;
    public GetStatementResponse statement;
    public CreditStatementAdapter statementAdapter;
    public CreditStatementTimeAdapter yearAdapter;
    public CreditStatementTimeAdapter monthAdapter;
    public int selectedYear;
    /**
     * 1 to 12.
     */
    public int selectedMonth;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditStatementDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Either extra may be missing. A null card gives an empty title, and a null statement
        // shows the empty layout.
        cardInfo = getIntent().getParcelableExtra("KEY_CARD_OBJECT");
        statement = (GetStatementResponse) getIntent().getSerializableExtra("KEY_STATEMENT");
        titleText.setText(getTitleForActionBar());
        // The statement arrives complete in the Intent, so there is no loading state.
        binding.shimmerLayout.setVisibility(View.GONE);

        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so adding 1 puts selectedMonth in 1..12.
        selectedMonth = now.get(Calendar.MONTH) + 1;

        ArrayList<String> years = new ArrayList<>();
        // Newest first. With YEAR_COUNT 2 in year Y the list is "Y", "Y-1".
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add(String.valueOf(selectedYear - i));
        }
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Zero-padded "01".."12". That matches the MM in transaction dates, and
            // onMonthSelected parses these back.
            months.add(String.format("%02d", i));
        }
        yearAdapter = new CreditStatementTimeAdapter(this, years, new CreditStatementMonthListener(this, years, 0));
        monthAdapter = new CreditStatementTimeAdapter(this, months, new CreditStatementMonthListener(this, months, 1));
        // Adapter indexes are month - 1. In month 5, for example, index 4 is both selected and the
        // last month not greyed.
        monthAdapter.selectedItemIndex = selectedMonth - 1;
        monthAdapter.indexOfLimitedItem = selectedMonth - 1;
        binding.rvYearDll.setLayoutManager(new LinearLayoutManager(this));
        binding.rvYearDll.setAdapter(yearAdapter);
        binding.rvMonthDll.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMonthDll.setAdapter(monthAdapter);
        // The pickers start closed, and the toggles keep at most one open.
        binding.rvYearDll.setVisibility(View.GONE);
        binding.rvMonthDll.setVisibility(View.GONE);

        statementAdapter = new CreditStatementAdapter(this);
        binding.rvStatement.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStatement.setAdapter(statementAdapter);

        backIcon.setOnClickListener(new CreditStatementClickListener(this, 0));
        binding.btnShowYear.setOnClickListener(new CreditStatementClickListener(this, 1));
        binding.btnShowMonth.setOnClickListener(new CreditStatementClickListener(this, 2));
        binding.btnCreditPayment.setOnClickListener(new CreditStatementClickListener(this, 3));
        binding.txtViewAll.setOnClickListener(new CreditStatementClickListener(this, 4));

        showSummary();
        showStatements();
    }

    private void showSummary() {
        // With no statement both the summary and the pay-off button are hidden. showStatements
        // still runs and shows the empty list.
        if (statement == null) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.btnCreditPayment.setVisibility(View.GONE);
            return;
        }
        binding.containerLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.txtDateRange.setText(statement.billStartDate + " - " + statement.billEndDate);
        // Without mainStatements the amounts and due date keep their layout defaults.
        if (statement.mainStatements != null) {
            binding.txtEndMoney.setText(BusinessUtils.formatBalance(BusinessUtils.convertToDouble(statement.mainStatements.amt)) + " VND");
            binding.txtMinPayment.setText(BusinessUtils.formatBalance(BusinessUtils.convertToDouble(statement.mainStatements.amtMan)) + " VND");
            binding.txtPayDate.setText(statement.mainStatements.graceCycDt);
        }
        // Pay-off shows only when showPayment is TRUE. Null hides it.
        binding.btnCreditPayment.setVisibility(Boolean.TRUE.equals(statement.showPayment) ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists the transactions of the selected month (transaction dates are dd/MM/yyyy).
     */
    private void showStatements() {
        binding.txtSelectedYear.setText(String.valueOf(selectedYear));
        binding.txtSelectedMonth.setText(String.format("%02d", selectedMonth));
        ArrayList<CreditStatement> rows = new ArrayList<>();
        if (statement != null && statement.statementDetails != null) {
            // For month 3 of year Y the suffix is "/03/Y", so "15/03/Y" matches. A date in any
            // other format, or a null date, never matches.
            String period = String.format("/%02d/%d", selectedMonth, selectedYear);
            for (CreditStatement row : statement.statementDetails) {
                if (row.tranDt != null && row.tranDt.endsWith(period)) {
                    rows.add(row);
                }
            }
        }
        // setData replaces the rows, and then the list is redrawn.
        statementAdapter.setData(rows);
        statementAdapter.notifyDataSetChanged();
        boolean empty = rows.isEmpty();
        binding.layoutListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvStatement.setVisibility(empty ? View.GONE : View.VISIBLE);
        // "View all" appears only when there are more rows than the adapter shows at first.
        binding.txtViewAll.setVisibility(rows.size() > statementAdapter.LIMIT_AMOUNT ? View.VISIBLE : View.GONE);
    }

    public static void goBack(CreditStatementDetailActivity activity, View view) {
        activity.finish();
    }

    public static void toggleYearPicker(CreditStatementDetailActivity activity, View view) {
        // Opening one picker always closes the other.
        boolean show = activity.binding.rvYearDll.getVisibility() != View.VISIBLE;
        activity.binding.rvYearDll.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.binding.rvMonthDll.setVisibility(View.GONE);
    }

    public static void toggleMonthPicker(CreditStatementDetailActivity activity, View view) {
        boolean show = activity.binding.rvMonthDll.getVisibility() != View.VISIBLE;
        activity.binding.rvMonthDll.setVisibility(show ? View.VISIBLE : View.GONE);
        activity.binding.rvYearDll.setVisibility(View.GONE);
    }

    /**
     * Pay-off: the card payment screen, for this card.
     */
    public static void openPayOffPayment(CreditStatementDetailActivity activity, View view) {
        Intent intent = new Intent(activity, CardChangeBalance.class);
        intent.putExtra("KEY_CARD_OBJECT", activity.cardInfo);
        activity.startActivity(intent);
    }

    public static void showAllStatements(CreditStatementDetailActivity activity, View view) {
        activity.statementAdapter.showAll();
        activity.binding.txtViewAll.setVisibility(View.GONE);
    }

    /**
     * A year was picked: in the current year the months after the current one are greyed, and a
     * month already past that limit falls back to the current month.
     */
    public static void onYearSelected(CreditStatementDetailActivity activity, ArrayList years, int position) {
        // Years are kept as strings and parsed back here.
        activity.selectedYear = Integer.parseInt((String) years.get(position));
        Calendar now = Calendar.getInstance();
        if (activity.selectedYear == now.get(Calendar.YEAR)) {
            int current = now.get(Calendar.MONTH) + 1;
            // For example, in month 4 with month 9 selected, picking the current year moves the
            // selection to month 4 (index 3).
            activity.monthAdapter.indexOfLimitedItem = current - 1;
            if (activity.selectedMonth > current) {
                activity.selectedMonth = current;
                activity.monthAdapter.selectedItemIndex = current - 1;
            }
        } else {
            // -1 means no month is greyed in past years.
            activity.monthAdapter.indexOfLimitedItem = -1;
        }
        // The month list is redrawn so the greyed range and the selection update.
        activity.monthAdapter.notifyDataSetChanged();
        activity.binding.rvYearDll.setVisibility(View.GONE);
        activity.showStatements();
    }

    public static void onMonthSelected(CreditStatementDetailActivity activity, ArrayList months, int position) {
        // Months are parsed back from their "01".."12" labels.
        activity.selectedMonth = Integer.parseInt((String) months.get(position));
        activity.binding.rvMonthDll.setVisibility(View.GONE);
        activity.showStatements();
    }

    /**
     * Clicks here go through CreditStatementClickListener, so this handler does nothing.
     */
    @Override
    public void onClick(View v) {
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
        // The title is the card's product name, or empty when no card came in.
        return cardInfo == null ? "" : cardInfo.ProductName;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
