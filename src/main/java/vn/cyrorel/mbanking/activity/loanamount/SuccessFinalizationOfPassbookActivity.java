/*
 * Shows a settlement message with the account number inserted into a string template and set in
 * bold. initData formats the template with the number, then finds where the number landed by
 * locating "%s" in the unformatted template and bolding that many characters from there. onCreate
 * binds views before initData and wires the home button after; the button and the back key both
 * restart Home in a cleared task.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class SuccessFinalizationOfPassbookActivity extends BaseActivity {
    private TextView tvContent;
    private Button btnHomePageLoanMortgage;

    private void initData() {
        if (getIntent().getExtras() != null) {
            // KEY_PUSH_OBJECT_SAVING_INFO must be present whenever extras exist, since its length
            // sets the end of the bold span.
            String accountNo = getIntent().getExtras().getString("KEY_PUSH_OBJECT_SAVING_INFO");
            String content = String.format(getString(R.string.savings_book_and_attached_loans_have_been_successfully_settled), accountNo);
            SpannableString string = new SpannableString(content);
            // The offset matches only while "%s" is the first format specifier, so the text before
            // it is unchanged by formatting; for a template "Book %s settled" the start is 5, and
            // account "123456" bolds characters 5 to 11.
            int startPose = getString(R.string.savings_book_and_attached_loans_have_been_successfully_settled).indexOf("%s");
            int endPose = startPose + accountNo.length();
            string.setSpan(new StyleSpan(Typeface.BOLD), startPose, endPose, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(string);
        }
    }

    private void initView() {
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
        tvContent = findViewById(R.id.tvContent);
    }

    public void gotoHome() {
        Intent intent;
        intent = new Intent(SuccessFinalizationOfPassbookActivity.this, Home.class);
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
        setContentView(R.layout.activity_success_finalization_of_passbook);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void setMode(ActionBarMode mode) {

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
