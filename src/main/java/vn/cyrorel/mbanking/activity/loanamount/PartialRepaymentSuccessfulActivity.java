/*
 * Shows the result screen after a loan repayment. The launching intent supplies the loan as JSON,
 * the payment account and a form flag, and initData fills four detail rows from them. When the
 * flag is TATTOAN, the text reports a full payoff and the amount is hidden; any other flag reports
 * a payment and shows the amount from KEY_TRA_NO. Both the hardware back key and the home button
 * start Home in a cleared task.
 */
package vn.cyrorel.mbanking.activity.loanamount;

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

public class PartialRepaymentSuccessfulActivity extends BaseActivity {
    private Button btnHomePageLoanMortgage;
    private TextView tvContent;
    /**
     * TAT_TOAN selects the payoff text; any other value, TRA_NO included, takes the payment
     * branch.
     */
    private static final String TAT_TOAN = "TATTOAN";
    private static final String TRA_NO = "TRANO";
    private TextView textView2, textView4, textView6, textView8;
    private TextView tvMoney;
    /**
     * Deserialized with Gson from the KEY_PUSH_OBJECT_LOAN_AMOUNT extra; it supplies the core date
     * and account number rows.
     */
    private LoanAmount loanAmount;
    private String paymentAccount;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successful_loan_settlement);
        // initView must run first, so that initData can write into the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nextFlow = getIntent().getExtras().getString("DEBT_PAYMENT_FORM");

            String loanJson = bundle.getString("KEY_PUSH_OBJECT_LOAN_AMOUNT");
            loanAmount = new Gson().fromJson(loanJson, LoanAmount.class);
            paymentAccount = bundle.getString("KEY_LOAN_ACCOUNT");
            if (nextFlow.equals(TAT_TOAN)) {
                tvContent.setText(getString(R.string.your_loan_has_been_successfully_paid_off));
                tvMoney.setVisibility(View.GONE);

                // Rows 2, 4, 6 and 8 get the same values in both branches; only tvContent and
                // tvMoney differ.
                textView2.setText(loanAmount.getCoreDate());
                textView4.setText(loanAmount.getAccountNo());
                textView6.setText(getResources().getString(R.string.money_in_account));
                textView8.setText(paymentAccount);
            } else {
                textView2.setText(loanAmount.getCoreDate());
                textView4.setText(loanAmount.getAccountNo());
                textView6.setText(getResources().getString(R.string.money_in_account));
                textView8.setText(paymentAccount);
                // Bundle.getDouble returns 0.0 when the key is absent, so a missing amount is
                // shown as zero with the currency label.
                Double tranNo = getIntent().getExtras().getDouble("KEY_TRA_NO");
                tvContent.setText(getString(R.string.your_loan_has_been_successfully_paid));
                tvMoney.setText(BusinessUtils.formatBalance(tranNo, getString(R.string.currency_type)));
            }

        }
    }

    private void initEvent() {
        btnHomePageLoanMortgage.setOnClickListener(this);
    }

    private void initView() {
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
        tvContent = findViewById(R.id.tvContent);
        tvMoney = findViewById(R.id.tvMoney);

        textView2 = findViewById(R.id.textView2);
        textView4 = findViewById(R.id.textView4);
        textView6 = findViewById(R.id.textView6);
        textView8 = findViewById(R.id.textView8);
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task, repayment screens included, so
     * Home is the only screen left to return to.
     */
    public void gotoHome() {
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is started first, and the default back handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hàm khai báo sự kiện control button
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHomePageLoanMortgage:
                gotoHome();
                break;
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.successful_debt_repayment);
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onNextClick() {

    }
}
