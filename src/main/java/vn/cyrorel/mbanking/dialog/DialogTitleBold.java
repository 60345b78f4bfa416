/*
 * Builds a message dialog with a bold title, an optional subtitle, an optional two-part content
 * block, an optional description and one button. Each constructor fills a different set of texts
 * and flags, and onCreate shows or hides each section from them. A button tap first dismisses the
 * dialog, then runs the constructor's click listener, then the DialogMessageListener given to
 * setListener.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.cyrorel.mbanking.R;

/**
 * Message dialog with a bold title.
 */
public class DialogTitleBold extends AlertDialog implements View.OnClickListener {

    private DialogMessageListener mDialogMessageListener;
    public final View.OnClickListener clickListener;
    public Context context;
    public String title;
    public String titleDescription;
    public String content1;
    public String content2;
    public String description;
    public String titleButton;
    private boolean isShowHTML = false;
    private boolean leftAlign = false;
    /**
     * Despite its name, true makes the description visible and false hides it; defaults to true.
     */
    private boolean hideDescription = true;
    /**
     * Despite its name, true makes the content block visible and false hides it; defaults to true.
     */
    private boolean hideContent = true;

    public void showHtml(boolean isShowHTML) {
        this.isShowHTML = isShowHTML;
    }

    /**
     * Leaves both flags true and titleDescription null, so the content block and description show
     * and the subtitle is hidden.
     */
    public DialogTitleBold(Context context, String title, String content1, String content2,  String description ,String titleButton, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.description = description;
        this.titleButton = titleButton;
        this.clickListener = clickListener;
    }
    /**
     * The description text stays null, so passing hideDescription as true shows an empty
     * description line.
     */
    public DialogTitleBold(Context context, String title, String titleDescription,String content1, String content2, String titleButton,boolean hideDescription, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.titleDescription = titleDescription;
        this.content1 = content1;
        this.content2 = content2;
        this.titleButton = titleButton;
        this.hideDescription = hideDescription;
        this.clickListener = clickListener;
    }
    /**
     * content1 and content2 stay null, so passing hideContent as true shows an empty content
     * block.
     */
    public DialogTitleBold(Context context, String title, String description,  String titleButton,boolean hideContent, View.OnClickListener clickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.titleButton = titleButton;
        this.description = description;
        this.hideContent = hideContent;
        this.clickListener = clickListener;


    }

    /**
     * dismiss is requested first. The constructor's listener then runs for any view, and okClick
     * runs only for the OK id. The OK button is the only view registered here, so one tap fires
     * both.
     */
    @Override
    public void onClick(View view) {
        this.dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);

        }
        if (view.getId() == R.id.OK) {
            if (mDialogMessageListener != null) {
                mDialogMessageListener.okClick();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_popup_title_bold);

        // Copies the current window attributes before changing the size, so the other window
        // settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Only the button or the back key can close the dialog.
        this.setCanceledOnTouchOutside(false);

        TextView tvTitle = findViewById(R.id.title_text);
        TextView tvTitleDescription = findViewById(R.id.title_description);
        TextView tvContent1 = findViewById(R.id.tv_content_security_first);
        TextView tvContent2 = findViewById(R.id.tv_content_security_second);
        ConstraintLayout  layoutContent = findViewById(R.id.layout_content);
        TextView tvDescription = findViewById(R.id.content_text);
        Button btnOk = findViewById(R.id.OK);

        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setText(title);

        if (hideContent) {
            layoutContent.setVisibility(View.VISIBLE);
            tvContent1.setText(content1);
            tvContent2.setText(content2);
        } else {
            layoutContent.setVisibility(View.GONE);
        }
        if (hideDescription) {
            tvDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(description);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

        // lấy titleDescription mới hiện lên
        if (titleDescription != null) {
            tvTitleDescription.setVisibility(View.VISIBLE);
            tvTitleDescription.setText(titleDescription);
        } else {
            tvTitleDescription.setVisibility(View.GONE);
        }

        // A null titleButton keeps the button text from the layout.
        if (titleButton != null) {
            btnOk.setText(titleButton);
        }
        btnOk.setOnClickListener(this);
    }

    /**
     * Set dialog listener.
     *
     * @param dialogMessageListener dialogMessageListener.
     */
    public void setListener(DialogMessageListener dialogMessageListener) {
        this.mDialogMessageListener = dialogMessageListener;
    }

    public interface DialogMessageListener {
        /**
         * Handle click ok button.
         */
        void okClick();
    }
}
