/*
 * Shows the help guide page in a WebView, with the progress bar visible while each page loads. A
 * load error replaces the content with a bundled error page and remembers the URL that failed.
 * Later, any navigation to a URL containing "refresh_this_page.com" counts as a retry. It reloads
 * the remembered URL when the network is available, and otherwise offers Wi-Fi settings in a
 * dialog. The back key walks web history and steps over the error page.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class Faq extends BaseActivity{

    public WebView webView;
    public ProgressBar progressBar;
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        tintProgressBar(progressBar);
        webView.loadUrl("https://ibanking.bank.example/Helper/?activeTab=guide");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // The URL a retry reloads. It starts as the guide page and is replaced by each failing
            // URL.
            public String fallbackURL = "https://ibanking.bank.example/Helper/?activeTab=guide";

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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.LogDebug("onReceivedError:" + failingUrl);
                // Failures of the retry URL itself are not recorded, so a failing retry still
                // points back at the real page.
                if (!failingUrl.contains("refresh_this_page")) {
                    fallbackURL = failingUrl;
                }
                // Clears the current document before the bundled error page loads in its place.
                view.loadUrl("javascript:document.open();document.close();");
                view.loadUrl("file:///android_asset/error_html.html");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.LogDebug("url: " + url);
                // Only this marker is treated as a retry; every other URL is loaded in this
                // WebView, and returning true stops any other app from handling it.
                if (url.contains("refresh_this_page.com")) {
                    AppCompatActivity activity = Faq.this;
                    if (!UiUtils.isNetworkAvailable(activity)) {
                        // The dialog's button opens the system Wi-Fi settings so the user can
                        // connect before trying again.
                        final DialogMessage m = new DialogMessage(activity,
                                activity.getResources().getString(R.string.dialogTitle_warning),
                                activity.getResources().getString(R.string.alert_NoWifi), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                        startActivity(intent);
                                    }
                                });
                        m.show();
                    } else
                        view.loadUrl(fallbackURL);
                } else
                    view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // On the error page, back skips the failed entry so that it is not loaded again.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && "file:///android_asset/error_html.html".equals(webView.getUrl())) {
            // When fewer than two history entries are behind the error page, the key falls through
            // to the activity's default back handling.
            if (webView.canGoBackOrForward(-2)) {
                webView.goBackOrForward(-2);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        // Otherwise back walks the page history until it is empty, then falls through to the
        // activity.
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
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.faq_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
