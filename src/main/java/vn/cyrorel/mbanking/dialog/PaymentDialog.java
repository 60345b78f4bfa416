/*
 * Payment choice dialog with cancel and choose options on a transparent window that ignores
 * outside taps. It also accepts item clicks from PassbookListDropAdapter and stores a
 * SavingDialog.PassDataSaving callback set through setData.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.PassbookListDropAdapter;
import vn.cyrorel.mbanking.model.SavingDrop;

public class PaymentDialog extends AlertDialog implements View.OnClickListener, PassbookListDropAdapter.ItemClickListener {
    private TextView tvChooseDialogPayment;
    private TextView tvCancelDialogPayment;
    private SavingDialog.PassDataSaving passDataSaving;

    public PaymentDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);

        tvCancelDialogPayment = findViewById(R.id.tvCancelDialogPayment);
        // Both views must be found before initEvent attaches listeners to them.
        tvChooseDialogPayment = findViewById(R.id.tvChooseDialogPayment);
//      khoi tao view
        initView();
//        khoi tao data
        initData();
//        khoi tao event
        initEvent();
    }

    private void initView() {
        // The transparent background lets the layout's own shape show, and with outside-touch
        // cancel turned off, only the two options close the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    private void initData() {

    }

    private void initEvent() {
        tvCancelDialogPayment.setOnClickListener(this);
        tvChooseDialogPayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel and choose end the same way, by dismissing the dialog.
        switch (view.getId()) {
            case R.id.tvCancelDialogPayment:
                dismiss();
                break;
            case R.id.tvChooseDialogPayment:
                dismiss();
                break;
        }
    }

    public void setData(SavingDialog.PassDataSaving passDataSaving) {
        this.passDataSaving = passDataSaving;
    }

    /**
     * Callback shape for handing a chosen SavingDrop to an owner.
     */
    public interface PassDataSaving {
        void passDataSaving(SavingDrop savingDrop);
    }

    @Override
    public void onItemClicked(int pos, SavingDrop savingDrop) {

    }
}
