/*
 * Builds and shows the SDK's dialogs and its bottom sheet, and keeps at most one of them tracked
 * in the shared static currentDialog. Each show method inflates a layout, fills in its texts and
 * buttons, and passes the created AlertDialog to showDialog. showDialog first dismisses the
 * tracked dialog, makes the window background transparent, blocks closing by back press or outside
 * touch, and then shows the new one. The click handlers dismiss the tracked dialog before they
 * call the listener, so a listener that opens another dialog does not see it closed right after.
 * logButtonClick also appends a click record to SdkConfig.logBuffer.
 */
package com.telviren.idg.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telviren.idg.sdk.AgreeCheckChangeListener;
import com.telviren.idg.sdk.ButtonClickListener;
import com.telviren.idg.sdk.LinkClickMovementMethod;
import com.telviren.idg.sdk.QrCodeFragment;
import com.telviren.idg.sdk.R;

public class DialogUtils {
    /**
     * Static, so every caller in every activity shares it. showDialog sets it, and
     * dismissCurrentDialog or the dismiss listener clears it.
     */
    public static AlertDialog currentDialog;
    public static void showDialog(AlertDialog dialog) {
        // Closing the old dialog first stops it from staying on screen after its only reference
        // has been overwritten below.
        dismissCurrentDialog(); // Đóng dialog cũ nếu có
        try {
            currentDialog = dialog;
            if (currentDialog.getWindow() != null) {
                currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            currentDialog.setCanceledOnTouchOutside(false);
            // Neither back press nor an outside touch closes the dialog. Only code that calls
            // dismiss closes it, such as the click handlers or the next showDialog.
            currentDialog.setCancelable(false);
            currentDialog.setOnDismissListener(d -> {
                // The identity check matters because a dismiss callback from an older dialog can
                // run after a newer dialog has replaced it. Without the check, that callback would
                // clear the reference to the newer dialog.
                if (d == currentDialog) currentDialog = null;
            });
            currentDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Does nothing when no dialog is tracked, so calling it twice, or from several handlers, is
     * harmless.
     */
    public static void dismissCurrentDialog() {
        try {
            if (currentDialog != null) {
                currentDialog.dismiss();
                currentDialog = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Dismisses the dialog, runs the callback, then logs one line built as
     * currentStepId_millis_OC_entryName. For example, step "FS" at 1500 ms with button tvRetry
     * gives "FS_1500_OC_tvRetry\n". The button's id must be a resource id, because
     * getResourceEntryName throws for any other id.
     */
    public static void logButtonClick(DialogUtils.DialogDismissCallback dismissCallback, Activity activity, View button) {
        //Log button
        DialogUtils.dismissCurrentDialog();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
        long currentTime = System.currentTimeMillis();
        String logEntry = SdkConfig.currentStepId + "_" + currentTime + "_"
                + SDKEnum.ValueIdEnum.ON_CLICK.getValue() + "_" + activity.getResources().getResourceEntryName(button.getId()) + "\n";
        SdkConfig.logBuffer.append(logEntry);
    }

    /**
     * The on*Click helpers route clicks here. onProceedClick, onRetryClick and onPositiveClick
     * call onAction. onConfirmClick, onContinueClick, onDismissClick, onNegativeClick and
     * onExitClick call onSecondaryAction.
     */
    public interface DialogActionListener {
        void onAction();
        void onSecondaryAction();
    }

    /**
     * logButtonClick runs this after the dialog is already dismissed.
     */
    public interface DialogDismissCallback {
        void onDismiss();
    }

    /**
     * Reuses the confirm-exit layout but hides btnYes, so btnNo, relabelled as retry, is the only
     * way out of this non-cancelable dialog.
     */
    public static void showProcessResetDialog(Activity activity, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(activity).inflate(R.layout.ekyc_dialog_confirm_exit, null);
        Button btnYes = view.findViewById(R.id.btnYes);
        Button btnNo = view.findViewById(R.id.btnNo);
        TextView content = view.findViewById(R.id.tvContent);
        content.setText(activity.getString(R.string.ekyc_tv_process_reset));

        btnYes.setVisibility(View.GONE);
        btnNo.setText(activity.getString(R.string.ekyc_str_retry));

        btnNo.setOnClickListener(new ButtonClickListener(listener, 7));

        builder.setView(view);
        showDialog(builder.create());
    }

    @SuppressLint("InflateParams")
    public static void showRetryCaptureSheet(Activity activity, DialogUtils.DialogDismissCallback dismissCallback) {
        // Inflated with a null parent, so the layout-params attributes on the root view are not
        // applied here; the window layout set below controls the size.
        View dialogView = activity.getLayoutInflater().inflate(R.layout.ekyc_bottom_sheet_retry_capture_document, null);
        Button btnRetry = dialogView.findViewById(R.id.tvRetry);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.EkycAlertSheetDialogCustom).create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // The sheet spans the full width, is as tall as its content, sits at the bottom, and
            // has FLAG_DIM_BEHIND cleared so the screen behind keeps its brightness.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }

        // Routing the tap through logButtonClick closes the sheet, runs dismissCallback and logs
        // the click, in that order.
        btnRetry.setOnClickListener(v -> logButtonClick(dismissCallback, activity, v));

        alertDialog.setView(dialogView);
        showDialog(alertDialog);
    }

    //cau hinh dialog nghi dinh 13
    public static void showDecreeThirteenDialog(Activity activity, String message, DialogActionListener listener) {
        // message is parsed as HTML in compact mode, so it may contain markup such as line breaks
        // or bold text.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(activity).inflate(R.layout.ekyc_dialog_decree_thirteen, null);

        TextView tvTitle = view.findViewById(R.id.subtitle);
        TextView tvPrivacy = view.findViewById(R.id.tv_privacy_policy);
        Button btnConfirm = view.findViewById(R.id.btn_confirm_decree);
        Button btnExit = view.findViewById(R.id.btn_exit_decree);
        CheckBox checkBox = view.findViewById(R.id.checkbox);

        tvTitle.setText(message);
        tvTitle.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        tvPrivacy.setText(Html.fromHtml(activity.getString(R.string.ekyc_tv_privacy_policy), Html.FROM_HTML_MODE_COMPACT));
        Spannable spannable = (Spannable) Html.fromHtml(activity.getString(R.string.ekyc_tv_privacy_policy));
        // Lays an UnderlineSpan that turns underlining off over the range of each URLSpan. The
        // links keep their URL spans but are drawn without an underline.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            spannable.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0);
        }
        tvPrivacy.setText(spannable);
        tvPrivacy.setMovementMethod(new TermsLinkMovementMethod(activity));

        checkBox.setOnCheckedChangeListener(new AgreeCheckChangeListener(btnConfirm, 0));
        // Confirm starts disabled; in this method, only the checkbox listener attached above can
        // act on it afterwards.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(new ButtonClickListener(listener, 5));
        btnExit.setOnClickListener(new ButtonClickListener(listener, 6));

        builder.setView(view);
        showDialog(builder.create());
    }

    /**
     * Has a single button (btnNo, relabelled as agree) and no other way to close, because
     * showDialog makes the dialog non-cancelable.
     */
    public static void showEmulatorErrorDialog(Activity activity, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(activity).inflate(R.layout.ekyc_dialog_confirm_exit, null);
        TextView tvContent = view.findViewById(R.id.tvContent);
        Button btnYes = view.findViewById(R.id.btnYes);
        Button btnNo = view.findViewById(R.id.btnNo);
        tvContent.setText(R.string.ekyc_error_emulator);
        btnNo.setText(R.string.ekyc_str_agree);
        btnYes.setVisibility(View.GONE);

        btnNo.setOnClickListener(new ButtonClickListener(listener, 2));

        builder.setView(view);
        showDialog(builder.create());
    }

    /**
     * Both buttons keep the text from the layout; only their click listeners are set here.
     */
    public static void showConfirmExitDialog(Activity activity, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(activity).inflate(R.layout.ekyc_dialog_confirm_exit, null);
        Button btnYes = view.findViewById(R.id.btnYes);
        Button btnNo = view.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new ButtonClickListener(listener, 0));
        btnNo.setOnClickListener(new ButtonClickListener(listener, 1));

        builder.setView(view);
        showDialog(builder.create());
    }

    /**
     * Takes any Context, not only an Activity. message is shown as plain text, unlike the HTML
     * message of showDecreeThirteenDialog.
     */
    public static void showConfirmDialogWithMessage(@NonNull Context activity, @NonNull String message, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(activity).inflate(R.layout.ekyc_dialog_confirm_exit, null);
        Button btnYes = view.findViewById(R.id.btnYes);
        Button btnNo = view.findViewById(R.id.btnNo);
        TextView tvContent = view.findViewById(R.id.tvContent);

        tvContent.setText(message);
        btnYes.setOnClickListener(new ButtonClickListener(listener, 3));
        btnNo.setOnClickListener(new ButtonClickListener(listener, 4));

        builder.setView(view);
        showDialog(builder.create());
    }

    /**
     * The enabled state simply follows isChecked, so unchecking disables the button again.
     */
    public static void setButtonEnabled(Button button, CompoundButton checkBox, boolean isChecked) {
        button.setEnabled(isChecked);
    }

    /**
     * Like every on*Click helper, dismisses first and then notifies. With a null listener the
     * click only closes the dialog.
     */
    public static void onConfirmClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onSecondaryAction();
    }

    /**
     * Same route as onRetryClick and onPositiveClick: dismiss, then onAction.
     */
    public static void onProceedClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onAction();
    }

    public static void onRetryClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onAction();
    }

