/*
 * Confirmation screen after a loan sign-up, with one button that returns to Home. The hardware
 * back key does the same, and Home is started in a new task that replaces the old one, so the
 * sign-up screens cannot be reached again with back.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class SignUpPaperSuccessActivity extends BaseActivity {
    private Button btnHomePageLoanMortgage;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout, button id and title string as SignUpSuccessActivity.
        setContentView(R.layout.activity_sign_up_success_loan_amount);
        initView();
        initEvent();
    }

    private void initEvent() {
        btnHomePageLoanMortgage.setOnClickListener(this);
    }

    private void initView() {
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
    }


    /**
     * NEW_TASK with CLEAR_TASK leaves Home as the only screen in the new task.
     */
    public void gotoHome() {
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts Home first, then lets the default back handling run as well.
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
        return getString(R.string.od_register_success);
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onNextClick() {

    }
}
