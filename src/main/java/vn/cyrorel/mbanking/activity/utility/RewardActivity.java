package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.databinding.ActivityRewardBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.reward.ResponseReward;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The customer's rewards (home drawer 15): the bank gives a signed address of the loyalty page for
 * this session (ResponseReward.url), which opens in the page view. A refusal shows the bank's
 * message and closes the screen.
 */
public class RewardActivity extends BaseActivity {
    public static final String URL_REWARD = "https://apigw.bank.example/external_nhs_billing/v1/api/loyalty/reward-url";
    public ActivityRewardBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webViewReward.getSettings().setJavaScriptEnabled(true);
        binding.webViewReward.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links inside this view instead of handing them to a browser.
        binding.webViewReward.setWebViewClient(new WebViewClient());
        getRewardUrl();
    }

    private void getRewardUrl() {
        DialogLoading loading = new DialogLoading(this);
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("cifNo", BusinessUtils.getCifCode(this));
        params.put("ebToken", BusinessUtils.getToken(this));
        params.put("channelId", "MOB");
        params.put("lang", BusinessUtils.getLanguage(this));
        // The request carries the session's cifNo and ebToken. The reply is read as a
        // ResponseReward.
        Networking.callApiPostDateBilling(this, URL_REWARD, new JSONObject(params), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loading.dismiss();
                ResponseReward reward = new Gson().fromJson(String.valueOf(jsonObject), ResponseReward.class);
                // Only status "0" with a url counts as success. Any other status, or "0" without a
                // url, is a refusal.
                if ("0".equals(reward.getStatus()) && reward.getUrl() != null) {
                    binding.webViewReward.loadUrl(reward.getUrl());
                } else {
                    // Without statusDetail there is no bank message, so the no-connection text is
                    // shown instead. Otherwise the message comes in the app's language. Dismissing
                    // either dialog closes the screen.
                    String message = reward.getStatusDetail() == null ? getString(R.string.alert_NoConnect)
                            : (Utils.isLanguageVN(RewardActivity.this) ? reward.getStatusDetail().getRespDescVn() : reward.getStatusDetail().getRespDescEn());
                    new DialogMessage(RewardActivity.this, getString(R.string.Warning), message, v -> finish()).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                new DialogMessage(RewardActivity.this, getString(R.string.Warning), getString(R.string.alert_NoConnect), v -> finish()).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history and leaves the screen only from the first
        // page. The action bar back (onBackClick) closes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webViewReward.canGoBack()) {
            binding.webViewReward.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        return getString(R.string.reward_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
