/*
 * Shows a web page inside a titled screen that has a back button. It reads extras for a theme, a
 * URL and a title. The URL is URL-decoded and falls back to a fixed placeholder address when
 * absent. Every link followed in the page loads in this same WebView.
 */
package com.brarador.qr;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class Browser extends AppCompatActivity {

	WebView webView;
	private TextView titleView;
	private int theme;
	private String lang;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		theme = getIntent().getIntExtra("theme",0);
		lang = getIntent().getStringExtra("lang");
		// The theme must be applied before setContentView to affect the inflated layout; 0 means
		// keep the manifest theme.
		if(theme != 0) {
			setTheme(theme);
		}
		setContentView(R.layout.qr_activity_browser);
		String url = "http://qr.example";
		Bundle b1 = this.getIntent().getExtras();
		if (b1 != null && b1.containsKey("url"))
			url = b1.getString("url");
		titleView = (TextView) this.findViewById(R.id.title_page);
		webView = (WebView) this.findViewById(R.id.webs);

		if (b1 != null && b1.containsKey("title"))
			titleView.setText(b1.getString("title"));
		View leftBtn = findViewById(R.id.btn_left);
		if (leftBtn != null) {
			leftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
		webView = (WebView) this.findViewById(R.id.webs);
		try {
			// Decoded once as UTF-8, so the caller passes the URL encoded. A '+' in the value
			// becomes a space.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}
		});
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// A scale of 1, combined with overview mode and a wide viewport, makes the page open
		// zoomed out to fit the screen width.
		webView.setInitialScale(1);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);
		// Runs straight away on this thread; the wrapper only exists to carry the TargetApi
		// annotation for a call that needs API 11.
		new Runnable() {
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void run() {
				webView.getSettings().setDisplayZoomControls(false);
			}
		}.run();
	}
}
