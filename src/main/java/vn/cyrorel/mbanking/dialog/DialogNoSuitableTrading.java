package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;

/**
 * Dialog with a single "select again" button; the callback set by setData fires once, either on that
 * button or when the dialog stops.
 */
public class DialogNoSuitableTrading extends AlertDialog implements View.OnClickListener {

    private LinearLayout btnSelectAgain;
    private TextView tvContent;
    private PassDataNoSuitableTradingDialog passDataNoSuitableTradingDialog;
    private String content;
    private boolean callbackPassed;

    public DialogNoSuitableTrading(Context context, String content) {
        super(context);
        this.content = content;
    }

    /**
     * Applies a window setting through fj.q with argument 0 after the content view exists.
     */
    private void initView() {
        fj.q(0, this.getWindow());
    }

    /**
     * Tapping the button calls the callback and then dismisses; the onStop that follows dismissal
     * skips the callback, so it fires once for one tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSelectAgain:
                passDataNoSuitableTradingDialog.passDataNoSuitableTrading();
                callbackPassed = true;
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_suitable_trading);
        btnSelectAgain = findViewById(R.id.btnSelectAgain);
        tvContent = findViewById(R.id.tvContent);
        initView();
        initData();
        initEvent();
    }

    /**
     * Runs on every stop, including back-press dismissal, so setData must be called before showing
     * or this throws.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!callbackPassed) {
            passDataNoSuitableTradingDialog.passDataNoSuitableTrading();
        }
        callbackPassed = false;
    }

    private void initData() {
        content.equals("CHANGE_LOCATION");
    }

    private void initEvent() {
        btnSelectAgain.setOnClickListener(this);
    }
    public void setData(PassDataNoSuitableTradingDialog passDataNoSuitableTradingDialog){
        this.passDataNoSuitableTradingDialog = passDataNoSuitableTradingDialog;
    }

    public interface PassDataNoSuitableTradingDialog {
        void passDataNoSuitableTrading();
    }
}
