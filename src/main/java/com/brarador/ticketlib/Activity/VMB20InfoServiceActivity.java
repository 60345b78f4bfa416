/*
 * Shows a web page of service information in a WebView under a title bar. The URL is chosen from
 * the configured template and, for other templates, from the saved language setting. The WebView
 * is then set to fit the page to the screen width and allow zooming, and it keeps any link the
 * user follows inside the same view.
 */
package com.brarador.ticketlib.Activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDelegate;

import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils_String;

/**
 * Màn hình hướng dẫn, điều khoản dịch vụ, chính sách sử dụng
 */

public class VMB20InfoServiceActivity extends VMB20BaseActivity {
    private WebView webInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20info_service);

        setLocale();
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.vmb20_label_thong_tin_dv_datve));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        webInfo = (WebView) this.findViewById(R.id.webInfo);
        webInfo.getSettings().setJavaScriptEnabled(true);
        webInfo.getSettings().setAllowFileAccess(false);

        // The saved language setting, read from the activity's preferences wrapper, is used only
        // when the template is not TEMPLATE09.
        String currentLang = getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));

        String Urlhelp;
        // TEMPLATE09 always uses one URL. Otherwise a language equal to Constant.LAN picks one
        // URL, and any other value, including null or empty, picks the other.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue())) {
            Urlhelp = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
        } else {
            if (!Utils_String.isNullOrEmpty(currentLang) && currentLang.equals(Constant.LAN)) {
                Urlhelp = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
            } else {
                Urlhelp = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
            }
        }
        webInfo.loadUrl(Urlhelp);
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps navigation inside this WebView
                // instead of passing it to another app.
                webInfo.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };

        webInfo.setWebViewClient(client);
        webInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webInfo.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // An initial scale of 1, together with overview mode and a wide viewport, lets the page
        // open zoomed out to fit the screen width.
        webInfo.setInitialScale(1);
        webInfo.getSettings().setLoadWithOverviewMode(true);
        webInfo.getSettings().setUseWideViewPort(true);
        webInfo.getSettings().setLoadWithOverviewMode(true);
        webInfo.getSettings().setUseWideViewPort(true);
        webInfo.getSettings().setSupportZoom(true);
        webInfo.getSettings().setBuiltInZoomControls(true);
        webInfo.getSettings().setAllowFileAccess(false);

        // The Runnable is run at once on the current thread, hiding the on-screen zoom buttons
        // while pinch zoom from the built-in controls still works.
        new Runnable() {
            @Override
            @TargetApi(11)
            public void run() {
                webInfo.getSettings().setDisplayZoomControls(false);
            }
        }.run();
        // Cached resources are used even when they are expired, and the network is used only when
        // nothing is cached.
        webInfo.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webInfo.getSettings().setJavaScriptEnabled(true);
    }
}
