/*
 * Shows the terms-and-conditions page in a JavaScript-enabled WebView under a title bar, choosing
 * one of two URLs by the configured language.
 */
package com.brarador.ticketlib.VjAddOn;

import android.os.Bundle;
import android.webkit.WebView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.R;

public class VJTermActivity extends VMB20BaseActivity {

    private WebView wb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_term_activity);
        initTitleBar(1);
        // A pattern is stripped from the title string before it is shown.
        titleBar.setTitle1(getString(R.string.vmb20_label_term_condition_book_2).replace(StringDecryptor.decrypt(""), ""));
        titleBar.setImageRight(-1);
        wb = findViewById(R.id.wb);
        wb.getSettings().setJavaScriptEnabled(true);
        // The Vietnamese setting loads the first URL; any other language loads the second.
        if (VMB20TicketConfig.getConfig(this).getLanguage().equals(VMB20TicketConfig.LANGUAGE.VN))
            wb.loadUrl(StringDecryptor.decrypt(""));
        else wb.loadUrl(StringDecryptor.decrypt(""));
    }
}
