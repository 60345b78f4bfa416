package vn.cyrorel.mbanking.activity.utility;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.databinding.ActivityOpenWebviewBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The bank's airport lounge booking page (home drawer item 86), shown in the app like the
 * promotions page: links stay inside, the back key walks the web history first.
 */
public class AirportLoungeActivity extends BaseActivity {
    /**
     * Every page of the booking flow starts from this address, passed through ServerHost.of before
     * loading.
     */
    public static final String LOUNGE_URL = "https://ibanking.bank.example/IntergratedWordpress/AirportLounge";
    public ActivityOpenWebviewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tintProgressBar(binding.progressBar);
        binding.txtContent.getSettings().setJavaScriptEnabled(true);
        binding.txtContent.getSettings().setDomStorageEnabled(true);
        binding.txtContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar shows from the start of each load, including links followed inside the
                // view, until that page finishes.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every link inside the app rather
                // than handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        binding.txtContent.loadUrl(ServerHost.of(LOUNGE_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when there is no earlier page does the
        // key reach the activity and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.txtContent.canGoBack()) {
            binding.txtContent.goBack();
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
        return getString(R.string.airport_lounge_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
