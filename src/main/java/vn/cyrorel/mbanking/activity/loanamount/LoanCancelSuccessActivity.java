package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ActivityClickListener3;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.LoanCancelSuccessBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Shown once a loan waiting for disbursement is cancelled (LoanCancellationDialog): the loan's file
 * code (KEY_PUSH_CO) and the bank's date (KEY_PUSH_CORE_DATE); the button opens a fresh Home, as
 * back does.
 */
public class LoanCancelSuccessActivity extends BaseActivity {
    public LoanCancelSuccessBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoanCancelSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // Either extra may be absent. An empty value keeps the layout's own text.
        if (bundle != null) {
            String co = bundle.getString("KEY_PUSH_CO");
            String coreDate = bundle.getString("KEY_PUSH_CORE_DATE");
            if (!TextUtils.isEmpty(co)) {
                binding.tvCancelLoanAmount.setText(co);
            }
            if (!TextUtils.isEmpty(coreDate)) {
                binding.tvConfirm.setText(coreDate);
            }
        }
        binding.btnHomePage.setOnClickListener(new ActivityClickListener3(this, 1));
    }

    private void gotoHome() {
        // NEW_TASK with CLEAR_TASK leaves Home as the only activity, so back cannot return into
        // the cancelled loan's screens.
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The home button's click, through ActivityClickListener3 (kind 1).
     */
    public static void onHomeButtonClick(LoanCancelSuccessActivity screen, View view) {
        screen.gotoHome();
    }

    @Override
    public void onBackPressed() {
        // System back also goes to a fresh Home rather than into the cancel flow.
        gotoHome();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.NONE;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        // The action bar back behaves the same as system back.
        gotoHome();
    }

    @Override
    public void onNextClick() {
    }
}
