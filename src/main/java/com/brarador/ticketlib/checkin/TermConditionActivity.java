/*
 * Shows a fixed web page in a WebView under the check-in title bar, with a progress indicator
 * shown from page start until page finish. Links that are tapped open inside the same WebView. The
 * settings fit the page to the screen width and allow pinch zoom.
 */
package com.brarador.ticketlib.checkin;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.R;

public class TermConditionActivity extends VMB20BaseActivity{
    private WebView web;
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_condition);
        if(VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())||VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()))
            initTitleBar(0);
        else
            initTitleBar(1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        web= findViewById(R.id.web);
        web.loadUrl(StringDecryptor.decrypt(""));
        // onPageStarted starts the progress indicator and onPageFinished ends it, so each page
        // load, including links followed inside the page, shows progress.
        web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                finishProgressDialogBank();
            }

            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startProgress(false,true);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                web.loadUrl(url);
                return true;
            }
        });
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // With scale 1, overview mode and a wide viewport, the page first appears zoomed out to
        // fit the screen width.
        web.setInitialScale(1);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setAllowFileAccess(false);
        // A cached copy is used whenever one exists, even if it has expired; the network is used
        // only otherwise.
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.getSettings().setJavaScriptEnabled(true);
        // run() is called directly, so this executes right away on the current thread; it hides
        // the on-screen zoom buttons while pinch zoom stays on.
        new Runnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void run() {
                web.getSettings().setDisplayZoomControls(false);
            }
        }.run();
    }
}
