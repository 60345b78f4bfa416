/*
 * Message dialog with a plain title, a bold title, a body text, two buttons and a close icon,
 * shown either as plain text or parsed as HTML. The constructors only store texts and listeners,
 * and onCreate applies them, so showHtml must be called before the first show to take effect. A
 * button click goes first to the generic View.OnClickListener, if any, and is then mapped by view
 * id to okClickOne or okClickTwo on the DialogMessageListener. setListener can be called any time
 * before a click. Only the close icon dismisses the dialog; the two buttons leave dismissing to
 * the listeners.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;

import java.util.Objects;

import vn.cyrorel.mbanking.R;

public class DialogGTTTMessage extends AlertDialog implements View.OnClickListener {

    public String msg, title;
    public Context context;
    public View.OnClickListener clickListener;
    /**
     * Button labels; a null label keeps whatever text the layout defines.
     */
    private String buttonTextOne, buttonTextTwO;
    private DialogMessageListener mDialogMessageListener;
    private boolean isShowHTML = false;
    private boolean leftAlign = false;
    /**
     * Defaults to empty, so the two shorter constructors leave the bold title blank.
     */
    private String titleBold = "";

    public interface DialogMessageListener {
        void okClickOne();
        void okClickTwo();
    }

    /**
     * Single-label form: only the first button gets a custom label, and clicks reach only
     * clickListener unless setListener is called later.
     */
    public DialogGTTTMessage(Context context, String title, String msg, String buttonTextOne, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.buttonTextOne = buttonTextOne;
        this.clickListener = clickListener;
    }

    /**
     * Both buttons keep their layout labels, and clicks reach only clickListener unless
     * setListener is called.
     */
    public DialogGTTTMessage(Context context, String title, String msg, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.clickListener = clickListener;
    }

    /**
     * Listener form: each button reports to its own method. With alignLeft true, the body text is
     * pushed to the left in onCreate.
     */
    public DialogGTTTMessage(Context context, String title, String titleBold, String msg, String buttonTextOne, String buttonTextTwO, DialogMessageListener dialogMessageListener, boolean alignLeft) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.titleBold = titleBold;
        this.buttonTextOne = buttonTextOne;
        this.buttonTextTwO = buttonTextTwO;
        mDialogMessageListener = dialogMessageListener;
        leftAlign = alignLeft;
    }

    /**
     * Same layout as the previous constructor, but clicks go through one View.OnClickListener,
     * which has to tell the buttons apart by view id.
     */
    public DialogGTTTMessage(Context context, String title, String titleBold, String msg, String buttonTextOne, String buttonTextTwO, View.OnClickListener clickListener, boolean alignLeft) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.title = title;
        this.titleBold = titleBold;
        this.buttonTextOne = buttonTextOne;
        this.buttonTextTwO = buttonTextTwO;
        this.clickListener = clickListener;
        leftAlign = alignLeft;
    }

    @Override
    public void onClick(View v) {
        // Runs for every button before the id-based dispatch below, so a dialog holding both kinds
        // of listener notifies both.
        if (clickListener != null)
            clickListener.onClick(v);

        switch (v.getId()) {
            case R.id.btMore:
                if (mDialogMessageListener != null)
                    mDialogMessageListener.okClickOne();
                break;

            case R.id.btAddNow:
                if (mDialogMessageListener != null)
                    mDialogMessageListener.okClickTwo();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_msg_gttt);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(false);
        final TextView title_text = findViewById(R.id.title_text);
        TextView _title = findViewById(R.id.title);
        final TextView txtContent = findViewById(R.id.content_text);
        AppCompatImageView _imgClose = findViewById(R.id.imgClose);

        // Plain mode sets the texts as given. HTML mode runs each text through HtmlCompat legacy
        // parsing and also forces the bold title to a bold typeface.
        if (!isShowHTML) {
            txtContent.setText(msg);
            title_text.setText(title);
            _title.setText(titleBold);
        } else {
            System.out.println("DialogMessage.msg = " + msg);
            txtContent.setText(HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY));
            title_text.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
            _title.setText(HtmlCompat.fromHtml(titleBold, HtmlCompat.FROM_HTML_MODE_LEGACY));
            _title.setTypeface(null, Typeface.BOLD);
        }
        // Only left alignment is ever applied here; otherwise the body keeps the gravity set in
        // the layout.
        if (leftAlign)
            txtContent.setGravity(Gravity.LEFT);

        Button buttonOne = findViewById(R.id.btMore);
        if (buttonTextOne != null)
            buttonOne.setText(buttonTextOne);

        Button buttonTwo = findViewById(R.id.btAddNow);
        if (buttonTextTwO != null)
            buttonTwo.setText(buttonTextTwO);

        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        // The close icon dismisses without notifying either listener.
        _imgClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setListener(DialogMessageListener listener) {
        mDialogMessageListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes effect only if called before onCreate runs, that is before the first show, because the
     * texts are set there once.
     */
    public void showHtml(boolean show) {
        isShowHTML = show;
    }
}
