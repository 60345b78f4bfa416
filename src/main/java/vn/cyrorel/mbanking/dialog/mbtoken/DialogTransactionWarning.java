package vn.cyrorel.mbanking.dialog.mbtoken;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import vn.cyrorel.mbanking.R;

/**
 * Bottom sheet with a warning title, a message and a close button, shown when a token request is
 * refused (for example the customer has no Smart OTP registered).
 */
public class DialogTransactionWarning extends BottomSheetDialog {
    private TextView mTvTitle;
    private TextView mTvContent;

    public DialogTransactionWarning(Context context) {
        super(context);
        // The parent is null because setContentView attaches the view, so the layout's root params
        // are not applied against a parent here.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_transaction_warning, null);
        this.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mTvTitle = view.findViewById(R.id.tv_dl_title);
        mTvContent = view.findViewById(R.id.tv_dl_content);
        view.findViewById(R.id.btn_dl_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Always builds a new dialog; nothing is cached or reused between calls.
     */
    public static DialogTransactionWarning getInstance(Context context) {
        return new DialogTransactionWarning(context);
    }

    /**
     * Returns this for chaining.
     */
    public DialogTransactionWarning setData(String title, String message) {
        mTvTitle.setText(title);
        mTvContent.setText(message);
        return this;
    }
}
