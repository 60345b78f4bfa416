/*
 * Shows a passbook settlement result from intent extras: the total paid is the sum of two doubles
 * formatted with the currency string, and the other lines come from a Gson-decoded LoanAmount and
 * an int count. onCreate finds views before initData fills them and wires the home button last.
 * The home button and the back key both restart Home in a cleared task with nothing behind it.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class SuccessConfirmFinalizationOfPassbookActivity extends BaseActivity {
    private TextView tvPassBook;
    private Button btnHomePageLoanMortgage;
    private TextView textView2;
    private TextView textView4;
    private TextView textView6;
    private TextView textView8;

    /**
     * Decoded from KEY_PUSH_OBJECT_LOAN_AMOUNT; that extra must hold valid JSON, since getCoreDate
     * and getTideNo are read from the result without a null check.
     */
    private LoanAmount loanAmount;
    private int totalLoan;
    private Double totalPaymentListWithPassBookTwo;
    private Double revisedInterestTwo;

    @SuppressLint("SetTextI18n")
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            loanAmount = new Gson().fromJson(bundle.getString("KEY_PUSH_OBJECT_LOAN_AMOUNT"), LoanAmount.class);
            // Bundle getInt and getDouble return 0 and 0.0 for absent keys, so missing amounts or
            // counts show as zero rather than failing.
            totalLoan = getIntent().getExtras().getInt("KEY_TOTAL_LOAN");
            totalPaymentListWithPassBookTwo = getIntent().getExtras().getDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK");
            revisedInterestTwo = getIntent().getExtras().getDouble("KEY_PUSH_REVISED_INTEREST");
            // Sum of the payment list total and the revised interest, for example 1,000,000 plus
            // 25,000 gives 1,025,000 before formatting.
            double sumTwo = totalPaymentListWithPassBookTwo + revisedInterestTwo;

            tvPassBook.setText(BusinessUtils.formatBalance(sumTwo, getString(R.string.currency_type)));
            textView2.setText(loanAmount.getCoreDate());
            // A literal zero is prefixed to the count: 3 shows as "03", 12 shows as "012", and an
            // absent key shows as "00".
            textView4.setText("0" + totalLoan);
            textView6.setText(getResources().getString(R.string.finalization_of_passbook_two));
            textView8.setText(loanAmount.getTideNo());
        }
    }

    private void initView() {
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
        tvPassBook = findViewById(R.id.tvPassBook);
        textView2 = findViewById(R.id.textView2);
        textView4 = findViewById(R.id.textView4);
        textView6 = findViewById(R.id.textView6);
        textView8 = findViewById(R.id.textView8);
    }

    public void gotoHome() {
        Intent intent;
        intent = new Intent(SuccessConfirmFinalizationOfPassbookActivity.this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so the settlement screens
        // cannot be reached again with back.
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnHomePageLoanMortgage) {
            gotoHome();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_confirm_finalization_of_passbook);
        initView();
        initData();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int param, KeyEvent event) {
        if (param == KeyEvent.KEYCODE_BACK) {
            gotoHome();
        }
        return super.onKeyDown(param, event);
    }

    private void initEvent() {
        btnHomePageLoanMortgage.setOnClickListener(this);
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.successful_settlement);
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void onBackClick() {
    }
}
