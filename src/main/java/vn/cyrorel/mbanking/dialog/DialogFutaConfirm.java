/*
 * Dialog subclass with a confirm button and a cancel button. Each button calls its matching method
 * on the listener given to the constructor and then dismisses. The view is built in onCreate, so
 * the buttons exist only once the dialog has been shown.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CardInfo;

public class DialogFutaConfirm extends Dialog {

    private Context context;
    private Button btnCancel, btnOK;
    /**
     * Must be non-null, because both button handlers call it without a check.
     */
    private DialogFutaListener mDialogFutaListener;
    public CardInfo cardInfo;

    public DialogFutaConfirm(Context context, DialogFutaListener listener) {

        super(context);
        this.context = context;
        mDialogFutaListener = listener;
    }

    public interface DialogFutaListener {
        void confirmClick();
        void cancelClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView, since a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_futa_confirm);
        // Outside touches don't close it, but back still cancels it without calling either
        // listener method.
        setCanceledOnTouchOutside(false);
        configUI();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing.
     */
    private void configUI() {
        try {
            btnCancel = findViewById(R.id.btnCancelDialogEnterCard);
            btnOK = findViewById(R.id.btnOKDialogEnterCard);
            btnOK.setOnClickListener(v -> {
                mDialogFutaListener.confirmClick();
                DialogFutaConfirm.this.dismiss();
            });

            btnCancel.setOnClickListener(v -> {
                mDialogFutaListener.cancelClick();
                DialogFutaConfirm.this.dismiss();
            });

        }catch (Exception ex){
            String.valueOf(ex);
        }
    }
}
