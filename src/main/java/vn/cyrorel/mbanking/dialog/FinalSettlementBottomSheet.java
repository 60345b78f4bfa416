/*
 * Presents a full-height bottom sheet with two ways to settle a loan: partial repayment or
 * repaying all of it. The loan comes in through the constructor. onViewCreated expands the sheet,
 * then binds views, parses the loan dates and attaches listeners, in that order, because the later
 * steps use the views found first. Tapping an option restyles both rows to show the choice, checks
 * connectivity, writes the loan as Gson JSON into the shared bundle and opens the matching
 * repayment activity.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.loanamount.LoanPartialRepayment;
import vn.cyrorel.mbanking.activity.loanamount.LoanRepaymentActivity;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FinalSettlementBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = FinalSettlementBottomSheet.class.getSimpleName();
    /**
     * Supplied by the caller and used by checkNetwork for both the connectivity check and the
     * warning dialog; it is null when the system recreates the sheet.
     */
    public final Context context;
    /**
     * Its core and maturity date strings are read in initData, so it must be non-null by the time
     * the view is created.
     */
    public final LoanAmount loanAmount;
    // View
    public LinearLayout layoutPartialRepayment;
    public LinearLayout layoutAllAttemptsLoans;
    public ConstraintLayout layoutBottomSheet;
    public RelativeLayout layoutBottomSheetLoanProductList;
    public ImageView imgDismissBottomSheet;
    public TextView tvAllAttemptsLoans;
    public TextView tvPartialRepayment;
    /**
     * The core date and the maturity date as epoch milliseconds at local midnight;
     * convertDateToLong sets both together and leaves both null if either string fails to parse.
     */
    private Long currentDateToLong;
    private Long maturityDate;
    /**
     * Created in initView and reused by both option taps, so each tap overwrites the same loan key
     * before starting its activity.
     */
    public Bundle bundle;

    public FinalSettlementBottomSheet(Context context, LoanAmount loanAmount) {
        this.context = context;
        this.loanAmount = loanAmount;
    }

    /** The system rebuilds a restored sheet with no arguments, so it has no context and no loan. */
    public FinalSettlementBottomSheet() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // custom bottom-sheet theme applies.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A restored sheet has lost its context and loan, so it is not shown again.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        // With fit-to-contents off and an expanded offset of 0, the expanded state reaches the top
        // of the parent; opening expanded with the collapsed state skipped makes a downward drag
        // hide the sheet instead of stopping halfway.
        behavior.setFitToContents(false);
        behavior.setExpandedOffset(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_final_settlement, container, false);
    }

    private void initView(View view) {
        layoutPartialRepayment = view.findViewById(R.id.layoutPartialRepayment);
        layoutBottomSheet = view.findViewById(R.id.layoutBottomSheet);
        layoutBottomSheetLoanProductList = view.findViewById(R.id.layoutBottomSheetLoanProductList);
        imgDismissBottomSheet = view.findViewById(R.id.imgDismissBottomSheet);
        tvAllAttemptsLoans = view.findViewById(R.id.tvAllAttemptsLoans);
        tvPartialRepayment = view.findViewById(R.id.tvPartialRepayment);
        layoutAllAttemptsLoans = view.findViewById(R.id.layoutAllAttemptsLoans);

        bundle = new Bundle();
    }

    private void initData() {
//        convert date ve long
        convertDateToLong(loanAmount.getCoreDate(), loanAmount.getMaturityDate());
        // Partial repayment starts with the unselected background and disabled, so the listener
        // added in initEvent does not fire while the row stays disabled.
        layoutPartialRepayment.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan);
        layoutPartialRepayment.setEnabled(false);
    }

    private void checkDisableButtonPartialRepayment() {
        // Both values come from the same day-level format, so equal longs mean the core date falls
        // on the maturity day; equals needs a successful conversion first, otherwise
        // currentDateToLong is null.
        if (currentDateToLong.equals(maturityDate)) {
            layoutPartialRepayment.setEnabled(false);
        }
    }

    private void convertDateToLong(String coreDate, String maturityDate) {
        try {
//            chuyen date sang dang long
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // The pattern uses the default time zone and has no time of day, so each result is
            // midnight of that day in local time.
            Date date1 = formatter.parse(coreDate);
            Date date2 = formatter.parse(maturityDate);

            // Both strings are parsed before either field is assigned, so a bad maturity date
            // leaves both fields unchanged rather than half-updated.
            currentDateToLong = date1.getTime();
            this.maturityDate = date2.getTime();
        } catch (ParseException e) {
            // A parse failure is only logged, and the fields keep their earlier values (null on
            // the first call).
            e.printStackTrace();
        }
    }

    private void initEvent() {
        layoutPartialRepayment.setOnClickListener(this);
        layoutAllAttemptsLoans.setOnClickListener(this);
        imgDismissBottomSheet.setOnClickListener(this);
        layoutBottomSheetLoanProductList.setOnClickListener(this);
        // layoutBottomSheet matches no case in onClick, so taps on the sheet body are absorbed
        // without any action.
        layoutBottomSheet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutPartialRepayment:
//                kiem tra mang internet
                checkNetwork();
                // Restyles both rows so partial repayment shows as chosen, then passes the whole
                // loan to LoanPartialRepayment as a JSON string in the shared bundle.
                selectItemPartialRepayment();
                bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
                ActivityUtils.nextActivity(this, LoanPartialRepayment.class, bundle);
                break;
            case R.id.layoutAllAttemptsLoans:
//                kiem tra mang internet
                checkNetwork();
                selectItemOverdraftOnline();
                bundle.putString("KEY_PUSH_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
                ActivityUtils.nextActivity(this, LoanRepaymentActivity.class, bundle);
                break;
            case R.id.imgDismissBottomSheet:
            case R.id.layoutBottomSheetLoanProductList:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the constructor's context rather than the fragment's; when offline it shows a warning
     * dialog with the no-connection message.
     */
    public void checkNetwork() {
        if (!UiUtils.isNetworkAvailable(context)) {
            new DialogMessage(context,
                    context.getResources().getString(R.string.dialogTitle_warning),
                    context.getString(R.string.alert_NoConnect),
                    null).show();
        }
    }

    /**
     * Marks the pay-all row as chosen with white text on the selected background, and resets the
     * partial row to dark gray text on the plain background.
     */
    private void selectItemOverdraftOnline() {
        tvPartialRepayment.setTextColor(getResources().getColor(R.color.shb_dark_gray_02));
        tvAllAttemptsLoans.setTextColor(getResources().getColor(R.color.shb_white));

        layoutPartialRepayment.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan);
        layoutAllAttemptsLoans.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan_select);
    }

    /**
     * The mirror of selectItemOverdraftOnline, so exactly one row looks chosen after either tap.
     */
    private void selectItemPartialRepayment() {
        tvPartialRepayment.setTextColor(getResources().getColor(R.color.shb_white));
        layoutPartialRepayment.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan_select);

        tvAllAttemptsLoans.setTextColor(getResources().getColor(R.color.shb_dark_gray_02));
        layoutAllAttemptsLoans.setBackgroundResource(R.drawable.bg_item_bottom_sheet_apppy_for_a_loan);
    }
}
