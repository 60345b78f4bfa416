/*
 * Shows a savings-closing prompt as a fragment dialog. It displays the settlement amount taken
 * from its arguments and holds two more argument strings, which it forwards unchanged when the
 * user chooses to settle. The settle button opens SavingOnlineClose with those strings, the
 * mortgage button opens MortgageLoanRegistrationOneActivity with no extras, and the close icon
 * dismisses the dialog. onResume sizes the window, while onViewCreated styles the window, reads
 * the arguments and wires the clicks, in that order.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.MortgageLoanRegistrationOneActivity;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineClose;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class FinalizationSavingsDialog extends DialogFragment implements View.OnClickListener {
    // data
    private String dataOne;
    /**
     * dataOne above and dataTwo hold raw argument strings that are kept only to be re-sent to
     * SavingOnlineClose.
     */
    private String dataTwo;
    private LinearLayout btnFinalSettlementDialogFinalization;
    private LinearLayout btnMortgageLoanDialogFinalization;
    private ImageView imgTurnOffDialogFinalization;
    private TextView tvMoneyDialogFinalization;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_finalization_savings, container, false);
        imgTurnOffDialogFinalization = view.findViewById(R.id.imgTurnOffDialogFinalization);
        btnFinalSettlementDialogFinalization = view.findViewById(R.id.btnFinalSettlementDialogFinalization);
        btnMortgageLoanDialogFinalization = view.findViewById(R.id.btnMortgageLoanDialogFinalization);
        tvMoneyDialogFinalization = view.findViewById(R.id.tvMoneyDialogFinalization);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
//        set size dialog
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.95);
        // Both sizes come from the whole device display: a 1080 by 2340 pixel screen gives 1026 by
        // 936, and the cast drops any fraction. Because this runs in onResume, the size is applied
        // again on every resume.
        int height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.4);

        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        // A transparent window background lets the layout's own shape show, and outside taps no
        // longer close the dialog, which leaves the close icon as the way out.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initData() {
        // Arguments must be set before the dialog is shown, because the reads below are made on
        // whatever getArguments returns.
        Bundle bundle = getArguments();
        bundle.getString("KEY_TIETKIEM_SAVING_TO_DIALOG");
        dataOne = bundle.getString("KEY_TIETKIEM_SAVING_INFO");
        dataTwo = bundle.getString("CLOSE_SAVING_TYPE");
//        get so tien tat toan
        String moneyFinalizationSavings = bundle.getString("KEY_TIETKIEM_SAVING_TO_DIALOG");
//        set text
        tvMoneyDialogFinalization.setText(moneyFinalizationSavings);
    }

    private void initEvent() {
        imgTurnOffDialogFinalization.setOnClickListener(this);
        btnFinalSettlementDialogFinalization.setOnClickListener(this);
        btnMortgageLoanDialogFinalization.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgTurnOffDialogFinalization:
                dismiss();
                break;
            case R.id.btnFinalSettlementDialogFinalization:
                gotoActivitySavingOnlineClose();
                break;
            case R.id.btnMortgageLoanDialogFinalization:
                // No bundle is passed, so the mortgage screen starts without extras.
                ActivityUtils.nextActivity(this, MortgageLoanRegistrationOneActivity.class, null);
                break;
        }
    }

    private void gotoActivitySavingOnlineClose() {
        // Uses the same keys as the incoming arguments, so SavingOnlineClose receives exactly what
        // this dialog was given.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TIETKIEM_SAVING_INFO", dataOne);
        bundle.putString("CLOSE_SAVING_TYPE", dataTwo);

        ActivityUtils.nextActivity(this, SavingOnlineClose.class, bundle);
    }
}
