/*
 * Generic notification dialog with an icon, a title and one or two buttons. Values from the
 * constructors are applied in onCreate: empty strings keep the layout's default texts, isQuestion
 * decides whether the OK button shows, and a zero icon falls back to ic_notification. Both buttons
 * report to clickListener and then dismiss.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import vn.cyrorel.mbanking.R;

public class DialogDefault extends BaseDialog {
    private String title;
    private String message;
    private String okStr;
    private String cancelStr;
    private boolean isQuestion;
    private int gravity = Gravity.CENTER;
    /**
     * 0 means no icon was given; only the icon-taking constructor changes it.
     */
    private int logo = 0;
    public Button backButton;
    public Button nextButton;
    public AppCompatImageView iconView;
    public TextView titleView;

    public DialogDefault(@NonNull Activity activity, int icon, String title, boolean isQuestion, String okStr, String cancelStr, IDialogClick dialogClick) {
        super(activity, dialogClick);
        this.logo = icon;
        this.title = title;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.isQuestion = isQuestion;
    }

    public DialogDefault(@NonNull Activity activity, String title, String message, boolean isQuestion, String okStr, String cancelStr, IDialogClick dialogClick) {
        super(activity, dialogClick);
        this.title = title;
        this.message = message;
        this.okStr = okStr;
        this.cancelStr = cancelStr;
        this.isQuestion = isQuestion;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_notification);

        titleView = this.findViewById(R.id.tvTitle);
        backButton = this.findViewById(R.id.btnBack);
        nextButton = this.findViewById(R.id.btnNext);
        iconView = this.findViewById(R.id.imgView);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(cancelStr)) {
            backButton.setText(cancelStr);
        }

        if (!TextUtils.isEmpty(okStr)) {
            nextButton.setText(okStr);
        }

        // With isQuestion false only the back button remains, switched to the orange stroke
        // background and orange text.
        if (isQuestion) {
            nextButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.GONE);
            backButton.setBackgroundResource(R.drawable.bg_button_rounded_stroke_orange);
            backButton.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
        }

        // e.g. the title-and-message constructor leaves logo at 0, so that dialog shows
        // ic_notification.
        if (logo != 0) {
            iconView.setImageResource(logo);
        } else {
            iconView.setImageResource(R.drawable.ic_notification);
        }

        //listeners
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelClick();
                }
                dismiss();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.okClick("");
                }
                dismiss();
            }
        });
    }
}
