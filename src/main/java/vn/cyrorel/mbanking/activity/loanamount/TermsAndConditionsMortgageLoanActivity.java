/*
 * Shows loan terms in a WebView, choosing the English page when the saved language setting is "en"
 * in any letter case and the Vietnamese page otherwise. A page whose title begins with 404, or a
 * reported load error, shows an error dialog, and dismissing that dialog finishes the activity;
 * the continue button and the back icon also just finish. onCreate runs initView, which starts the
 * load, before initData creates the dialog, and initEvent must come after initData because it
 * attaches the dismiss listener to that dialog.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;

public class TermsAndConditionsMortgageLoanActivity extends BaseActivity {
    private LinearLayout btnContinueLoanMortgage;
    public WebView webView;
    public DialogError errorDialog;

    private void initData() {
        errorDialog = new DialogError(this,
                getResources().getString(R.string.system_error_message),
                getResources().getString(R.string.system_error_message));

    }

    private void initEvent() {
        btnContinueLoanMortgage.setOnClickListener(this);
        // Dismissing the error dialog closes the screen, so a failed load returns to the previous
        // screen.
        errorDialog.setOnDismissListener(dialog -> finish());
        // backIcon comes from the base class; its clicks reach onClick, which closes the screen
        // for the imgActionBarBack id.
        backIcon.setOnClickListener(this);
    }

    private void initView() {
        new LoanAmountApiService(this);
        webView = findViewById(R.id.webViewTermAndCondition);
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        // The saved language must be non-null, since equalsIgnoreCase is called on it.
        String languat = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG);
        if (languat.equalsIgnoreCase("en")) {
            webView.loadUrl("https://mbanking.bank.example/mbgwretail/rpt/VLPLOAN_EN.html");
        } else {
            webView.loadUrl("https://mbanking.bank.example/mbgwretail/rpt/VLPLOAN_VN.html");
        }
        webView.clearCache(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title is split on "-" and its first part trimmed, so "404 - Not Found"
                // yields "404"; a title without a dash is compared whole.
                if (view.getTitle().split("-")[0].trim().equals("404")) {
                    errorDialog.show();
                } else {
                    // The page is made visible only after its title passes the 404 check.
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page itself starts, so links inside
                // the terms do not open.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                errorDialog.show();
            }
        });
        webView.getSettings().setDefaultFontSize((int) getResources().getDimension(R.dimen._14ssp));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Both ids close the screen with finish and set no result for the caller.
        if (i == R.id.btnContinueLoanMortgage || i == R.id.imgActionBarBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions_mortgage_loan);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.term_title);
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void onBackClick() {
    }
}
