/*
 * Shows a non-cancelable bottom sheet with a status image and a message, set up through chained
 * setters that each return the same dialog. create() runs inside the constructor, so setContent
 * and setImageStatus can touch their views right after getInstance. setCountDownDismiss can close
 * the dialog after a number of seconds and then notify the listener.
 */
package vn.cyrorel.mbanking.dialog.mbtoken;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import vn.cyrorel.mbanking.R;

public class DialogTransactionDone extends BottomSheetDialog {
    private ImageView mIvStatusImg;
    private TextView mTvContent;
    private DialogTransactionDoneListener mDialogTransactionDoneListener;

    public DialogTransactionDone(Context context) {
        super(context);
        create();
    }

    @Override
    public void create() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_transaction_done, null);
        this.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mIvStatusImg = view.findViewById(R.id.iv_status_img);
        BottomSheetBehavior.from((View) view.getParent());
        // The callback is created but never attached to the behavior
        new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        };
        mTvContent = view.findViewById(R.id.tv_dl_content);
        // By default back presses and outside taps do not close the sheet, and setDlCancelable can
        // change that later.
        this.setCancelable(false);
    }

    /**
     * The timer starts as soon as this is called, whether or not the dialog is showing. For
     * example, 3 gives 3000 ms before onFinish runs.
     */
    public DialogTransactionDone setCountDownDismiss(int second){
        try{
            new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Dismiss comes first and the listener second. The listener is read when the
                    // timer finishes, so one set after setCountDownDismiss in the chain is still
                    // called.
                    dismiss();
                    if(mDialogTransactionDoneListener != null){
                        mDialogTransactionDoneListener.onDismiss();
                    }
                }
            }.start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return this;
    }
    public static DialogTransactionDone getInstance(Context context){
        return new DialogTransactionDone(context);
    }

    public DialogTransactionDone setListener(DialogTransactionDoneListener listener){
        this.mDialogTransactionDoneListener = listener;
        return this;
    }

    public DialogTransactionDone setContent(String s){
        mTvContent.setText(s);
        return this;
    }

    public DialogTransactionDone setDlCancelable(boolean status){
        this.setCancelable(status);
        return this;
    }

    /**
     * drawableID must be a drawable resource id, because it is passed to setImageResource.
     */
    public DialogTransactionDone setImageStatus(int drawableID){
        mIvStatusImg.setImageResource(drawableID);
        return this;
    }

    public interface DialogTransactionDoneListener{
        void onDismiss();
    }
}
