package com.telviren.idg.sdk.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telviren.idg.sdk.widget.EkycToolbar;

/**
 * Shows a terms or policy page inside the SDK: "extra.URL" is the page, "extra.TITLE" the toolbar
 * title. The toolbar closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "extra.URL";
    public static final String EXTRA_TITLE = "extra.TITLE";

    public WebView webView;
    public EkycToolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new EkycToolbar(this);
        toolbar.setText(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.setOnClickListener(view -> finish());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        // Links inside the page stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        // Height 0 with weight 1 lets the page fill all the space below the toolbar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without EXTRA_URL the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only at the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
