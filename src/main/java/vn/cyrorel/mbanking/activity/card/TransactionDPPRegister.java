/*
 * Shows a card transaction and lets the user register it for installment payment by choosing a
 * period, confirming contact details and accepting a policy. onCreate binds the views, reads the
 * transaction JSON and card number from the launching intent, fills the transaction summary, and
 * asks the controller for the periods available. Choosing an item in the spinner stores that
 * period in mCardInstallmentPeriodSelected and shows its amounts. The schedule link and
 * onNextClick both depend on that selection. onNextClick checks the inputs, shows a confirmation
 * dialog, and on OK asks the controller to register; on success it opens the invoice screen. The
 * public getters and setListCardInstallmentPeriod expose the spinner, the period list and the
 * transaction to code outside the activity, such as the controller, which is built with this
 * activity.
 */
package vn.cyrorel.mbanking.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceCardDPPRegister;
import vn.cyrorel.mbanking.controller.card.TransactionDPPRegisterController;
import vn.cyrorel.mbanking.dialog.DialogConfirmDPPRegister;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardInstallmentPeriod;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class TransactionDPPRegister extends BaseActivity {

    /**
     * Indexed by spinner position in the selection listener, so its order must match the spinner's
     * items; a shorter list makes the lookup throw IndexOutOfBoundsException. The listener reads
     * this field when a selection happens, so a list swapped in by the setter is the one used.
     */
    private List<CardInstallmentPeriod> mListCardInstallmentPeriod = new ArrayList<CardInstallmentPeriod>();
    private Spinner mSpinner;

    /**
     * Stays null until the spinner first reports a selection; the schedule link and onNextClick
     * both stop early while it is null.
     */
    private CardInstallmentPeriod mCardInstallmentPeriodSelected;
    /**
     * Set only in onCreate when the intent carries a non-empty TRANS_DETAIL and a CARD_NUM;
     * otherwise it stays null.
     */
    private CardServiceDebitDetail.ActivityCard mTransDetail;
    private String mCardNum;

    private TransactionDPPRegisterController mTransactionDPPRegisterController;
    private TextView mTvRealTransAmount, mTvTransAmount, mTvTransDate, mTvTransDesc;

    private TextView mTvDppPeriodAmount, mTvDppFee, mTvDppProfit, mTvDppRegisterPolicy;
    private EditText mTvDppContactPhone, mTvDppContactEmail;
    private TextView mTvDppSchedule;

    private CheckBox mCbxAcceptPolicy;

    /**
     * Must run before initData and before any spinner selection, because those write to the view
     * fields looked up here. An exception is printed and swallowed, which leaves every field after
     * the failing lookup null.
     */
    private void initControls() {

        try {

            mTvRealTransAmount = (TextView) findViewById(R.id.tv_real_trans_amount);
            mTvTransAmount = (TextView) findViewById(R.id.tv_trans_amount);
            mTvTransDate = (TextView) findViewById(R.id.tv_trans_date);
            mTvTransDesc = (TextView) findViewById(R.id.tv_trans_desc);

            mSpinner = (Spinner) findViewById(R.id.spinnerPeriod);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    System.out.println("mSpinner.getSelectedItemPosition() = " + mSpinner.getSelectedItemPosition());
                    // The spinner position picks the matching list entry; for example, choosing
                    // the third item gives position 2 and list.get(2).
                    setCardInstallmentPeriod(mListCardInstallmentPeriod.get(mSpinner.getSelectedItemPosition()));
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            mTvDppPeriodAmount = (TextView) findViewById(R.id.edt_dpp_amount);
            mTvDppFee = (TextView) findViewById(R.id.edt_dpp_fee);
            mTvDppProfit = (TextView) findViewById(R.id.edt_dpp_profit);

            mTvDppContactPhone = (EditText) findViewById(R.id.edt_dpp_contact_phone);
            mTvDppContactEmail = (EditText) findViewById(R.id.edt_dpp_contact_email);
            mTvDppRegisterPolicy = (TextView) findViewById(R.id.tv_dpp_register_policy);
            mCbxAcceptPolicy = (CheckBox) findViewById(R.id.chb_accept_policy);
            mTvDppSchedule = (TextView) findViewById(R.id.tv_dpp_schedule);
            mTvDppSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("DPP Schedule !!!");

                    if (mTransDetail == null || mCardInstallmentPeriodSelected == null) {
                        return;
                    }

                    Intent dppSchedule = new Intent(TransactionDPPRegister.this, DPPSchedulerActivity.class);
                    dppSchedule.putExtra("TRANS_ID", mTransDetail.transId);
                    dppSchedule.putExtra("CARD_NUM", mCardNum);
                    // Reads mCardInstallmentPeriodSelected and mTransDetail; a tap before a period
                    // is selected, or when the extras were missing and mTransDetail stayed null,
                    // is ignored by the check above.
                    dppSchedule.putExtra("PERIOD_SELECTED", mCardInstallmentPeriodSelected.getPeriodId());
                    dppSchedule.putExtra("TRANS_AMOUNT", mTransDetail.realAmount);
                    startActivity(dppSchedule);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires mTransDetail to be non-null. A non-numeric Amount or realAmount makes
     * Double.parseDouble throw NumberFormatException. That exception is caught, so the later
     * labels and the contact fields are left unfilled.
     */
    private void initData() {
        try {

            // Original currency amount, shown only for non-VND transactions
            if (!mTransDetail.Ccycd.equals("VND")) {
                mTvRealTransAmount.setVisibility(View.VISIBLE);
                // divAmt is prefixed to the formatted original amount and the transaction's
                // currency code is appended.
                mTvRealTransAmount.setText(mTransDetail.divAmt +
                        BusinessUtils.formatBalance(Double.parseDouble(mTransDetail.Amount))
                        + " " + mTransDetail.Ccycd);
            }
            // The converted amount in realAmount is always labelled VND, whatever the original
            // currency was.
            mTvTransAmount.setText(mTransDetail.divAmt
                    + BusinessUtils.formatBalance(Double.parseDouble(mTransDetail.realAmount))
                    + " " + "VND");

            // Trans Date
            mTvTransDate.setText(mTransDetail.TranDate);

            // Trans Desc
            mTvTransDesc.setText(mTransDetail.TranDesc);

            // The contact fields are prefilled only with non-null stored values and stay editable;
            // onNextClick reads whatever text they hold at that moment.
            String phoneNum = BusinessUtils.getMobile(this);
            String email = BusinessUtils.getEmail(this);
            if (phoneNum != null) {
                mTvDppContactPhone.setText(phoneNum);
            }
            if (email != null) {
                mTvDppContactEmail.setText(email);
            }

            // Html.fromHtml renders the markup in these string resources, so the link-style labels
            // keep their formatting.
            mTvDppSchedule.setText(Html.fromHtml(getResources().getString(R.string.dpp_register_schedule)));
            mTvDppRegisterPolicy.setText(Html.fromHtml(getResources().getString(R.string.dpp_register_policy)));
            mTvDppRegisterPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.nextActivity(TransactionDPPRegister.this, TransactionDPPPolicyActivity.class);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the chosen period and shows its monthly amount, fee and yearly interest rate. It
     * throws NumberFormatException if getAmountMonth or getConversationFeeAmount is not numeric,
     * and nothing here catches it.
     */
    private void setCardInstallmentPeriod(CardInstallmentPeriod cardInstallmentPeriod) {

        mCardInstallmentPeriodSelected = cardInstallmentPeriod;

        mTvDppPeriodAmount.setText(BusinessUtils.formatBalance(Double.parseDouble(cardInstallmentPeriod.getAmountMonth())) + " " + "VND");
        mTvDppFee.setText(cardInstallmentPeriod.getConversionFee() + " %");
        // This overwrites the percentage set on the line above, so the fee label ends up showing
        // the fee amount in VND.
        mTvDppFee.setText(BusinessUtils.formatBalance(Double.parseDouble(cardInstallmentPeriod.getConversationFeeAmount())) + " " + "VND");
        // An interest rate of "1.5" shows as "1.5%/" followed by the year string.
        mTvDppProfit.setText(cardInstallmentPeriod.getInterestRate()+ "%/" + getResources().getString(R.string.saving_txtYear));

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initControls, since findViewById searches it.
        setContentView(R.layout.activity_dpp_register);

        initControls();

        // Created before the extras are read because the period request below goes through it.
        mTransactionDPPRegisterController = new TransactionDPPRegisterController(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            String jsonTransDetail = extras.getString("TRANS_DETAIL", null);
            mCardNum = extras.getString("CARD_NUM", null);

            // Both values are required: without them the summary stays empty and no periods are
            // requested, so the spinner never gets a selection and Next does nothing.
            if (jsonTransDetail != null && jsonTransDetail.length() > 0 && mCardNum != null) {
                mTransDetail = (CardServiceDebitDetail.ActivityCard) ViewHelpers.fromJson2(jsonTransDetail,
                        CardServiceDebitDetail.ActivityCard.class);
                initData();

                // Asks for the installment periods for this transaction and card, using the VND
                // amount.
                mTransactionDPPRegisterController.getCardInstallmentPeriod(mTransDetail.transId, mCardNum, mTransDetail.realAmount);
            }
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onNextClick() {
        System.out.println("On Next !!!");

        // mCardInstallmentPeriodSelected is only set by a spinner selection, so pressing Next
        // before the period list has loaded does nothing.
        if (mCardInstallmentPeriodSelected == null) {
            return;
        }
        // With period "6" and fee "2", this gives "6 " plus the lower-cased months string, " - ",
        // the fee label and " 2%".
        final String periodName = mCardInstallmentPeriodSelected.getInstallmentPeriod()
                + " " + getResources().getString(R.string.saving_txtMonths).toLowerCase()
                + " - " + getResources().getString(R.string.dpp_register_fee)
                + " " + mCardInstallmentPeriodSelected.getConversionFee()
                + "%";
        final String interestRate = mCardInstallmentPeriodSelected.getInterestRate() + "%/" + getResources().getString(R.string.saving_txtYear);

        String mobilePhone = mTvDppContactPhone.getText().toString();
        final String email = mTvDppContactEmail.getText().toString();
        // The checks run in order: phone, then email, then policy. Each failure shows its own
        // warning and stops before any dialog or request.
        if (mobilePhone == null || mobilePhone.length() == 0) {
            new DialogMessage(TransactionDPPRegister.this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.mobile_token_input_phonenum), null).show();
            return;
        }
        if (email == null || email.length() == 0) {
            new DialogMessage(TransactionDPPRegister.this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.mobile_token_input_email), null).show();
            return;
        }

        // The confirmation dialog is offered only when the policy box is ticked; otherwise the
        // policy warning is shown.
        if (mCbxAcceptPolicy.isChecked()) {
            new DialogConfirmDPPRegister(this, getResources().getString(R.string.transferConfirmDialog_txtTitle),
                    new DialogConfirmDPPRegister.OnClickListener() {
                        @Override
                        public void onOk() {

                            // Only onSuccess is overridden in this listener; it builds the extras
                            // for the invoice screen and navigates there.
                            mTransactionDPPRegisterController.doCardDPPRegister(new TransactionDPPRegisterController.DPPRegisterListener() {
                                @Override
                                public void onSuccess() {
                                    System.out.println("onSuccess !!!");

                                    Bundle extraData = new Bundle();
                                    extraData.putString("DPP_PERIOD_NAME", periodName);
                                    // periodName and interestRate were fixed when Next was
                                    // pressed. The amount and fee values here are read from the
                                    // selection that is current when the callback runs.
                                    extraData.putString("DPP_MONTH_AMT", mCardInstallmentPeriodSelected.getAmountMonth());
                                    extraData.putString("DPP_FEE", mCardInstallmentPeriodSelected.getConversionFee());
                                    extraData.putString("DPP_FEE_AMT", mCardInstallmentPeriodSelected.getConversationFeeAmount());
                                    extraData.putString("DPP_INTEREST_RATE", interestRate);
                                    extraData.putString("DPP_TRANS_ID", mTransDetail.transId);
                                    extraData.putString("DPP_TRANS_DATE", mTransDetail.TranDate);
                                    ActivityUtils.nextActivity(TransactionDPPRegister.this,
                                            InvoiceCardDPPRegister.class, extraData);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    })
                    .setData(periodName, mCardInstallmentPeriodSelected.getAmountMonth(),
                            mCardInstallmentPeriodSelected.getConversationFeeAmount(), interestRate)
                    .show();
        } else {
            new DialogMessage(TransactionDPPRegister.this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.register_policy_warning), null).show();
        }
    }

    /**
     * Ignores its argument, so the action bar mode is always LEFT_RIGHT, as returned by getMode.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.dpp_register_title);
    }

    /**
     * Returns null when the intent extras were missing or incomplete.
     */
    public CardServiceDebitDetail.ActivityCard getTransDetail() {
        return mTransDetail;
    }

    public String getCardNum() {
        return mCardNum;
    }

    public Spinner getSpinner() {
        return mSpinner;
    }

    public List<CardInstallmentPeriod> getListCardInstallmentPeriod() {
        return mListCardInstallmentPeriod;
    }

    /**
     * Only replaces the reference; the spinner's items are not touched here. Whoever fills the
     * list has to keep it in the same order as the spinner's items.
     */
    public void setListCardInstallmentPeriod(List<CardInstallmentPeriod> listCardInstallmentPeriod) {
        this.mListCardInstallmentPeriod = listCardInstallmentPeriod;
    }

    /**
     * Returns null until the spinner has reported a selection.
     */
    public CardInstallmentPeriod getCardInstallmentPeriodSelected() {
        return mCardInstallmentPeriodSelected;
    }
}