    public static void onContinueClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onSecondaryAction();
    }

    /**
     * Same route as onConfirmClick, onContinueClick, onNegativeClick and onExitClick: dismiss,
     * then onSecondaryAction.
     */
    public static void onDismissClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onSecondaryAction();
    }

    public static void onNegativeClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onSecondaryAction();
    }

    public static void onPositiveClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onAction();
    }

    public static void onExitClick(DialogActionListener listener, View v) {
        dismissCurrentDialog();
        if (listener != null) listener.onSecondaryAction();
    }

    /**
     * isInvalid false shows the success icon and SdkConfig.resultMessage. isInvalid true shows the
     * warning icon and the fixed invalid-QR text.
     */
    public static void showQrCodeAlert(@NonNull Context context, boolean isInvalid, Runnable finishTask, QrCodeFragment.Callback2 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.EkycAlertDialogCustom);
        View view = LayoutInflater.from(context).inflate(R.layout.ekyc_dialog_show_alert_qrcode, null);
        TextView btnAccept = view.findViewById(R.id.btnAccept);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView imgStatus = view.findViewById(R.id.imgStatus);
        TextView tvContent = view.findViewById(R.id.tvContent);

        //check valid
        if (!isInvalid) {
            imgStatus.setImageResource(R.drawable.ekyc_ic_status_success);
            tvTitle.setText(R.string.ekyc_title_content_dialog);
            // resultMessage is read once, when the dialog is built, so it must be set before this
            // call; later changes do not update the text.
            tvContent.setText(SdkConfig.resultMessage);
        } else {
            imgStatus.setImageResource(R.drawable.ekyc_ic_warning);
            tvTitle.setText(R.string.ekyc_notice_from_contest);
            tvContent.setText(R.string.ekyc_qrcode_invalid);
        }
        btnAccept.setOnClickListener(button -> onQrAcceptClick(finishTask, isInvalid, callback, button));

        builder.setView(view);
        showDialog(builder.create());
    }

    /**
     * finishTask is called without a null check, so it must be non-null. For example, with
     * isInvalid true only finishTask runs; with isInvalid false and a non-null callback, onTimeout
     * runs after it.
     */
    public static void onQrAcceptClick(Runnable finishTask, boolean isInvalid, QrCodeFragment.Callback2 callback, View v) {
        dismissCurrentDialog();
        finishTask.run();
        if (!isInvalid && callback != null) {
            callback.onTimeout();
        }
    }

}
