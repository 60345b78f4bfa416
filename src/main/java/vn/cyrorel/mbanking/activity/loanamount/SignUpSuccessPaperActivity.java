/*
 * Fills a registration-complete screen from intent extras: a branch decoded from JSON supplies
 * name and address, a plain string fills tvCO, and an optional flag switches the headline texts
 * and starts a Lottie animation. onCreate inflates the layout, looks up views, wires the home
 * button and only then runs initData, since initData writes into the views that initView found.
 * Both the home button and the back key start Home in a cleared task.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class SignUpSuccessPaperActivity extends BaseActivity {
    private LottieAnimationView animationView;
    private Button btnHomePageLoanMortgage;

    private TextView tvCO;
    private TextView tvPGD;
    private TextView tvAddress;
    private TextView tvSuccess;
    private TextView tvThisProvince;
    /**
     * Decoded from the KEY_ADDRESS JSON; it must decode to a branch with non-null name and
     * address, because both are trimmed before any empty check.
     */
    private Branches branchesObj;
    private String CO;

    @SuppressLint("ResourceType")
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            branchesObj = new Gson().fromJson(bundle.getString("KEY_ADDRESS"), Branches.class);
            CO = bundle.getString("KEY_CO");
            // TextUtils.isEmpty treats null and "" alike, so a missing or empty KEY_CO leaves tvCO
            // with its layout text.
            if (!TextUtils.isEmpty(CO)){
                tvCO.setText(CO);
            }
            // Trimming before the check means a name of only spaces also keeps the layout text
            // instead of showing blanks.
            if (!TextUtils.isEmpty(branchesObj.getName().trim())) {
                tvPGD.setText(branchesObj.getName().trim());
            }
            if (!TextUtils.isEmpty(branchesObj.getAddress().trim())) {
                tvAddress.setText(branchesObj.getAddress().trim());
            }

            // The null check comes first because getString returns null for a missing key; the
            // flag counts only when its value equals the string KEY_CHECK_CHANGE_BRANCH itself,
            // and any other value keeps the default texts with no animation set from code.
            if (bundle.getString("KEY_CHECK_CHANGE_BRANCH") != null) {
                if (bundle.getString("KEY_CHECK_CHANGE_BRANCH").equals("KEY_CHECK_CHANGE_BRANCH")) {

                    // change text when animation change branch
                    tvSuccess.setText(getString(R.string.you_have_changed_the_place_to_submit_the_book));
                    tvThisProvince.setText(R.string.k_nh_m_i_qu_kh);

                    // animation
                    animationView.setAnimation(R.raw.intro_loan_amount);
                    animationView.playAnimation();
                }
            }
        }
    }

    private void initView() {
        animationView =  findViewById(R.id.animationView);
        btnHomePageLoanMortgage = findViewById(R.id.btnHomePageLoanMortgage);
        tvCO = findViewById(R.id.tvCO);
        tvPGD = findViewById(R.id.tvPGD);
        tvAddress = findViewById(R.id.tvAddress);
        tvSuccess = findViewById(R.id.tvSuccess);
        tvThisProvince = findViewById(R.id.tvThisProvince);
    }

    public void gotoHome() {
        Intent intent;
        intent = new Intent(SignUpSuccessPaperActivity.this, Home.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task before Home starts,
        // so neither this screen nor the loan screens behind it can be returned to.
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
        setContentView(R.layout.activity_sign_up_success_paper_loan_amount);
        initView();
        initEvent();
        initData();
    }

    @Override
    public boolean onKeyDown(int param, KeyEvent event) {
        if (param == KeyEvent.KEYCODE_BACK) {
            gotoHome();
        }
        // The key event still goes to the superclass after Home has been started.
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
        return getString(R.string.od_register_success);
    }

    @Override
    public void onNextClick() {}

    @Override
    public void onBackClick() {}

}
