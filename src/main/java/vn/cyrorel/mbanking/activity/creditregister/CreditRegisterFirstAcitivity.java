/*
 * First step of a credit card registration flow, where the user sets a debit limit within an
 * offered range, typed in millions and clamped when the edit ends. onCreate reads the shared
 * CreditRegisterFormData from the intent, binds the views, wires the listeners and then fills the
 * fields, in that order. When the saved progress is already past this step, the second screen
 * opens at once. The editLocked flag keeps focus events from acting while an entry is being
 * committed. A result from the second step replaces formData and refills the screen, and back
 * hands formData to the caller with RESULT_OK.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class CreditRegisterFirstAcitivity extends BaseSupportActivity {

    public LinearLayout midContentLayout, inputContainerLayout;
    public LinearLayout descLayout1, descLayout2, descLine2Layout;
    public ClearFocusEditText debitLimitInput, debitLimitHintInput;
    public TextView totalMoneyText, debitLimitRequireText;
    public Button confirmButton;
    public View viewPoint1, viewPoint;
    public AppCompatCheckBox confirmCheckBox;

    /**
     * Passed between the steps as a serializable extra under "CREDIT_REGISTER_FORM_DATA_KEY".
     * Replaced whenever the second step returns a result.
     */
    public CreditRegisterFormData formData;
    /**
     * Held in full currency units, not millions. For example, 50,000,000 is shown in the field as
     * "50".
     */
    public Double debitLimit;
    /**
     * Step number this screen passes to saveCustomerStep. A KEY_PROMO_STEP above it makes the
     * screen open the next step at once.
     */
    public final int promoStepThreshold = 2;

    // The debit limit is typed in millions
    public final double moneyUnit = 1E06;
    /**
     * Set by onFinishEdit and cleared 500 ms later by unlockEditAfterDelay. While it is true,
     * handleFocusChange does nothing, so the commit's own setText and focus changes cannot clear
     * or re-commit the field.
     */
    public Boolean editLocked = false;

    /**
     * Used when the minimum and maximum offers are equal. It hides the middle content and the
     * range hint, disables the input and greys its border, and picks which description blocks stay
     * visible based on isPreApprove.
     */
    private void disableFields() {
        midContentLayout.setVisibility(View.GONE);
        debitLimitInput.setEnabled(false);
        debitLimitRequireText.setVisibility(View.GONE);
        inputContainerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_stroke_rounded_gray_color));

        if(formData.isPreApprove){
            descLayout2.setVisibility(View.GONE);
        } else {
            descLayout2.setVisibility(View.VISIBLE);
            descLine2Layout.setVisibility(View.GONE);
            descLayout1.setVisibility(View.VISIBLE);
            viewPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Defaults debitLimit to the highest offer (index 0) when none is saved. The int cast
     * truncates, so 25,500,000 is shown as "25".
     */
    private void initData() {
        debitLimit = formData.getDebitLimit();

        if (debitLimit == null) {
            debitLimit = formData.getListOfferAmount().get(0);
        }
        debitLimitInput.setText(String.valueOf((int) (debitLimit / moneyUnit)));

        totalMoneyText.setText(
                Html.fromHtml("<b>" + CreditRegisterUtils.formatMoney(getApplicationContext(), formData.getListOfferAmount().get(0)) + "</b>")
        );

        // The requirement string gets the minimum and then the maximum, both in millions, as its
        // two format arguments.
        String minText = String.valueOf((int) (formData.getListOfferAmount().get(2) / moneyUnit));
        String maxText = String.valueOf((int) (formData.getListOfferAmount().get(0) / moneyUnit));
        debitLimitRequireText.setText(
                Html.fromHtml("<i>" + String.format(getResources().getString(R.string.credit_debit_limit_require), minText, maxText) + "</i>")
        );

        // A single offered amount leaves nothing to choose
        boolean isEqual = Objects.equals(formData.getListOfferAmount().get(2), formData.getListOfferAmount().get(0));
        // Set again on every initData call, replacing the previous listener. The confirm button is
        // enabled only while the box is checked.
        confirmCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> enableConfirmFromCheck(compoundButton, isChecked));
        if (isEqual) disableFields();
    }

    /**
     * Must run before initView, which reads formData for the title. With a promoStep of 3 or more,
     * the second screen starts with that step, and this activity stays underneath to receive its
     * result on request code 0.
     */
    private void initDataOfIntent() {
        Intent intent = getIntent();
        this.formData = (CreditRegisterFormData) intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
        int promoStep = intent.getIntExtra("KEY_PROMO_STEP", 0);
        // Skip ahead when the saved progress is already past this step
        if (promoStep > promoStepThreshold) {
            Intent intent1 = new Intent(this, CreditRegisterSecondActivity.class);
            intent1.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
            intent1.putExtra("KEY_PROMO_STEP", promoStep);
            startActivityForResult(intent1, 0);
        }
    }

    private void initEvent() {
        confirmButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // Rewrites the hint below the field from the typed digits, with commas removed, followed
        // by ",000,000 VND". An empty field leaves only that suffix.
        debitLimitInput.addTextChangedListener(new MoneyTextWatcherCard(debitLimitInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                String debitLimitByTextInput = !debitLimitInput.getText().toString().isEmpty() ?
                        BusinessUtils.formatBalance(Double.parseDouble(debitLimitInput.getText().toString().replaceAll(",", ""))) : "";

                debitLimitHintInput.setText(debitLimitByTextInput + ",000,000 VND");
                super.afterTextChanged(editable);
            }
        });

        // Returns false, so the keyboard's own handling of the action still runs.
        debitLimitInput.setOnEditorActionListener((textView, actionId, keyEvent) -> handleEditorAction(textView, actionId, keyEvent));
        debitLimitInput.setOnFocusChangeListener((view, hasFocus) -> handleFocusChange(view, hasFocus));
    }

    private void initView() {
        descLine2Layout = findViewById(R.id.layoutDescLine2);
        midContentLayout = findViewById(R.id.layoutMidContent);
        inputContainerLayout = findViewById(R.id.layoutInputContainer);
        descLayout2 = findViewById(R.id.layoutDesc2);
        confirmButton = findViewById(R.id.confirmRegisterBtn);
        viewPoint1 = findViewById(R.id.layoutViewPoint1);
        viewPoint = findViewById(R.id.layoutViewPoint);
        descLayout1 = findViewById(R.id.layoutDesc1);

        totalMoneyText = findViewById(R.id.txtTotalMoney);
        debitLimitInput = findViewById(R.id.edtDebitLimit);
        debitLimitHintInput = findViewById(R.id.edtDebitLimitHint);
        debitLimitRequireText = findViewById(R.id.txtDebitLimitRequire);

        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), formData.getCardName()));
        confirmCheckBox = findViewById(R.id.checkBoxConfirm);

        if(formData.isPreApprove){
            descLayout1.setVisibility(View.GONE);
            viewPoint1.setVisibility(View.GONE);
        }
    }

    /**
     * Gaining focus empties the field for a fresh entry, blocks confirm clicks and shows the
     * keyboard. Losing focus commits the entry through onFinishEdit.
     */
    private void handleFocusChange(View view, boolean hasFocus) {
        if(!editLocked) {
            if (hasFocus) {
                confirmButton.setClickable(false);
                debitLimitInput.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } else {
                onFinishEdit();
            }
        }
    }

    /**
     * Clearing focus on Done fires the focus listener, which commits the value.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            debitLimitInput.clearFocus();
        }
        return false;
    }

    /**
     * Static forwarder that lets code outside the class reach the private editor-action handler.
     */
    public static boolean dispatchEditorAction(CreditRegisterFirstAcitivity activity, TextView textView, int actionId, KeyEvent keyEvent) {
        return activity.handleEditorAction(textView, actionId, keyEvent);
    }

    private void enableConfirmFromCheck(CompoundButton compoundButton, boolean isChecked) {
        confirmButton.setEnabled(isChecked);
    }

    /**
     * Writes debitLimit into formData before building the intent, so the second step receives the
     * committed limit. It then saves progress with this screen's step number, 2.
     */
    private void onClickConfirm() {
        formData.setDebitLimit(debitLimit);
        Intent intent = new Intent(this, CreditRegisterSecondActivity.class);
        intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
        startActivityForResult(intent, 0);
        new CreditRegisterApiServices(this).saveCustomerStep(formData, promoStepThreshold);
    }

    private void unlockEditAfterDelay() {
        confirmButton.setClickable(true);
        editLocked = false;
    }

    /**
     * Locks editing first, so the setText below cannot trigger another commit. Worked example with
     * an offered range of 10,000,000 to 50,000,000: "70" becomes 70,000,000, which is above the
     * maximum, so 50,000,000 is kept and "50" is shown. "5" is raised to 10,000,000, and an empty
     * field falls back to the maximum.
     */
    private void onFinishEdit() {
        editLocked = true;
        String amountText = debitLimitInput.getText().toString().trim().replaceAll(",", "");
        // Clamp the entered amount to the offered range, index 2 is the minimum and index 0 the maximum
        if (amountText.length() == 0) {
            debitLimit = formData.getListOfferAmount().get(0);
        } else {
            Double userInput = Double.parseDouble(amountText) * moneyUnit;
            if (userInput > formData.getListOfferAmount().get(0)) debitLimit = formData.getListOfferAmount().get(0);
            else if (userInput < formData.getListOfferAmount().get(2)) debitLimit = formData.getListOfferAmount().get(2);
            else debitLimit = userInput;
        }
        debitLimitInput.setText(String.valueOf((int) (debitLimit / moneyUnit)));
        // After 500 ms, unlockEditAfterDelay makes confirm clickable again and clears the lock. A
        // Handler built with no arguments posts to the current thread's looper.
        new Handler().postDelayed(this::unlockEditAfterDelay, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                this.formData = (CreditRegisterFormData) data.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
                initData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
        setResult(RESULT_OK, intent);
        this.debitLimitInput.clearFocus();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.confirmRegisterBtn) {
            if (id == R.id.imgActionBarBack) {
                onBackPressed();
            }
        } else {
            onClickConfirm();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_register_ver2_first);
        initDataOfIntent();
        initView();
        initEvent();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.release_credit_card);
    }

    /**
     * Action-bar hooks that do nothing on this screen, which always reports the LEFT mode.
     */
    @Override public void setMode(ActionBarMode mode) { }
    @Override public ActionBarMode getMode() { return ActionBarMode.LEFT; }
    @Override public void onNextClick() { }
    @Override public void onBackClick() { }

    public static void dispatchCheckedChange(CreditRegisterFirstAcitivity activity, CompoundButton compoundButton, boolean isChecked) {
        activity.enableConfirmFromCheck(compoundButton, isChecked);
    }

    public static void dispatchFocusChange(CreditRegisterFirstAcitivity activity, View view, boolean hasFocus) {
        activity.handleFocusChange(view, hasFocus);
    }

    public static void dispatchFinishEditDelayed(CreditRegisterFirstAcitivity activity) {
        activity.unlockEditAfterDelay();
    }
}
