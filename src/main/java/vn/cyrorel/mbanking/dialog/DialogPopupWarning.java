/*
 * Shows a security warning popup from layout_popup_warning. It renders the given content and the
 * warning_security string as HTML, with the title in bold. isTwoButton chooses between the
 * standalone disable-accessibility button and the ln_warning_accessibility group. Every button
 * handler dismisses the dialog before calling its listener. The two disable buttons share
 * clickListener, and the later button uses secondClickListener. Touching outside does not close
 * the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogPopupWarning extends android.app.AlertDialog {
    public String content;
    public Context context;
    public final View.OnClickListener clickListener;
    /**
     * Set only by the five-argument constructor, and read only by the later button's handler.
     */
    public View.OnClickListener secondClickListener;
    private boolean isTwoButton;

    public DialogPopupWarning(Context context, String content, boolean isTwoButton, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.content = content;
        this.isTwoButton = isTwoButton;
        this.clickListener = clickListener;
    }

    /**
     * Argument order puts the later-button listener before the disable listener.
     */
    public DialogPopupWarning(Context context, String content, boolean isTwoButton, View.OnClickListener secondClickListener, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.content = content;
        this.isTwoButton = isTwoButton;
        this.secondClickListener = secondClickListener;
        this.clickListener = clickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_warning);
        setCanceledOnTouchOutside(false);
        Button btnDisableAccessibility = (Button) findViewById(R.id.btn_disable_accessibility);
        Button btnLater = (Button) findViewById(R.id.btn_later);
        Button btnDisable = (Button) findViewById(R.id.btn_disable);
        TextView title = (TextView) findViewById(R.id.title_text);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        LinearLayout lnWarningAccessibility = (LinearLayout) findViewById(R.id.ln_warning_accessibility);
        tvContent.setText(Html.fromHtml(content));
        title.setTypeface(null, Typeface.BOLD);
        title.setText(Html.fromHtml(getContext().getString(R.string.warning_security)));

        // The two modes are exclusive. True hides the standalone button and shows the group; false
        // does the opposite, so only one of the two is visible.
        if (isTwoButton) {
            btnDisableAccessibility.setVisibility(View.GONE);
            lnWarningAccessibility.setVisibility(View.VISIBLE);
        } else {
            btnDisableAccessibility.setVisibility(View.VISIBLE);
            lnWarningAccessibility.setVisibility(View.GONE);
        }

        btnDisableAccessibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.onClick(v);
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                secondClickListener.onClick(v);
            }
        });
        // Behaves like the standalone button, so in both modes choosing to disable ends in
        // clickListener.
        btnDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickListener.onClick(v);
            }
        });

    }
}
