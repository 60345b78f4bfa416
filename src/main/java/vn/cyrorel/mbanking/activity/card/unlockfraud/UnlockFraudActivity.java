/*
 * Lets the user lock or unlock one fraud-protection rule on a card passed in as JSON, and submit
 * the change after a confirmation dialog. onCreate binds the views, fills the card header and
 * creates the rule adapter, then asks UnlockFraudController for the card's rule details. Picking a
 * rule in the adapter goes through doRuleSelected, which marks it selected and syncs the
 * lock/unlock radio buttons, the policy checkbox, the date fields and the date pickers. The mode
 * flag mIsUnlockRule and the selected rule are shared state that onNextClick,
 * createTransDataConfirm and the confirm callback all read. Unlocking needs a from/to period of at
 * most FRAUD_EXPIRED_OF_DAYS calendar days, and locking needs no period.
 */
package vn.cyrorel.mbanking.activity.card.unlockfraud;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telviren.idg.sdk.ViewHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.adapter.card.UnlockFraudAdapter;
import vn.cyrorel.mbanking.controller.card.UnlockFraudController;
import vn.cyrorel.mbanking.customview.ExRecyclerView;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogTransactionConfirm;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.CardFraudRule;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.TimeUtils;

public class UnlockFraudActivity extends BaseActivity implements IDialogDataObject {

    /**
     * Length of the unlock period in days, counting both ends. The to-date picker's maximum and
     * the check in onNextClick both use FRAUD_EXPIRED_OF_DAYS - 1 (14) as the largest allowed gap,
     * so a period from day 1 to day 15 passes and one to day 16 is rejected.
     */
    private static final int FRAUD_EXPIRED_OF_DAYS = 15;
    private TextView tvCardName;
    private TextView tvStatus;
    private TextView tvAmountAvailabel;
    private TextView tvLimitCredit;
    private ImageView imgThe;

    private ScrollView mLayoutScroll;
    /**
     * Set in initUI from the first character of the masked card number, and used only there to
     * choose between the balance layout and the credit-limit layout.
     */
    private boolean isLocalCard;
    private CardInfo cardInfo;
    private CheckBox mCbxAcceptedPolicy;
    private EditText mEdtFromDate;
    private EditText mEdtToDate;
    private EditText mEdtRuleAmount;

    private RadioGroup mRadRuleStatus;
    private RadioButton mRbtnLock;
    private RadioButton mRbtnUnlock;

    private LinearLayout mLnUnlockRule;
    private LinearLayout mLnDatetime;
    private LinearLayout mLnAmount;
    private LinearLayout mLnPolicy;

    /**
     * Static accessors like this one give the anonymous listeners and posted Runnables in this
     * class access to private fields through the activity instance they capture.
     */
    public static UnlockFraudAdapter adapterOf(UnlockFraudActivity activity) {
        return activity.mUnlockFraudAdapter;
    }

    public static void showFromDatePickerFor(UnlockFraudActivity activity, String s) {
        activity.onShowFromDatePicker(s);
    }

    public static void showToDatePickerFor(UnlockFraudActivity activity, String s) {
        activity.onShowToDatePicker(s);
    }

    private ExRecyclerView mLvUnlockFraudRules;
    private UnlockFraudAdapter mUnlockFraudAdapter;
    private UnlockFraudController mUnlockFraudController;

    public static EditText fromDateFieldOf(UnlockFraudActivity activity) {
        return activity.mEdtFromDate;
    }

    public static EditText toDateFieldOf(UnlockFraudActivity activity) {
        return activity.mEdtToDate;
    }

    private CardFraudRule mCardFraudRuleSelected;

    public static ScrollView layoutScrollOf(UnlockFraudActivity activity) {
        return activity.mLayoutScroll;
    }

    public static CardInfo cardInfoOf(UnlockFraudActivity activity) {
        return activity.cardInfo;
    }

    public static CardFraudRule selectedRuleOf(UnlockFraudActivity activity) {
        return activity.mCardFraudRuleSelected;
    }

