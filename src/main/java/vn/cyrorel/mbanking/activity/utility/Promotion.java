/*
 * In-app browser for a fixed promotions page. onCreate loads the page in a JavaScript-enabled
 * WebView, and a WebViewClient shows the progress bar when a page starts and hides it when it
 * finishes. Links stay inside this WebView. The hardware back key walks the WebView history before
 * it falls through to the activity's default back handling.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class Promotion extends BaseActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The bar is shown right away, before any page callback, so it is visible during the first
        // load.
        progressBar.setVisibility(View.VISIBLE);

        tintProgressBar(progressBar);

        webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl("https://www.bank.example/category/khach-hang-ca-nhan/chuong-trinh-uu-dai-khach-hang-ca-nhan/");
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only when there is WebView history to return to; on the first
        // page the key goes to the superclass and its default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        // The action bar back button closes the screen directly, skipping the WebView history that
        // the hardware back key walks.
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.promotion_activityTitle);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }
}
