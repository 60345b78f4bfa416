/*
 * Shows a loan payment result whose wording depends on DEBT_PAYMENT_FORM: the value TATTOAN shows
 * the paid-off message and hides the amount, and every other value shows the paid message with the
 * KEY_TRA_NO amount formatted in the currency. onCreate binds views before initData and wires the
 * home button after; the button and the back key both restart Home in a cleared task.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class SuccessfulLoanSettlementActivity extends BaseActivity {
    private Button btnHomePageLoanMortgage;
    private TextView tvContent;
    private TextView tvMoney;

    /**
     * Only TAT_TOAN is compared in this class, so a form of TRANO or TAT_TOAN_STK takes the amount
     * branch like any other string.
     */
    private static final String TAT_TOAN = "TATTOAN";
    private static final String TRA_NO = "TRANO";
    private static final String TAT_TOAN_STK = "TAT_TOAN_STK";

    private void initData() {
        if (getIntent().getExtras() != null) {
            // equals is called on this extra, so DEBT_PAYMENT_FORM must be present whenever any
            // extras exist.
            String debtForm = getIntent().getExtras().getString("DEBT_PAYMENT_FORM");
            if (debtForm.equals(TAT_TOAN)) {
                tvContent.setText(getString(R.string.your_loan_has_been_successfully_paid_off));
                // GONE removes the amount line from the layout rather than only hiding it, so it
                // takes no space.
                tvMoney.setVisibility(View.GONE);
            } else {
                // getDouble returns 0.0 when KEY_TRA_NO is absent, so the amount line then shows a
                // formatted zero.
                Double revisedInterestTwo = getIntent().getExtras().getDouble("KEY_TRA_NO");
                tvContent.setText(getString(R.string.your_loan_has_been_successfully_paid));
                tvMoney.setText(BusinessUtils.formatBalance(revisedInterestTwo, getString(R.string.currency_type)));
            }
        }
    }

    private void initView() {
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
        tvContent = findViewById(R.id.tvContent);
        tvMoney = findViewById(R.id.tvMoney);
    }

    public void gotoHome() {
        Intent intent;
        intent = new Intent(SuccessfulLoanSettlementActivity.this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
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
        setContentView(R.layout.activity_successful_loan_settlement);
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
    public void onNextClick() {}

    @Override
    public void onBackClick() {}
}
