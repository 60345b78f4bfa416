/*
 * Shows a success screen with one apply button, and when the dialog stops it hands the SavingDrop
 * given to setData to the PassDataSuccessRoll listener. Because the callback runs in onStop rather
 * than in the button handler, it fires however the dialog is closed, including by a back press.
 * setData must be called before the dialog is shown and closed.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.SavingDrop;

public class SuccessRollDialog extends AlertDialog implements View.OnClickListener {
    private Button btnApply;
    public String accountNo;
    private PassDataSuccessRoll passDataSuccessRoll;
    private SavingDrop savingDrop;

    public SuccessRollDialog(Context context) {
        super(context);
    }

    private void initView() {
        fj.q(0, this.getWindow());
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnApply:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_sucess_roll);
        btnApply = findViewById(R.id.btnApply);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        btnApply.setOnClickListener(this);
    }

    /**
     * Runs on each dismissal and passes the stored savingDrop exactly as setData received it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        passDataSuccessRoll.passDataSuccessRoll(savingDrop);
    }

    /**
     * Receives the saving item once the dialog stops.
     */
    public interface PassDataSuccessRoll {
        void passDataSuccessRoll(SavingDrop savingDrops);
    }

    public void setData(PassDataSuccessRoll passDataSuccessRoll, SavingDrop savingDrop) {
        this.passDataSuccessRoll = passDataSuccessRoll;
        this.savingDrop = savingDrop;
    }

}
