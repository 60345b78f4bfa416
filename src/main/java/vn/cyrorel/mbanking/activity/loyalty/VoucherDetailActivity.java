package vn.cyrorel.mbanking.activity.loyalty;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityOpenWebviewBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The full description of one voucher (its "view more"): the VOUCHER_DETAIL extra, in the app's
 * language, is HTML shown as a page.
 */
public class VoucherDetailActivity extends BaseActivity {
    public ActivityOpenWebviewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The page is built in memory from the extra, so no progress bar is shown at any point.
        binding.progressBar.setVisibility(View.GONE);
        String content = getIntent().getStringExtra("VOUCHER_DETAIL");
        // A missing extra shows an empty page instead of failing. With a null base URL, relative
        // links in the HTML have no origin to resolve against.
        binding.txtContent.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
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
        return getString(R.string.voucher_detail_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
