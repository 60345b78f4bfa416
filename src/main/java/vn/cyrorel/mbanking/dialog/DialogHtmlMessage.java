/*
 * Shows a titled dialog with one OK button, whose body is HTML rendered in a WebView. The message
 * is Base64-encoded and loaded as base64 data, so characters such as '#' or '%' in the HTML are
 * not read as URL syntax. Pressing OK dismisses first. It then notifies the View.OnClickListener
 * given to the constructor and after that the DialogMessageListener set with setListener.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogHtmlMessage extends AlertDialog implements View.OnClickListener {

    public String msg, title;
    public Context context;
    /**
     * Fixed at construction; it may be null, which the click handler checks.
     */
    public final View.OnClickListener clickListener;
    private DialogMessageListener mDialogMessageListener;

    public interface DialogMessageListener {
        void okClick();
    }

    public DialogHtmlMessage(Context context, String title, String msg, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (clickListener != null)
            clickListener.onClick(v);

        // The nested check means okClick fires only for the OK view and only when a listener has
        // been set.
        if (v.getId() == R.id.OK)
        if (mDialogMessageListener != null)
            mDialogMessageListener.okClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_html_msg);
        setCanceledOnTouchOutside(false);
        final TextView title_text = findViewById(R.id.title_text);
        WebView webView = findViewById(R.id.wvContent);
        title_text.setText(title);
        // msg must be non-null here; getBytes uses the platform default charset.
        String encodedHtml = Base64.encodeToString(msg.getBytes(), Base64.NO_PADDING);
        webView.loadData(encodedHtml, "text/html", "base64");
        Button ok_button = findViewById(R.id.OK);
        ok_button.setOnClickListener(this);
    }

    public void setListener(DialogMessageListener listener) {
        mDialogMessageListener = listener;
    }
}
