package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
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
 * The terms and conditions of the bank's e-banking services, opened from the card lock dialog's
 * terms link.
 */
public class Term extends BaseActivity {
    public static final String TERM_URL = "https://ibanking.bank.example/IntergratedWordpress/Term";
    public ActivityOpenWebviewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tintProgressBar(binding.progressBar);
        // The progress bar stays on screen until a page finishes loading. This callback is the
        // only place that hides it, so a page that never finishes keeps it spinning.
        binding.txtContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // ServerHost.of puts the mbanking.host property's scheme, host and port in place of those
        // in TERM_URL. When the property is unset, the address loads as written.
        binding.txtContent.loadUrl(ServerHost.of(TERM_URL));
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
        return getString(R.string.term_title);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        // Back only closes this screen; there is nothing to save.
        finish();
    }
}
