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
import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.databinding.ActivityMgmwebViewBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.mgm.ResponseMGM;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Member-get-member (home drawer 101): like the game, the bank first gives a token for this
 * customer (ResponseMGM.token), and the campaign page opens with it.
 */
public class MGMWebViewActivity extends BaseActivity {
    public static final String URL_TOKEN = "https://apigw.bank.example/external_nhs_billing/v1/api/mgm/token";
    public static final String URL_PAGE = "https://mgm.bank.example/?token=";
    public ActivityMgmwebViewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMgmwebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webViewMGM.getSettings().setJavaScriptEnabled(true);
        binding.webViewMGM.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps links in this view instead of opening a browser.
        binding.webViewMGM.setWebViewClient(new WebViewClient());
        // The page loads only after the token arrives; until then the view stays empty behind the
        // loading dialog.
        getTokenMGM();
    }

    private void getTokenMGM() {
        DialogLoading loading = new DialogLoading(this);
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("cifNo", BusinessUtils.getCifCode(this));
        params.put("custName", BusinessUtils.getCusName(this));
        params.put("ebToken", BusinessUtils.getToken(this));
        // The channel is fixed to "MOB"; the other three fields identify this customer and
        // session.
        params.put("channelId", "MOB");
        Networking.callApiPostDateBilling(this, URL_TOKEN, new JSONObject(params), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                loading.dismiss();
                // The JSON is turned into text and parsed again by Gson into ResponseMGM.
                ResponseMGM mgm = new Gson().fromJson(String.valueOf(jsonObject), ResponseMGM.class);
                // Only status "0" with a token opens the page. For example, token "abc" loads
                // ServerHost.of(URL_PAGE) followed by "abc".
                if ("0".equals(mgm.getStatus()) && mgm.getToken() != null) {
                    binding.webViewMGM.loadUrl(ServerHost.of(URL_PAGE) + mgm.getToken());
                } else {
                    // Without statusDetail the generic text shows; otherwise the bank's
                    // description shows in the app's language.
                    String message = mgm.getStatusDetail() == null ? getString(R.string.alert_NoConnect)
                            : (Utils.isLanguageVN(MGMWebViewActivity.this) ? mgm.getStatusDetail().getRespDescVn() : mgm.getStatusDetail().getRespDescEn());
                    // Closing the warning closes the screen, since there is no page to show.
                    new DialogMessage(MGMWebViewActivity.this, getString(R.string.Warning), message, v -> finish()).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loading.dismiss();
                // A failed call also closes the screen once the warning is dismissed.
                new DialogMessage(MGMWebViewActivity.this, getString(R.string.Warning), getString(R.string.alert_NoConnect), v -> finish()).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the campaign page's history before leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webViewMGM.canGoBack()) {
            binding.webViewMGM.goBack();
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
        return getString(R.string.mgm_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