    /**
     * True while the unlock option is active. It decides whether a period is validated, whether
     * date rows appear on the confirmation screen, and whether the request is sent as "REGIST" or
     * "UNREGIST".
     */
    private boolean mIsUnlockRule;
    public static boolean isUnlockRuleOf(UnlockFraudActivity activity) {
        return activity.mIsUnlockRule;
    }

    public static UnlockFraudController controllerOf(UnlockFraudActivity activity) {
        return activity.mUnlockFraudController;
    }

    public ExRecyclerView getLvUnlockFraudRules() {
        return mLvUnlockFraudRules;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void findID() {
        mAnimShow = AnimationUtils.loadAnimation(this, R.anim.scale_slide_down);
        mAnimHide = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        tvCardName = findViewById(R.id.tvCardName);
        tvCardName.setTypeface(tvCardName.getTypeface(), Typeface.BOLD);


        tvAmountAvailabel = findViewById(R.id.tvAmountAvailabel);
        tvLimitCredit = findViewById(R.id.tvLimitCredit);
        imgThe = findViewById(R.id.imgThe);
        tvStatus = findViewById(R.id.tvStatus);

        mCbxAcceptedPolicy = findViewById(R.id.chb_accept_policy);

        // rule list
        mLvUnlockFraudRules = findViewById(R.id.listCardFraudRule);

        mRadRuleStatus = findViewById(R.id.radRuleStatus);
        mRbtnLock = findViewById(R.id.raBtnUnlock);
        mRbtnUnlock = findViewById(R.id.raBtnLock);

        mEdtFromDate = findViewById(R.id.edtFromDate);
        mEdtToDate = findViewById(R.id.edtToDate);
        mEdtRuleAmount = findViewById(R.id.edit_rule_amount);

        // Clicking the button held in mRbtnLock switches to lock mode and collapses the unlock
        // section. The button in mRbtnUnlock does the opposite.
        mRbtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doChangeRuleStatus(false);
            }
        });

        mRbtnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doChangeRuleStatus(true);
            }
        });

        mLnUnlockRule = findViewById(R.id.layout_unlock_rule);
        mLnDatetime = findViewById(R.id.layout_datetime);
        mLnAmount = findViewById(R.id.layout_amount);
        mLnPolicy = findViewById(R.id.layout_policy);
        mLayoutScroll = findViewById(R.id.layoutScroll);

        // the amount input is hidden
        mLnAmount.setVisibility(View.GONE);
    }

    /**
     * A null card or an empty AvailBal gives 0. A non-numeric string throws NumberFormatException,
     * which this method does not catch.
     */
    private double getBalance(CardInfo info) {
        return Double.parseDouble(info != null && !TextUtils.isEmpty(info.AvailBal) ? info.AvailBal : "0");
    }

    private void initUI() {
        // local cards start with 9
        isLocalCard = Character.valueOf(cardInfo.CardNoMask.charAt(0)).toString().equals("9");
        // img card
        CreditRegisterUtils.setCardImg(this, cardInfo, imgThe);
        // set card name
        tvCardName.setText(cardInfo.ProductName);
        // text status
        String strStatus = BusinessUtils.getLanguage(UnlockFraudActivity.this)
                .equalsIgnoreCase("vi") ? cardInfo.StatusVn : cardInfo.StatusEn;
        // text status
        tvStatus.setText(String.format("%s : %s", getResources().getString(R.string.card_service_txtTrangThai), strStatus));

        // Local cards and non-credit cards show only the available balance. Credit cards show the
        // available balance as the remaining limit and ExceedLimit as the credit limit, and
        // ExceedLimit must parse as a double.
        if (isLocalCard || !cardInfo.CardType.equals("CREDIT")) {
            tvLimitCredit.setVisibility(View.GONE);
            tvAmountAvailabel.setText(String.format("%s : %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(getBalance(cardInfo), "VND")));
        } else {
            tvLimitCredit.setText(String.format("%s: %s", getResources().getString(R.string.card_service_txtHMTinDungConLai), BusinessUtils.formatBalance(getBalance(cardInfo), "VND")));
            tvAmountAvailabel.setText(String.format("%s: %s", getResources().getString(R.string.card_service_txtHMTinDung), BusinessUtils.formatBalance(Double.parseDouble(cardInfo.ExceedLimit), "VND")));
        }

        mUnlockFraudAdapter = new UnlockFraudAdapter(this);
        // Any status change reported by a list item is treated as selecting that rule, whatever
        // the reported boolean is.
        mUnlockFraudAdapter.setListener(new UnlockFraudAdapter.ChangeFraudListener() {
            @Override
            public void onItemStatusChanged(int position, CardFraudRule cardFraudRule, boolean status) {
                doRuleSelected(cardFraudRule);
            }
        });

        // set current date to begin date
        mEdtFromDate.setText(TimeUtils.getCurrentTime("dd/MM/yyyy"));
    }

    private Animation mAnimShow;
    private Animation mAnimHide;

    /**
     * Opens the from-date picker. It starts on strDate when that looks like a full "d/M/yyyy"
     * string (longer than 6 characters) and on today otherwise. The minimum is today, because cal
     * is never moved off the current time. A malformed strDate throws inside the try block, so no
     * picker appears and the trace is printed.
     */
    private void onShowFromDatePicker(String strDate) {
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // use the date from the parameter when one is given
            if (strDate != null && strDate.length() > 6) {
                String[] arrDate = strDate.split("/");
                day =  Integer.parseInt(arrDate[0]);
                month = Integer.parseInt(arrDate[1]) - 1;
                year = Integer.parseInt(arrDate[2]);
            }

            DatePickerDialog datepick = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // The listener gives a zero-based month, hence the +1. Day and month are not
                    // zero-padded, so a date of the 5th of March becomes "5/3/yyyy". The lenient
                    // "dd/MM/yyyy" parse in onNextClick still reads that form.
                    UnlockFraudActivity.fromDateFieldOf(UnlockFraudActivity.this).setText(i2 + "/" + (i1 + 1) + "/" + i);
                }
            }, year, month, day);

            datepick.getDatePicker().setMinDate(cal.getTimeInMillis());
            datepick.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The strDate argument is not read here. The range is built from the text currently in the
     * from-date field, so the to-date always follows what the user has picked as the start.
     */
    private void onShowToDatePicker(String strDate) {
        String fromDate = mEdtFromDate.getText().toString();
        ViewHelpers.printConcatenated("onShowToDatePicker.fromDate = ", fromDate, System.out);
        try {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // use the date from the "from" field when one is entered
            if (fromDate != null && fromDate.length() > 6) {
                String[] arrDate = fromDate.split("/");
                day =  Integer.parseInt(arrDate[0]);
                month = Integer.parseInt(arrDate[1]) - 1;
                year = Integer.parseInt(arrDate[2]);
            }

            DatePickerDialog datepick = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    UnlockFraudActivity.toDateFieldOf(UnlockFraudActivity.this).setText(i2 + "/" + (i1 + 1) + "/" + i);
                }
            }, year, month, day);

            // cal is moved to the from date before setting limits. The picker then allows from the
            // from date up to that date plus FRAUD_EXPIRED_OF_DAYS - 1 days. For example, from the
            // 1st, the last choosable day is the 15th.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            // limit the picker to the allowed unlock period
            datepick.getDatePicker().setMinDate(cal.getTimeInMillis());
            cal.add(Calendar.DAY_OF_MONTH, FRAUD_EXPIRED_OF_DAYS - 1);
            datepick.getDatePicker().setMaxDate(cal.getTimeInMillis());
            datepick.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rows shown in the confirmation dialog, in this order: card number, rule name with
     * a lock or unlock label, the from and to dates (only when unlocking), then today's date. If
     * any step throws, for example because no rule is selected, the exception is printed and the
     * rows added before it are returned.
     */
    public ArrayList<ConfirmEntity> createTransDataConfirm() {

        ArrayList<ConfirmEntity> list = new ArrayList<>();
        try {
            String fromDate = mEdtFromDate.getText().toString();
            String toDate = mEdtToDate.getText().toString();
            String lang = BusinessUtils.getLanguage(UnlockFraudActivity.this);

            list.add(new ConfirmEntity(getResources().getString(R.string.fraud_rule_lbl_unlock_card), cardInfo.CardNoMask));
            // The rule name is taken in Vietnamese when the app language is "vi" and in English
            // otherwise, matching the status text in initUI.
            list.add(new ConfirmEntity(mIsUnlockRule
                    ? getResources().getString(R.string.fraud_rule_lbl_type_unlock)
                    : getResources().getString(R.string.fraud_rule_lbl_type_lock),
                    lang.equalsIgnoreCase("vi") ? mCardFraudRuleSelected.getRuleNameVN() : mCardFraudRuleSelected.getRuleNameEN()
                    ));
            if (mIsUnlockRule) {
                list.add(new ConfirmEntity(getResources().getString(R.string.fraud_rule_lbl_fromdate), fromDate));
                list.add(new ConfirmEntity(getResources().getString(R.string.fraud_rule_lbl_todate), toDate));
            }
            list.add(new ConfirmEntity(getResources().getString(R.string.fraud_rule_trans_date), TimeUtils.getCurrentTime("dd/MM/yyyy")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Single place that switches between lock and unlock mode, keeping mIsUnlockRule, both radio
     * buttons and the unlock section in step. A null argument fails on unboxing and is caught,
     * which leaves the state unchanged.
     */
    public void doChangeRuleStatus(Boolean enabledRule) {
        try {
            // change the rule status,
            if (enabledRule) {
                mIsUnlockRule = true;
                mRbtnUnlock.setChecked(true);
                mRbtnLock.setChecked(false);
                mLnUnlockRule.setVisibility(View.VISIBLE); // auto expand when enabled
                mLnUnlockRule.startAnimation(mAnimShow);
                // The scroll is posted so that it runs after the newly visible section has been
                // laid out. Scrolling at once would stop short of the new content.
                mLayoutScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutScrollOf(UnlockFraudActivity.this).fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            } else {
                mIsUnlockRule = false;
                mRbtnUnlock.setChecked(false);
                mRbtnLock.setChecked(true);
                mLnUnlockRule.setVisibility(View.GONE);  // auto collapse rule status menu when disabled
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the user picks a rule in the list. The selection is kept on the instance held in
     * the adapter's list with the same rule id, not on the argument, unless no id matches.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void doRuleSelected(final CardFraudRule rule) {
        this.mCardFraudRuleSelected = rule;
        try {
            final ArrayList<CardFraudRule> dataList = mUnlockFraudAdapter.getDataList();
            // Exactly one item ends up selected when rule ids are unique. If two items share the
            // id, all of them are marked and the last one becomes mCardFraudRuleSelected.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getRuleId().equals(rule.getRuleId())) {
                    mCardFraudRuleSelected = dataList.get(i);
                    dataList.get(i).setSelected(true);
                } else {
                    dataList.get(i).setSelected(false);
                }
            }
            mUnlockFraudAdapter.setDataList(dataList);
            // make sure to notifyChanged on main UI thread
            getLvUnlockFraudRules().post(new Runnable() {
                @Override
                public void run() {
                    adapterOf(UnlockFraudActivity.this).notifyDataSetChanged();
                }
            });
            System.out.println("mCardFraudRuleSelected.getRuleId() = " + mCardFraudRuleSelected.getRuleId());
            // synchronize UI
            // Enabled status
            doChangeRuleStatus(rule.isStatus());
            // Policy
            mCbxAcceptedPolicy.setChecked(rule.isStatus());
            // UpdateDate
            mEdtFromDate.setText(rule.getFromDate());
            mEdtToDate.setText(rule.getToDate());

            // Listeners are installed again on every selection so that they capture the latest
            // rule. Each call replaces the previous listener on the same view. Returning false
            // lets the EditText still handle the touch itself.
            mEdtFromDate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        String fromDate = rule.getFromDate();
                        showFromDatePickerFor(UnlockFraudActivity.this, fromDate);
                    }
                    return false;
                }
            });
            findViewById(R.id.lnUnlockFromDate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fromDate = rule.getFromDate();
                    showFromDatePickerFor(UnlockFraudActivity.this, fromDate);
                }
            });

            mEdtToDate.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // The to-date picker receives the rule's from date, but onShowToDatePicker
                        // ignores that value and reads the from-date field.
                        String fromDate = rule.getFromDate();
                        showToDatePickerFor(UnlockFraudActivity.this, fromDate);
                    }
                    return false;
                }
            });
            findViewById(R.id.lnUnlockToDate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String fromDate = rule.getFromDate();
                    showToDatePickerFor(UnlockFraudActivity.this, fromDate);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_unlock_fraud);
        // parse data card info
        cardInfo = new Gson().fromJson(getIntent().getStringExtra("CARD_SELECTED"), CardInfo.class);
        findID();
        initUI();
        // The controller is created after the adapter exists and is given this activity. It then
        // fetches the detail for the card by its unmasked number.
        mUnlockFraudController = new UnlockFraudController(this);
        mUnlockFraudController.getUnlockCardDetail(cardInfo.CardNo);
    }

    @Override
    public void onNextClick() {
        try {
            String fromDate = mEdtFromDate.getText().toString();
            String toDate = mEdtToDate.getText().toString();

            // 1. Validate fields
            boolean validInput = true;

            // only unlocking needs a period
            if (mIsUnlockRule) {
                // 1.1 both dates are required
                if (fromDate == null || fromDate.length() == 0) {
                    validInput = false;
                    mEdtFromDate.setError(getResources().getString(R.string.fraud_rule_expired_time));
                    return;
                }
                if (toDate == null || toDate.length() == 0) {
                    validInput = false;
                    mEdtToDate.setError(getResources().getString(R.string.fraud_rule_expired_time));
                    return;
                }
                // 1.2 validate fromDate/toDate
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date dateFrom = sdf.parse(fromDate);
                Date dateTo = sdf.parse(toDate);
                // Math.abs hides the order of the dates, so the separate before() check is needed
                // to reject a to-date earlier than the from-date. The conversion truncates, so a
                // full 14-day gap counts as 14 and passes, while 15 fails.
                long diff = Math.abs(dateTo.getTime() - dateFrom.getTime());
                long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                System.out.println("numOfDays = " + diffDays);

                boolean checked = mCbxAcceptedPolicy.isChecked();
                // The policy checkbox is checked first. Only when it is ticked does an over-long
                // or reversed period produce its own warning.
                if (!checked) {
                    validInput = false;
                    new DialogMessage(
                            this,
                            getResources().getString(R.string.Warning),
                            getResources().getString(R.string.fraud_rule_warning_policy),
                            null
                    ).show();
                } else if(diffDays > FRAUD_EXPIRED_OF_DAYS - 1 || dateTo.before(dateFrom)) {
                    validInput = false;
                    new DialogMessage(
                            this,
                            getResources().getString(R.string.Warning),
                            getResources().getString(R.string.fraud_rule_warning_time),
                            null
                    ).show();
                }
            }

            // Locking skips the field checks and goes straight to confirmation once a rule is selected.
            if (validInput && mCardFraudRuleSelected != null)
                new DialogTransactionConfirm(this, getResources().getString(R.string.saving_dialog_txtXacNhanGiaoDich), createTransDataConfirm(), new DialogTransactionConfirm.OnClickListener() {
                    @Override
                    public void onOk() {
                        System.out.println("onOk !!!");
                        // The values sent are the card number, the selected rule id and the two
                        // date strings read when Next was clicked. "REGIST" is used for unlock
                        // mode and "UNREGIST" for lock mode. The two date strings are still sent
                        // in lock mode.
                        controllerOf(UnlockFraudActivity.this).doUnlockCard(
                                cardInfoOf(UnlockFraudActivity.this).CardNo,
                                selectedRuleOf(UnlockFraudActivity.this).getRuleId(),
                                fromDate, toDate,
                                "0",
                                isUnlockRuleOf(UnlockFraudActivity.this)
                                        ? "REGIST"
                                        : "UNREGIST");
                    }
                }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish(Object obj) {
        Intent intent = new Intent(UnlockFraudActivity.this, InvoiceCard.class);
        intent.putExtra("KEY_TRANSTYPE", 3);
        startActivity(intent);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.more_lable);
    }

    public UnlockFraudAdapter getUnlockFraudAdapter() {
        return mUnlockFraudAdapter;
    }
}
