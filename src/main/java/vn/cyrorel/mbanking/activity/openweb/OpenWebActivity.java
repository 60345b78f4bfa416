package vn.cyrorel.mbanking.activity.openweb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityOpenWebviewBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Opens the address in the DATA extra in a web view of its own: the links of the customer class
 * pages, and office documents through the online viewer.
 */
public class OpenWebActivity extends BaseActivity {
    public ActivityOpenWebviewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tintProgressBar(binding.progressBar);
        // Scripts and DOM storage are on for the pages that need them. Overview mode and the wide
        // viewport fit the page to the screen's width.
        binding.txtContent.getSettings().setJavaScriptEnabled(true);
        binding.txtContent.getSettings().setDomStorageEnabled(true);
        binding.txtContent.getSettings().setLoadWithOverviewMode(true);
        binding.txtContent.getSettings().setUseWideViewPort(true);
        // With a WebViewClient set, links open inside this view rather than being passed to a
        // browser.
        binding.txtContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // Without a DATA extra, the view stays blank.
        String url = getIntent().getStringExtra("DATA");
        if (url != null) {
            binding.txtContent.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through the page history first, and only leaves the
        // screen when there is none left.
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
        return getString(R.string.app_name);
    }

    @Override
    public void onNextClick() {

    }

    /**
     * The action bar's back closes the screen at once, whatever the page history.
     */
    @Override
    public void onBackClick() {
        finish();
    }
}
