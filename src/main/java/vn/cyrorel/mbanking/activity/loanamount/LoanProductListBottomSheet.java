/*
 * Shows a full-height bottom sheet of loan products and routes each tap to the next screen or
 * dialog. Tapping the savings-book mortgage item first checks connectivity and highlights the
 * item. It then uses a counter kept in default SharedPreferences to show an informational dialog
 * on the first three taps; from the fourth tap on, it calls the check-condition API and, on
 * success, the passbook-list API. An empty passbook list opens a notice dialog; otherwise the
 * mortgage registration screen opens. Network failures from either call go through checkNetwork,
 * which picks an error dialog whose OK button closes the sheet.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.dialog.AgeCheckDialog;
import vn.cyrorel.mbanking.dialog.CheckConditionDialog;
import vn.cyrorel.mbanking.dialog.CircularDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseCheckCondition;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseListSaving;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class LoanProductListBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "LoanProductListBottomSheet";
    /**
     * Null when the no-argument constructor is used; onCreate then dismisses the restored sheet
     * before any code here reads it.
     */
    public final Context context;
    public ImageView dismissImage;
    public ConstraintLayout bottomSheetLayout, savingsBookMortgageLayout;
    public RelativeLayout loanProductListLayout;
    public TextView savingsBookMortgageLoanText;
    public CardView cardOverdraftOnline;
    public Button overdraftButton;
    /**
     * Read only once, in initView, so setEnableOdButton must be called before the sheet's view is
     * created to have any effect.
     */
    public Boolean overdraftEnabled = false;
    /**
     * Carries the flag that tells the mortgage registration screen it was opened from this list.
     */
    public Bundle extras;
    private AgeCheckDialog ageCheckDialog;
    private LoanAmountApiService loanAmountApiService;
    private CircularDialog circularDialog;
    private CheckConditionDialog checkConditionDialog;

    public LoanProductListBottomSheet(Context context) {
        this.context = context;
    }

    /** The system rebuilds a restored sheet with no arguments, so it has no context. */
    public LoanProductListBottomSheet() {
        this(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_loan_product_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A restored sheet has lost its context and overdraft flag, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BottomSheetDialog) getDialog()).getBehavior().setFitToContents(false);
        ((BottomSheetDialog) getDialog()).getBehavior().setExpandedOffset(0);
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ((BottomSheetDialog) getDialog()).getBehavior().setSkipCollapsed(true);
        initView(view);
        initEvent();
    }

    private void initEvent() {

        // The card and the outer sheet layout have no case in onClick, so taps on them are caught
        // here and do nothing.
        savingsBookMortgageLayout.setOnClickListener(this);
        overdraftButton.setOnClickListener(this);
        cardOverdraftOnline.setOnClickListener(this);
        dismissImage.setOnClickListener(this);
        loanProductListLayout.setOnClickListener(this);
        bottomSheetLayout.setOnClickListener(this);

    }

    public void setEnableOdButton(boolean enableOdButton) {
        this.overdraftEnabled = enableOdButton;
    }

    private void initView(View view) {
        // Created here rather than in the constructor so it uses whatever context the sheet was
        // built with.
        loanAmountApiService = new LoanAmountApiService(context);
        bottomSheetLayout = view.findViewById(R.id.layoutBottomSheet);
        loanProductListLayout = view.findViewById(R.id.layoutBottomSheetLoanProductList);
        dismissImage = view.findViewById(R.id.imgDismissBottomSheet);
        savingsBookMortgageLoanText = view.findViewById(R.id.tvSavingsBookMortgageLoan);
        savingsBookMortgageLayout = view.findViewById(R.id.layoutSavingsBookMortgageLoan);
        cardOverdraftOnline = view.findViewById(R.id.layoutOverdraftOnline);
        overdraftButton = view.findViewById(R.id.btnOd);
        extras = new Bundle();

        // A disabled button drops its taps, so the btnOd case in onClick only runs when the flag
        // is true. The text color also reflects the state: gray 02 when enabled and gray 04 when
        // disabled.
        overdraftButton.setEnabled(overdraftEnabled);
        overdraftButton.setTextColor(getContext().getResources().getColor(
                overdraftEnabled ? R.color.shb_dark_gray_02 : R.color.shb_dark_gray_04));

        TextView overdraftOnlineText = view.findViewById(R.id.tvOverdraftOnline);

        extras = new Bundle();

        cardOverdraftOnline.setEnabled(overdraftEnabled);
    }

    @Override
    public void onClick(View v) {
        // The dismiss icon and the list's backing layout both close the sheet. The mortgage item
        // only moves on when a network is present; otherwise a no-connection warning is shown and
        // the sheet stays open.
        switch (v.getId()) {
            case R.id.imgDismissBottomSheet:
            case R.id.layoutBottomSheetLoanProductList:
                dismiss();
                break;
            case R.id.layoutSavingsBookMortgageLoan:
                if (!UiUtils.isNetworkAvailable(context)) {
                    new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), context.getString(R.string.alert_NoConnect), null).show();
                } else {
                    selectItemSavingsBookMortgageLoan();
                    checkShowDialog();
                }
                break;
            case R.id.btnOd:
                selectItemOverdraftOnline();
                break;
        }
    }

    private void selectItemOverdraftOnline() {
        Intent openOverDraft = new Intent(getActivity(), OverDraftDetailActivity.class);
        startActivity(openOverDraft);
        // Dismissed after the activity starts, so the sheet is not left behind it on the back
        // stack.
        dismiss();
    }

    @SuppressLint("ResourceAsColor")
    private void selectItemSavingsBookMortgageLoan() {
        savingsBookMortgageLayout.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan_select);
        savingsBookMortgageLoanText.setTextColor(getResources().getColor(R.color.shb_white));

    }

    public void checkShowDialog() {
        // The counter is never reset here and stops rising once it reaches 3. Trace from an empty
        // store: taps one to three store 1, 2 and 3 and each show the circular dialog. Tap four
        // reads 3 and runs the condition check, as does every later tap.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int countShow = sharedPreferences.getInt("KEY_COUNT_SHOW_POPUP_16", 0);
        if (countShow == 3) {
            checkCheckCondition();
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("KEY_COUNT_SHOW_POPUP_16", ++countShow);
            editor.apply();
            openCheckCircularDialog();
        }
    }

    public void openCheckPassBook() {
        String mess = getString(R.string.you_do_not_have_a_passbook);
        ageCheckDialog = new AgeCheckDialog(context, mess);
        ageCheckDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(ageCheckDialog.getWindow().getAttributes());
        // The width is set after show(), to 90 percent of the screen width. For example, 1080 px
        // gives 972 px; the cast truncates any fraction.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        ageCheckDialog.getWindow().setAttributes(lp);
    }

    /**
     * Same 90-percent width rule as openCheckPassBook, applied to the informational dialog shown
     * on the first three mortgage taps.
     */
    public void openCheckCircularDialog() {
        circularDialog = new CircularDialog(context, null);
        circularDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(circularDialog.getWindow().getAttributes());
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        circularDialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the server's English and Vietnamese reasons why the customer fails the loan condition.
     */
    public void openCheckConditionDialog(String respDescEn, String respDescVn) {
        checkConditionDialog = new CheckConditionDialog(context, respDescEn, respDescVn, null);
        checkConditionDialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(checkConditionDialog.getWindow().getAttributes());
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        checkConditionDialog.getWindow().setAttributes(lp);
    }

    /**
     * Runs only after the condition check succeeds. It asks for the customer's passbooks and
     * branches on how many come back.
     */
    private void gotoNext() {
        LoanAmountApiService.GetPassbookListDropListener getPassbookListDropListener = new LoanAmountApiService.GetPassbookListDropListener() {
            @Override
            public void onFinish(ResponseListSaving responseListSaving) {
                // A reply that comes after the sheet is closed has no sheet to go on from.
                if (!isAdded()) return;
                // A zero-size list means there is no passbook to pledge, so the notice dialog
                // opens and the sheet stays open. Any non-empty list moves on to registration.
                if (responseListSaving.data.size() == 0) {
                    openCheckPassBook();
                } else {
                    extras.putString("KEY_CHECK_CLOSE_MORTGAGE_LOAN", "KEY_LIST_LOAN_AMOUNT");
                    ActivityUtils.nextActivity(LoanProductListBottomSheet.this, MortgageLoanRegistrationOneActivity.class, extras);
                    dismiss();
                }
            }

            @Override
            public void onShowDialogError(ResponseListSaving responseListSaving) {
                new DialogErrorLoanAmount(context, responseListSaving.statusDetail.respDescEn, responseListSaving.statusDetail.respDescVn, null).show();
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (!isAdded()) return;
                checkNetwork(volleyError);
            }
        };
        // The string argument is passed unchanged to the service, in the same form as in the
        // condition-check call.
        loanAmountApiService.callApiPassbookListDrop(context, "8.5", getPassbookListDropListener);
    }

    /**
     * Picks one of three error dialogs, each of which dismisses this sheet when confirmed. No
     * connectivity gives a plain warning with no listener. An HTTP status whose decimal digits
     * contain a 5, such as 503, gives the "500" dialog. Any other status, such as 404, gives the
     * generic dialog. No HTTP response at all gives the "TIMEOUT" dialog.
     */
    public void checkNetwork(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(context)) {
            new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), context.getString(R.string.alert_NoConnect), null).show();
        } else if (error.networkResponse != null) {
            if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "500");
                dialogErrorLoanAmount.setListener(LoanProductListBottomSheet.this::dismissSheetForNetworkError);
                dialogErrorLoanAmount.show();
            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext());
                dialogErrorLoanAmount.setListener(LoanProductListBottomSheet.this::dismissSheetForDialogError);
                dialogErrorLoanAmount.show();
            }
        } else {
            DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(getContext(), "TIMEOUT");
            dialogErrorLoanAmount.setListener(LoanProductListBottomSheet.this::dismissSheetForTimeout);
            dialogErrorLoanAmount.show();
        }
    }

    /**
     * The first network step of the mortgage flow. Success leads on to gotoNext, a failed business
     * condition shows the reasons dialog, and transport errors go to checkNetwork.
     */
    private void checkCheckCondition() {
        LoanAmountApiService.GetCheckConditionListener getCheckConditionListener = new LoanAmountApiService.GetCheckConditionListener() {
            @Override
            public void onFinish(ResponseCheckCondition responseCheckCondition) {
                // A reply that comes after the sheet is closed has no sheet to go on from.
                if (!isAdded()) return;
                gotoNext();
            }

            @Override
            public void onShowDialogError(ResponseCheckCondition responseCheckCondition) {
                new DialogErrorLoanAmount(context, responseCheckCondition.statusDetail.respDescEn, responseCheckCondition.statusDetail.respDescVn, null).show();
            }

            @Override
            public void onShowDialogErrorCondition(ResponseCheckCondition responseCheckCondition) {
                // Same guard as onFinish: the dialog needs a sheet that is still attached to get
                // its resources.
                if (!isAdded()) return;
                String respDescEn = responseCheckCondition.statusDetail.respDescEn;
                String respDescVn = responseCheckCondition.statusDetail.respDescVn;

                openCheckConditionDialog(respDescEn, respDescVn);
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (!isAdded()) return;
                checkNetwork(volleyError);
            }
        };

        // An empty string is sent as the third argument; the service decides what it means.
        loanAmountApiService.callApiCheckCondition(context, "8.5", "", getCheckConditionListener);
    }

    /**
     * The three dismiss methods are kept separate so each error dialog has its own listener
     * target, though each one simply closes the sheet.
     */
    private void dismissSheetForNetworkError() {
        dismiss();
    }

    private void dismissSheetForTimeout() {
        dismiss();
    }

    private void dismissSheetForDialogError() {
        dismiss();
    }

    /**
     * Static entry points that let outside code trigger the same close as confirming the matching
     * error dialog. The sheet passed in must be non-null.
     */
    public static void onFirstDialogOk(LoanProductListBottomSheet sheet) {
        sheet.dismissSheetForNetworkError();
    }

    public static void onSecondDialogOk(LoanProductListBottomSheet sheet) {
        sheet.dismissSheetForDialogError();
    }

    public static void onThirdDialogOk(LoanProductListBottomSheet sheet) {
        sheet.dismissSheetForTimeout();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
