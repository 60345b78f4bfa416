package vn.cyrorel.mbanking.activity.creditregister;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.databinding.ActivityCreditPromoNotifyBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.model.GetNotifyDetailResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

/**
 * A credit card promotion of the notification centre (funcSrc PUBLIC_PROMO_NOTIFY): the bank's
 * notification (NEWS_ID, PARENT_ID) is shown as a page, and its register button opens the card
 * offer (CreditRegisterDetailActivity).
 */
public class CreditPromoNotifyActivity extends BaseActivity {
    public ActivityCreditPromoNotifyBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditPromoNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hidden until the content has loaded. After an error or an empty reply it stays hidden
        // and the page stays blank.
        binding.btnRegister.setVisibility(View.GONE);
        binding.btnRegister.setOnClickListener(v -> ActivityUtils.nextActivity(this, CreditRegisterDetailActivity.class));
        DialogLoading loading = new DialogLoading(this);
        // Dismissed in both callbacks, so every outcome closes it.
        loading.show();
        // NEWS_ID and PARENT_ID are passed on as given, even when missing.
        new PromoController(this).getNotifyDetail(getIntent().getStringExtra("NEWS_ID"), getIntent().getStringExtra("PARENT_ID"),
                new PromoController.GetNotifyDetailListener() {
                    @Override
                    public void onFinish(GetNotifyDetailResponse response) {
                        loading.dismiss();
                        if (response != null && response.getContent() != null) {
                            // With a null base URL the content has no origin, so relative links
                            // and images in it do not resolve.
                            binding.webView.loadDataWithBaseURL(null, response.getContent(), "text/html", "UTF-8", null);
                            binding.btnRegister.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        loading.dismiss();
                    }
                });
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
        return getString(R.string.news_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
