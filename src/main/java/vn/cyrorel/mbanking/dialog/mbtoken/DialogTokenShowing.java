/*
 * Shows a token code in a bottom sheet that opens fully expanded and counts down 120 seconds, then
 * writes the expired text into the warning view and dismisses. The constructor stores the context,
 * position and token and then calls create() right away, so every view is bound before setListener
 * or show is called. The position string picks the layout. "INSIDE" shows the accept button and
 * the guide text. "OUTSIDE" hides both and puts the website guide in front of the countdown text.
 * Tapping the code copies it to the clipboard, and accept calls the listener before dismissing.
 */
package vn.cyrorel.mbanking.dialog.mbtoken;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import vn.cyrorel.mbanking.R;

public class DialogTokenShowing extends BottomSheetDialog {
    private Context mContext;
    private String mCurrentPosition;
    private String mTokenCode;
    private IDialogTokenShowing mIDialogTokenShowing;
    private String mChallangeCode;
    private BottomSheetBehavior mBottomSheetBehavior;
    private TextView mTv1,mTv2,mTvWarning;

    /**
     * create() runs inside the constructor and reads mContext, mCurrentPosition and mTokenCode, so
     * these fields must be assigned before that call.
     */
    public DialogTokenShowing(Context context, String currentPosition, String tokenCode) {
        super(context);
        this.mContext = context;
        this.mCurrentPosition = currentPosition;
        this.mTokenCode = tokenCode;
        create();
    }

    @Override
    public void create() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_token_showing, null);
        this.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        mBottomSheetBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView tvTokenCode = view.findViewById(R.id.tv_token_code);
        mTv1 = view.findViewById(R.id.tv_tv1);
        mTv2 = view.findViewById(R.id.tv_tv2);
        mTvWarning = view.findViewById(R.id.tv_dl_warning);
        Button btnAccept = view.findViewById(R.id.btn_accept);
        tvTokenCode.setText(mTokenCode);
        // Any other value matches neither case, so no countdown starts and the button and mTv2
        // keep their layout visibility. A null position throws NullPointerException, because a
        // switch on a String calls its hashCode.
        switch (mCurrentPosition) {
            case "INSIDE" :
                setCountDown(120,mContext.getResources().getString(R.string.mobile_token_view_remaining_time));
                mTv2.setText(mContext.getResources().getString(R.string.mobile_token_view_mobile_guide));
                btnAccept.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                break;
            case "OUTSIDE" :
                // The website guide and the remaining-time string are joined with a space, and the
                // result becomes the format string for every tick.
                setCountDown(120, mContext.getResources().getString(R.string.mobile_token_view_website_guide) + " " + mContext.getResources().getString(R.string.mobile_token_view_remaining_time));
                btnAccept.setVisibility(View.GONE);
                mTv2.setVisibility(View.GONE);

                break;
        }
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping accept does nothing at all, and the dialog does
                // not dismiss either.
                if(mIDialogTokenShowing != null){
                    mIDialogTokenShowing.onAccepted();
                    dismiss();
                }
            }
        });
        tvTokenCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The token is used as both the clip label and the clip text.
                    ClipData clipData = ClipData.newPlainText(mTokenCode, mTokenCode);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(mContext, mTokenCode, Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The total time is second * 1000 ms with a tick every 1000 ms, so 120 gives 120000 ms.
     * postFix is a format string that gets the seconds as a String argument, so its placeholder
     * must accept a string, such as %s.
     */
    public void setCountDown(int second, String postFix){
        try {
            new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division drops the fraction, so 119600 ms remaining shows as 119.
                    String stringTime = l/1000 + "";
                    stringTime = String.format(postFix,stringTime);
                    mTv1.setText(stringTime);
                }

                @Override
                public void onFinish() {
                    // When the time runs out, the expired text goes into the warning view and the
                    // dialog dismisses itself.
                    setWarning(mContext.getResources().getString(R.string.mobile_token_view_expired));
                    dismiss();
                }
            }.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setWarning(String warning){
        mTvWarning.setVisibility(View.VISIBLE);
        mTvWarning.setText(warning);
    }

    /**
     * Returns the same dialog, so it can be chained after getInstance.
     */
    public DialogTokenShowing setListener(IDialogTokenShowing listener){
        this.mIDialogTokenShowing = listener;
        return this;
    }

    public static DialogTokenShowing getInstance(Context context, String currentPosition, String tokenCode){
        return new DialogTokenShowing(context,currentPosition,tokenCode);
    }

    public interface IDialogTokenShowing{
        void onAccepted();
    }
}
