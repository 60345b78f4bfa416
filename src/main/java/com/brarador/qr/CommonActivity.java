package com.brarador.qr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the QR library's screens. It reads the host's options (language, fonts), gives the
 * screens one message dialog (getDialog), the library's stored values (getQrPresenter) and the
 * host's callback (the AppCallBack class named by "inf_callback"), and hands a payment back:
 * to that callback, to the host's "action_filter" broadcast, and as the screen's result, the
 * entity as JSON under "KEY_RESULT_OBJECT". A view with id btn_submit submits the screen.
 */
public abstract class CommonActivity extends FragmentActivity {
    public static final String KEY_RESULT_OBJECT = "KEY_RESULT_OBJECT";

    // a locked screen ignores the back key while a payment is shown
    protected boolean locked;
    protected Dialog dialog;
    private QrDialog qrDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        AppConfig.getInstance().setLanguage(intent.getStringExtra("lang"));
        AppPreferences.getInstance().setTypefaces(intent.getStringExtra("TYPEFACE_NORMAL"), intent.getStringExtra("TYPEFACE_BOLD"));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View submit = findViewById(R.id.btn_submit);
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubmit();
                }
            });
        }
    }

    // the screen's confirm action
    public void onSubmit() {
    }

    public QrDialog getDialog() {
        if (qrDialog == null) {
            qrDialog = new QrDialog();
        }
        return qrDialog;
    }

    public QrPresenter getQrPresenter() {
        return new QrPresenter();
    }

    /**
     * The host's AppCallBack: an instance of the class named by "inf_callback", or null when none
     * is named or it can't be made.
     */
    public AppCallBack getCallback() {
        String name = getIntent().getStringExtra("inf_callback");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            Object callback = Class.forName(name).newInstance();
            return callback instanceof AppCallBack ? (AppCallBack) callback : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void returnResult(VnpayQRReturnEntity entity) {
        AppCallBack callback = getCallback();
        if (callback != null) {
            callback.qrCallPayment(this, entity);
        }
        returnResultJson(AppPreferences.getInstance().getGson().toJson(entity));
    }

    public void returnResultJson(String json) {
        String action = getIntent().getStringExtra("action_filter");
        if (!TextUtils.isEmpty(action)) {
            Intent broadcast = new Intent(action);
            broadcast.setPackage(getPackageName());
            broadcast.putExtra(KEY_RESULT_OBJECT, json);
            sendBroadcast(broadcast);
        }
        Intent data = new Intent();
        data.putExtra(KEY_RESULT_OBJECT, json);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The screen's one message dialog: reset() clears it, the setters fill it, show() shows it
     * (cancelable or not); its OK button runs the OK listener, or just closes it.
     */
    public class QrDialog {
        private CharSequence message;
        private View.OnClickListener onOk;

        public QrDialog reset() {
            message = null;
            onOk = null;
            return this;
        }

        public QrDialog setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public QrDialog setMessageRes(int resId) {
            this.message = getString(resId);
            return this;
        }

        public QrDialog setOnOkClick(View.OnClickListener onOk) {
            this.onOk = onOk;
            return this;
        }

        public void show(boolean cancelable) {
            if (isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(CommonActivity.this)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null);
            dialog = builder.create();
            dialog.show();
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOk != null) {
                        onOk.onClick(v);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public Alert getAlert() {
            return new Alert();
        }

        // a question with two buttons; it shows once both buttons are given
        public Confirm prepare() {
            return new Confirm();
        }

        public Confirm builder() {
            return new Confirm();
        }
    }

    public class Confirm {
        private CharSequence title;
        private CharSequence message;
        private String positiveText;
        private View.OnClickListener onPositive;
        private String negativeText;

        public Confirm setTitle(int resId) {
            title = getString(resId);
            return this;
        }

        public Confirm setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Confirm setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            onPositive = listener;
            showWhenReady();
            return this;
        }

        public Confirm setNegativeButton(String text) {
            negativeText = text;
            showWhenReady();
            return this;
        }

        private void showWhenReady() {
            if (positiveText == null || negativeText == null || isFinishing()) {
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            AlertDialog alert = new AlertDialog.Builder(CommonActivity.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(negativeText, null)
                    .setPositiveButton(positiveText, null)
                    .create();
            dialog = alert;
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPositive != null) {
                        onPositive.onClick(v);
                    }
                }
            });
        }
    }

    // a short error under the form
    public class Alert {
        public void showError(int resId) {
            Toast.makeText(CommonActivity.this, resId, Toast.LENGTH_SHORT).show();
        }
    }

    // the library's stored values (the chosen shipping address, ...)
    public class QrPresenter {
        private final AppPreferences.Storage storage = AppPreferences.getInstance().getStorage(CommonActivity.this);

        public String getValue(String key) {
            return storage.getString(key);
        }

        public void putValue(String key, String value) {
            storage.putString(key, value);
        }

        public void putString(String key, String value) {
            storage.putString(key, value);
        }

        public void removeValue(String key) {
            storage.remove(key);
        }
    }
}
