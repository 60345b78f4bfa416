/*
 * Lets the user choose between two settlement options shown as custom radio rows, and reports the
 * choice as a string code to a PassDataSettlementForm listener when the choose button is pressed.
 * The constructor's accountNo carries a mode code (TATTOAN, TRANO, SOTIETKIEM or any other value)
 * that initView uses to preselect a row and, for TRANO, to disable the second row. Row clicks
 * overwrite accountNo with the selected code. btnChoose turns that code plus checkRadioButton into
 * the code sent out. Back presses and outside taps are blocked, so from inside the dialog it
 * closes only through btnChoose.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;

import java.util.Objects;

import vn.cyrorel.mbanking.R;

public class SettlementFormDialog extends AlertDialog implements View.OnClickListener {
    private LinearLayout finalSettlement, pay, btnChoose;
    private TextView tvFinalSettlement, tvPay;
    private ImageView imgFinalSettlement, imgPay;
    private String accountNo, accountNoCheck;
    /**
     * Decides which code the first row sends: true sends TATTOAN, false sends TRANO.
     */
    private Boolean checkRadioButton;
    private Integer positions;
    /**
     * The three codes accountNo may hold, which are also the only values passed to the listener.
     */
    private static final String TRA_NO = "TRANO";
    private static final String TAT_TOAN = "TATTOAN";
    private static final String SO_TIET_KIEM = "SOTIETKIEM";
    private PassDataSettlementForm passDataSettlementForm;

    public SettlementFormDialog(Context context, String accountNo, Boolean checkRadioButton) {
        super(context);
        this.accountNo = accountNo;
        this.accountNoCheck = accountNo;
        this.checkRadioButton = checkRadioButton;

    }

    private void initEvent() {
        finalSettlement.setOnClickListener(this);
        pay.setOnClickListener(this);
        btnChoose.setOnClickListener(this);
    }

    private void initView() {
        finalSettlement = findViewById(R.id.finalSettlement);
        pay = findViewById(R.id.pay);
        tvFinalSettlement = findViewById(R.id.tvFinalSettlement);
        tvPay = findViewById(R.id.tvPay);
        imgFinalSettlement = findViewById(R.id.imgFinalSettlement);
        imgPay = findViewById(R.id.imgPay);
        btnChoose = findViewById(R.id.btnChoose);
        fj.q(0, this.getWindow());
        // Preselects by mode: TATTOAN or TRANO select the first row, SOTIETKIEM selects the
        // second, and any other value leaves both unselected.
        if (accountNo.equals(TAT_TOAN)) {
            pay.setEnabled(true);
            tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
            imgFinalSettlement.setImageResource(R.drawable.ic_radio_select_popup);
            imgPay.setImageResource(R.drawable.ic_radio_unselect_popup);
            tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
        } else if (accountNo.equals(TRA_NO)) {
            // TRANO greys out and disables the second row, so its click handler does not fire and
            // only the first option can be kept.
            pay.setEnabled(false);
            imgFinalSettlement.setImageResource(R.drawable.ic_radio_select_popup);
            imgPay.setImageResource(R.drawable.ic_radio_unselect_popup);
            imgPay.setColorFilter(getContext().getResources().getColor(R.color.shb_dark_gray_06));
            tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_06));
            tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
        } else if (accountNo.equals(SO_TIET_KIEM)) {
            pay.setEnabled(true);
            tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
            imgFinalSettlement.setImageResource(R.drawable.ic_radio_unselect_popup);
            imgPay.setImageResource(R.drawable.ic_radio_select_popup);
            tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
        } else {
            tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
            tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
            imgPay.setImageResource(R.drawable.ic_radio_unselect_popup);
            imgFinalSettlement.setImageResource(R.drawable.ic_radio_unselect_popup);
        }
        // Together these keep back presses and outside taps from closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Row clicks only restyle the rows and set accountNo; nothing is sent until btnChoose.
            case R.id.finalSettlement:
                tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
                tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
                imgFinalSettlement.setImageResource(R.drawable.ic_radio_select_popup);
                imgPay.setImageResource(R.drawable.ic_radio_unselect_popup);
                accountNo = TAT_TOAN;
                break;
            case R.id.pay:
                tvPay.setTextColor(getContext().getResources().getColor(R.color.shb_orange_loan_amount));
                tvFinalSettlement.setTextColor(getContext().getResources().getColor(R.color.shb_dark_gray_02));
                imgPay.setImageResource(R.drawable.ic_radio_select_popup);
                imgFinalSettlement.setImageResource(R.drawable.ic_radio_unselect_popup);
                accountNo = SO_TIET_KIEM;
                break;
            case R.id.btnChoose:
                // With the first row selected, checkRadioButton true sends TATTOAN and false sends
                // TRANO; with the second row selected, SOTIETKIEM is sent regardless of the flag.
                if (Objects.equals(accountNo, TAT_TOAN)) {
                    if (checkRadioButton) {
                        passDataSettlementForm.passDataSettlementForm(TAT_TOAN);
                    } else {
                        passDataSettlementForm.passDataSettlementForm(TRA_NO);
                    }
                } else if (Objects.equals(accountNo, SO_TIET_KIEM)) {
                    passDataSettlementForm.passDataSettlementForm(SO_TIET_KIEM);
                }
                dismiss();
                break;
        }
    }

    /**
     * initView finds the views and applies the preselection before initEvent attaches the click
     * listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_settlement_form);
        initView();
        initData();
        initEvent();
    }

    /**
     * Receives the settlement form the user picked.
     */
    public interface PassDataSettlementForm {
        void passDataSettlementForm(String accountType);
    }

    /**
     * Must be called before btnChoose is pressed with a row selected, since that branch calls the
     * listener.
     */
    public void setData(PassDataSettlementForm passDataSettlementForm) {
        this.passDataSettlementForm = passDataSettlementForm;
    }

}
