/*
 * Shows the same layout as the paper sign-up screen, filled from the same extras, but writes CO,
 * branch name and address without empty checks and always sets tvThisProvince to a fixed TT06
 * message. onCreate binds views before initData writes into them. The change-branch flag here only
 * swaps the success headline and plays the animation; tvThisProvince keeps the fixed text. The
 * home button and the back key both restart Home in a cleared task.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class SignUpSuccessTT06Activity extends BaseActivity {
    private LottieAnimationView animationView;
    private Button btnHomePageLoanMortgage;
    private TextView tvCO;
    private TextView tvPGD;
    private TextView tvAddress;
    private TextView tvSuccess;
    private TextView tvThisProvince;
    private Branches branchesObj;
    private String CO;

    @SuppressLint("ResourceType")
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            branchesObj = new Gson().fromJson(bundle.getString("KEY_ADDRESS"), Branches.class);
            CO = bundle.getString("KEY_CO");

            // Set without the isEmpty checks the paper screen uses, so empty or blank values
            // replace the layout text rather than keep it; KEY_ADDRESS must decode to a branch
            // whose name and address are non-null.
            tvCO.setText(CO);
            tvPGD.setText(branchesObj.getName().trim());
            tvAddress.setText(branchesObj.getAddress().trim());
            tvThisProvince.setText(getString(R.string.qu_kh_ch_c_n_ra_qu_y_l_m_x_c_minh_h_n_m_c_theo_tt06_nhnn));

            // The null check comes first because getString returns null for a missing key; the
            // flag holds only when its value equals the string KEY_CHECK_CHANGE_BRANCH itself.
            if (bundle.getString("KEY_CHECK_CHANGE_BRANCH") != null) {
                if (bundle.getString("KEY_CHECK_CHANGE_BRANCH").equals("KEY_CHECK_CHANGE_BRANCH")) {
                    tvSuccess.setText(getString(R.string.you_have_changed_the_place_to_submit_the_book));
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
        intent = new Intent(SignUpSuccessTT06Activity.this, Home.class);
        // Clearing the task leaves Home as the only activity, so back from Home does not reach
        // this screen.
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
        // Shares its layout resource with SignUpSuccessPaperActivity, so every id looked up in
        // initView must exist in that one layout.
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
