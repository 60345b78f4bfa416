package vn.cyrorel.mbanking.activity.overdraft;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftCloseTermBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The terms of closing an overdraft, shown from the overdraft terms link; the button returns to
 * the close screen.
 */
public class OverDraftCloseOdTermActivity extends BaseActivity {

    public ActivityOverdraftCloseTermBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftCloseTermBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webViewTerm.setWebViewClient(new CloseOdTermWebViewClient(this));
        binding.overDraftRegisterBtn.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmerAnimation();
        new LoanAmountApiService(this).getLoanOpenInfo(this, new CloseOdTermInfoListener(this));
    }

    public void loadTerm(String url) {
        binding.webViewTerm.loadUrl(url);
    }

    public void hideLoading() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.overDraftRegisterBtn || v.getId() == R.id.imgActionBarBack) {
            finish();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.close_od_limit);
    }
}
