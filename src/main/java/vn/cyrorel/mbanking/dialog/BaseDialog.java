/*
 * AlertDialog base that carries a click listener given at construction for subclasses to use. The
 * listener is final, so it stays fixed for the dialog's life. Any touch event the dialog itself
 * receives first runs back handling, then the normal touch handling.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public class BaseDialog extends AlertDialog {

    /**
     * May be null, and this class never calls it itself.
     */
    public final IDialogClick clickListener;

    public BaseDialog(@NonNull Activity context, IDialogClick listener) {
        super(context);
        clickListener = listener;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId, IDialogClick listener) {
        super(context, themeResId);
        clickListener = listener;
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, IDialogClick listener) {
        super(context, cancelable, cancelListener);
        clickListener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Back handling cancels the dialog when it is cancelable, so such a touch can close it
        // before the normal touch handling runs.
        onBackPressed();
        return super.onTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
