/*
 * Confirmation dialog for a DPP registration that shows period, monthly amount, fee and interest
 * rate, with OK and cancel buttons. Both buttons report to the dialog's own OnClickListener and
 * then dismiss. Values from setData and the title and weight setters sit in fields and are only
 * applied in onCreate, so they must be set before the dialog is first shown. setData matters most,
 * since onCreate parses the monthly amount and fee with Double.parseDouble, which throws on null
 * or non-numeric text.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class DialogConfirmDPPRegister extends AlertDialog {

    /**
     * Layout weight given to the cancel button in onCreate; defaults to 1.
     */
    private int cancelWeight = 1;
    private OnClickListener mOnClickListener;
    private String cancelTitle = null;
    public String title;
    private String okTitle = null;
    private int gravity = Gravity.CENTER;
    private Button ok;
    private TextView mTvDppPeriod;
    private TextView mTvMonthAmount;
    private TextView mTvDppFee;
    private TextView mTvDppInterestRate;
    private String mDppPeriod;
    private String mMonthAmount;
    private String mDppFee;
    private String mDppInterestRate;

    public DialogConfirmDPPRegister(Context context, String title, final OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();

        TextView titleTextView = (TextView) findViewById(R.id.title_text);
        titleTextView.setText(title);

        mTvDppPeriod = (TextView) findViewById(R.id.tv_dpp_period);
        mTvMonthAmount = (TextView) findViewById(R.id.tv_month_amount);
        mTvDppFee = (TextView) findViewById(R.id.tv_dpp_fee);
        mTvDppInterestRate = (TextView) findViewById(R.id.tv_dpp_interestrate);

        mTvDppPeriod.setText(mDppPeriod);
        // Both amounts are parsed as doubles, formatted by BusinessUtils.formatBalance and
        // suffixed with " VND"; period and interest rate are shown as given.
        mTvMonthAmount.setText(BusinessUtils.formatBalance(Double.parseDouble(mMonthAmount)) + " VND");
        mTvDppFee.setText(BusinessUtils.formatBalance(Double.parseDouble(mDppFee)) + " VND");
        mTvDppInterestRate.setText(mDppInterestRate);

        Button cancelBtn = (Button) findViewById(R.id.CANCEL);
        // The weight is only applied when layout params exist, and the cast assumes the button's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams layOut = (LinearLayout.LayoutParams) cancelBtn.getLayoutParams();
        if (layOut != null) {
            layOut.weight = cancelWeight;
            cancelBtn.setLayoutParams(layOut);
        }
        if (cancelTitle != null) {
            cancelBtn.setText(cancelTitle);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
                dismiss();
            }
        });
        ok = (Button) findViewById(R.id.OK);
        if (okTitle != null) {
            ok.setText(okTitle);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk();
                }
                dismiss();
            }
        });
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public void setCancelWeight(int cancelWeight) {
        this.cancelWeight = cancelWeight;
    }

    public void setContentView() {
        this.setContentView(R.layout.layout_popup_confirm_dpp_register);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Despite its name, this replaces the single listener used by both buttons.
     */
    public void setOkClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOkTitle(String okTitle) {
        this.okTitle = okTitle;
    }

    /**
     * Callbacks made before dismissal: onCancel from the cancel button, onOk from OK.
     */
    public interface OnClickListener {
        void onCancel();

        void onOk();
    }

    /**
     * Returns this so it can be chained between the constructor and show(); the four strings are
     * stored as given.
     */
    public DialogConfirmDPPRegister setData(String dpp_period, String month_amount, String dpp_fee, String dpp_interest_rate) {
        this.mDppPeriod = dpp_period;
        this.mMonthAmount = month_amount;
        this.mDppFee = dpp_fee;
        this.mDppInterestRate = dpp_interest_rate;
        return this;
    }
}
