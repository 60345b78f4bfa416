/*
 * Shows the page whose address comes in EXTRA_DATA inside a WebView. A progress dialog is shown
 * from each page start until the page finishes or an error callback fires. Links inside the page
 * load in the same view. tel: links go to the dialer and mailto: links to an email app. The layout
 * and status bar colour depend on whether the configured template is TEMPLATE05.
 */
package com.brarador.vexemphim.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.VXPDefaultConfig;

public class VXPTermActivity extends BaseActivity2 {
  private String url = "";

  private WebView webView;

  private void readIntentExtras() {
    if (getIntent() == null) {
      return;
    }
    if (getIntent().hasExtra("EXTRA_DATA")) {
      url = getIntent().getStringExtra("EXTRA_DATA");
    }
  }

  private void initWebView() {
    initTitleBar();
    findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            DeviceInfo.getStatusBarHeight(VXPTermActivity.this)));

    webView = findViewById(R.id.webView);
    webView.getSettings().setUseWideViewPort(true);
    // Stops pages in this view from reading local files.
    webView.getSettings().setAllowFileAccess(false);

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        finishProgressDialog();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Runs on every page start, redirects included. Every finish and error callback below
        // closes the dialog, so it does not stay on screen after a failure.
        startProgressDialog();

      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        finishProgressDialog();
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        finishProgressDialog();
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        finishProgressDialog();
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the request on a certificate error. Closing
        // the dialog here as well means a rejected page never leaves it showing.
        super.onReceivedSslError(view, handler, error);
        finishProgressDialog();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent;

        // Each branch returns true because the link is handled here. Web links are loaded again in
        // this same view. For a tel: or mailto: link with no app to handle it, startActivity
        // throws ActivityNotFoundException.
        if (url.startsWith("tel:")) {
          intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        } else if (url.startsWith("mailto:")) {
          intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        } else {
          //Weburl
          view.loadUrl(url);
          return true;
        }
        startActivity(intent);
        return true;
      }
    });

    webView.loadUrl(url);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int layoutId = R.layout.vxp_activity_term;
    // Only TEMPLATE05 gets its own layout and a tinted full-screen colour. Every other template
    // uses the default layout with setFullScreen(0).
    if (VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE05.getValue()) == 0) {
      setFullScreen(getResources().getColor(R.color.vxp_black_transparent_8));
      layoutId = R.layout.vxp_activity_term_template05;
    } else {
      setFullScreen(0);
    }
    setContentView(layoutId);

    // Extras are read before the WebView is set up, because initWebView loads url as its last
    // step.
    readIntentExtras();
    initWebView();
  }
}
