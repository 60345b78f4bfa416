/*
 * Fingerprint prompt dialog for API 23 and up. onCreate fills in the title and message and builds
 * a FingerprintUiHelper over the icon and content text. Listening runs from onStart to onStop, so
 * it follows the dialog being shown and dismissed. When the helper reports success,
 * onAuthenticated reads the enrolled fingerprint IDs through reflection and passes them in a
 * Bundle to the IDialogData receiver. The single button dismisses the dialog and forwards to
 * closeListener.
 */
package vn.cyrorel.mbanking.activity.touchid;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.utility.LogUtils;

@TargetApi(23)
public class DialogTouch extends AlertDialog implements View.OnClickListener, FingerprintUiHelper.Callback {
    public Activity activity;
    public String msg;
    public String title;

    public final View.OnClickListener closeListener;
    public TextView contentText;
    public FingerprintUiHelper fingerprintHelper;
    public FingerprintManager fingerprintManager;

    public ImageView fingerprintIcon;
    public IDialogData dataInterface;

    public DialogTouch(Context context, String title, String msg,
                       View.OnClickListener closeListener) {
        super(context);
        activity = (Activity) context;
        this.msg = msg;
        this.title = title;
        this.closeListener = closeListener;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_touchid);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        fingerprintIcon = findViewById(R.id.fingerprint_icon);
        contentText = findViewById(R.id.content_text);
        contentText.setText(msg);
        Button btnOK = (Button) findViewById(R.id.OK);
        // OK is the only button and acts as close: onClick dismisses and forwards to
        // closeListener.
        btnOK.setText(getContext().getString(R.string.dialog_close_cancel));
        btnOK.setOnClickListener(this);
        // getSystemService(Class) needs API 23, which matches the annotation.
        fingerprintManager = activity.getSystemService(FingerprintManager.class);
        fingerprintHelper = new FingerprintUiHelper(fingerprintManager, fingerprintIcon, contentText, this);
    }

    public void setDataInterface(IDialogData dataInterface) {
        this.dataInterface = dataInterface;
    }


    @Override
    public void onClick(View v) {
        // Dismissal comes first, so onStop stops listening before the listener runs its own logic.
        dismiss();
        if (closeListener != null)
            closeListener.onClick(v);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The helper is null until onCreate has run.
        if (fingerprintHelper != null) {
            fingerprintHelper.startListening(null);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (fingerprintHelper != null) {
            fingerprintHelper.stopListening();
        }
    }

    @Override
    public void onAuthenticated() {
        // Builds "count|id-id-..." from the enrolled fingerprints via hidden API reflection
        try {
            // getEnrolledFingerprints and getFingerId are looked up by name at runtime. If the
            // first lookup or call fails, the exception is printed and neither the callback nor
            // dismiss runs, so the dialog stays open.
            Class c = fingerprintManager.getClass();
            Method fingerprintNum = c.getMethod("getEnrolledFingerprints");
            Object result = fingerprintNum.invoke(fingerprintManager);
            StringBuilder fingerId = new StringBuilder();
            if (result instanceof List<?>) {
                List<?> listF = (List<?>) result;
                // Two enrolled fingerprints with IDs 5 and 9 give "2|5-9". A result that is not a
                // List leaves the string empty.
                fingerId.append(listF.size()).append("|");
                for (int i = 0; i < listF.size(); i++) {
                    try {
                        Object f = listF.get(i);
                        Method getFP = f.getClass().getMethod("getFingerId");
                        Object result2 = getFP.invoke(f);
                        if (result2 != null) {
                            fingerId.append(result2.toString());
                            if (i != listF.size() - 1)
                                fingerId.append("-");
                        }
                    } catch (Exception ex) {
                        // An entry whose lookup throws adds "-1" in place of its ID.
                        fingerId.append("-1");
                        ex.printStackTrace();
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_TOUCH_ID", fingerId.toString());
            // Without a receiver the result is dropped, but the dialog still closes.
            if (dataInterface != null)
                dataInterface.finish(bundle);
            dismiss();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(int code) {
        LogUtils.LogDebug("code: " + code);
        // Only error code 7 closes the dialog; any other code is just logged.
        if (code == 7) {
            dismiss();
        }
    }


}
