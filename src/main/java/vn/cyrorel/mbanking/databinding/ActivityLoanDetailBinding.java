/*
 * Wraps one inflated loan-detail layout and gives callers direct, typed references to its views,
 * so they need no repeated findViewById calls. A caller either passes a LayoutInflater to inflate,
 * which builds the view tree and then delegates to bind, or passes an existing root view straight
 * to bind. bind looks up each required id in a fixed order and builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first absent id. The instance holds nothing
 * beyond these final references, so each binding belongs to exactly one view tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding for the activity_loan_detail.xml layout file.
 */
public final class ActivityLoanDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and returned by getRoot, which narrows the ViewBinding
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView constraintLayout;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final LinearLayout layout52;

    @NonNull
    public final LinearLayout layoutInterestDebt;

    @NonNull
    public final LinearLayout layoutMoneyLoanDetail;

    @NonNull
    public final ConstraintLayout layoutPayLowercaseLetters;

    @NonNull
    public final LinearLayout layoutSeeMore;

    @NonNull
    public final LinearLayout lineLoanInformation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView64;

    @NonNull
    public final TextView textView65;

    @NonNull
    public final TextView tvAccountNoLoanDetail;

    @NonNull
    public final TextView tvBookValue;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvCompact;

    @NonNull
    public final TextView tvDisbursedAmount;

    @NonNull
    public final TextView tvDisbursementDate;

    @NonNull
    public final TextView tvInterestDebt;

    @NonNull
    public final TextView tvLoanInterestRate;

    @NonNull
    public final TextView tvMoneyLoanDetail;

    @NonNull
    public final TextView tvMortgageValue;

    @NonNull
    public final TextView tvOriginalDebtLoanDetail;

    @NonNull
    public final TextView tvOverdraftOnline;

    @NonNull
    public final TextView tvPropertyCode;

    @NonNull
    public final TextView tvSaving;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final TextView tvSettlementDate;

    @NonNull
    public final TextView tvSettlementDateSecured;

    @NonNull
    public final TextView tvTitleLoanAmountDetail;

    /**
     * Declared as plain View, so the lookup accepts a view of any class under this id, and callers
     * get only View methods unless they cast.
     */
    @NonNull
    public final View view14;

    @NonNull
    public final View view19;

    @NonNull
    public final View view20;

    /**
     * Private, so instances come only from bind, directly or through inflate, which guarantees the
     * null checks ran. Arguments match fields by position. Adding a view means changing the field
     * list, this parameter list, bind's lookups and the final constructor call together. Positions
     * in that call must stay aligned, because many parameters share the TextView type and a swap
     * would still compile.
     */
    private ActivityLoanDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView constraintLayout, @NonNull ImageView imageView20,
            @NonNull LinearLayout layout52, @NonNull LinearLayout layoutInterestDebt,
            @NonNull LinearLayout layoutMoneyLoanDetail,
            @NonNull ConstraintLayout layoutPayLowercaseLetters,
            @NonNull LinearLayout layoutSeeMore, @NonNull LinearLayout lineLoanInformation,
            @NonNull ProgressBar progressBar, @NonNull TextView textView52,
            @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView textView61,
            @NonNull TextView textView64, @NonNull TextView textView65,
            @NonNull TextView tvAccountNoLoanDetail, @NonNull TextView tvBookValue,
            @NonNull TextView tvBranch, @NonNull TextView tvCompact,
            @NonNull TextView tvDisbursedAmount, @NonNull TextView tvDisbursementDate,
            @NonNull TextView tvInterestDebt, @NonNull TextView tvLoanInterestRate,
            @NonNull TextView tvMoneyLoanDetail, @NonNull TextView tvMortgageValue,
            @NonNull TextView tvOriginalDebtLoanDetail, @NonNull TextView tvOverdraftOnline,
            @NonNull TextView tvPropertyCode, @NonNull TextView tvSaving,
            @NonNull TextView tvSeeMore, @NonNull TextView tvSettlementDate,
            @NonNull TextView tvSettlementDateSecured, @NonNull TextView tvTitleLoanAmountDetail,
            @NonNull View view14, @NonNull View view19, @NonNull View view20) {
        // Plain reference copies; no view is inspected or changed here.
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.imageView20 = imageView20;
        this.layout52 = layout52;
        this.layoutInterestDebt = layoutInterestDebt;
        this.layoutMoneyLoanDetail = layoutMoneyLoanDetail;
        this.layoutPayLowercaseLetters = layoutPayLowercaseLetters;
        this.layoutSeeMore = layoutSeeMore;
        this.lineLoanInformation = lineLoanInformation;
        this.progressBar = progressBar;
        this.textView52 = textView52;
        this.textView57 = textView57;
        this.textView58 = textView58;
        this.textView61 = textView61;
        this.textView64 = textView64;
        this.textView65 = textView65;
        this.tvAccountNoLoanDetail = tvAccountNoLoanDetail;
        this.tvBookValue = tvBookValue;
        this.tvBranch = tvBranch;
        this.tvCompact = tvCompact;
        this.tvDisbursedAmount = tvDisbursedAmount;
        this.tvDisbursementDate = tvDisbursementDate;
        this.tvInterestDebt = tvInterestDebt;
        this.tvLoanInterestRate = tvLoanInterestRate;
        this.tvMoneyLoanDetail = tvMoneyLoanDetail;
        this.tvMortgageValue = tvMortgageValue;
        this.tvOriginalDebtLoanDetail = tvOriginalDebtLoanDetail;
        this.tvOverdraftOnline = tvOverdraftOnline;
        this.tvPropertyCode = tvPropertyCode;
        this.tvSaving = tvSaving;
        this.tvSeeMore = tvSeeMore;
        this.tvSettlementDate = tvSettlementDate;
        this.tvSettlementDateSecured = tvSettlementDateSecured;
        this.tvTitleLoanAmountDetail = tvTitleLoanAmountDetail;
        this.view14 = view14;
        this.view19 = view19;
        this.view20 = view20;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, cast to ConstraintLayout once when the binding
        // was built.
        return rootView;
    }

    /**
     * Convenience form with no parent. With a null parent the inflater ignores the root element's
     * layout attributes, and nothing is attached, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_loan_detail and binds it in one step. attachToParent true
     * requires a non-null parent, because parent.addView is called on it directly.
     */
    @NonNull
    public static ActivityLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. A given parent still supplies
        // LayoutParams for the root. With false, the inflater returns the layout's own root rather
        // than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_loan_detail, parent, false);
        if (attachToParent) {
            // Adding after inflation appends the root as parent's last child, keeping the
            // LayoutParams already set during inflation.
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to parent whenever attachToParent
        // was true.
        return bind(root);
    }

    /**
     * Accepts a root already inflated from this layout by other means. rootView must be a
     * ConstraintLayout, or the cast in the final return throws ClassCastException, and it does so
     * only after every lookup has succeeded.
     */
    @NonNull
    public static ActivityLoanDetailBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when the block is left early it still holds the id
        // that failed, and the error message reports that id.
        int id;
        // Labeled block used as a single exit. Any break skips the return and falls through to the
        // throw, so success returns from inside and failure needs no flag or nested ifs.
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. Its generic result is cast to the
            // variable's declared type, so a view with this id but of another class throws
            // ClassCastException instead of producing null.
            CardView constraintLayout = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in field order and stop at the first null, so at most one missing id is
            // reported. Example: if imageView20 and textView52 are both absent, id equals
            // R.id.imageView20 at the break, and textView52 is never looked up.
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView20;
            ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
            if (imageView20 == null) {
                break missingId;
            }

            id = R.id.layout52;
            LinearLayout layout52 = ViewBindings.findChildViewById(rootView, id);
            if (layout52 == null) {
                break missingId;
            }

            id = R.id.layoutInterestDebt;
            LinearLayout layoutInterestDebt = ViewBindings.findChildViewById(rootView, id);
            if (layoutInterestDebt == null) {
                break missingId;
            }

            id = R.id.layoutMoneyLoanDetail;
            LinearLayout layoutMoneyLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutMoneyLoanDetail == null) {
                break missingId;
            }

            id = R.id.layoutPayLowercaseLetters;
            ConstraintLayout layoutPayLowercaseLetters = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayLowercaseLetters == null) {
                break missingId;
            }

            id = R.id.layoutSeeMore;
            LinearLayout layoutSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeeMore == null) {
                break missingId;
            }

            id = R.id.lineLoanInformation;
            LinearLayout lineLoanInformation = ViewBindings.findChildViewById(rootView, id);
            if (lineLoanInformation == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A ProgressBar is matched by class like the others, so a plain View under this id
            // would fail the cast rather than the null check.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.textView58;
            TextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            id = R.id.textView64;
            TextView textView64 = ViewBindings.findChildViewById(rootView, id);
            if (textView64 == null) {
                break missingId;
            }

            id = R.id.textView65;
            TextView textView65 = ViewBindings.findChildViewById(rootView, id);
            if (textView65 == null) {
                break missingId;
            }

            id = R.id.tvAccountNoLoanDetail;
            TextView tvAccountNoLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNoLoanDetail == null) {
                break missingId;
            }

            id = R.id.tvBookValue;
            TextView tvBookValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBookValue == null) {
                break missingId;
            }

            id = R.id.tvBranch;
            TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvBranch == null) {
                break missingId;
            }

            id = R.id.tvCompact;
            TextView tvCompact = ViewBindings.findChildViewById(rootView, id);
            if (tvCompact == null) {
                break missingId;
            }

            id = R.id.tvDisbursedAmount;
            TextView tvDisbursedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDisbursedAmount == null) {
                break missingId;
            }

            id = R.id.tvDisbursementDate;
            TextView tvDisbursementDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDisbursementDate == null) {
                break missingId;
            }

            id = R.id.tvInterestDebt;
            TextView tvInterestDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestDebt == null) {
                break missingId;
            }

            id = R.id.tvLoanInterestRate;
            TextView tvLoanInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (tvLoanInterestRate == null) {
                break missingId;
            }

            id = R.id.tvMoneyLoanDetail;
            TextView tvMoneyLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyLoanDetail == null) {
                break missingId;
            }

            id = R.id.tvMortgageValue;
            TextView tvMortgageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMortgageValue == null) {
                break missingId;
            }

            id = R.id.tvOriginalDebtLoanDetail;
            TextView tvOriginalDebtLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalDebtLoanDetail == null) {
                break missingId;
            }

            id = R.id.tvOverdraftOnline;
            TextView tvOverdraftOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdraftOnline == null) {
                break missingId;
            }

            id = R.id.tvPropertyCode;
            TextView tvPropertyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPropertyCode == null) {
                break missingId;
            }

            id = R.id.tvSaving;
            TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvSaving == null) {
                break missingId;
            }

            id = R.id.tvSeeMore;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tvSettlementDate;
            TextView tvSettlementDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSettlementDate == null) {
                break missingId;
            }

            id = R.id.tvSettlementDateSecured;
            TextView tvSettlementDateSecured = ViewBindings.findChildViewById(rootView, id);
            if (tvSettlementDateSecured == null) {
                break missingId;
            }

            id = R.id.tvTitleLoanAmountDetail;
            TextView tvTitleLoanAmountDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLoanAmountDetail == null) {
                break missingId;
            }

            id = R.id.view14;
            // Like the other View-typed lookups, this one can fail only when the id is absent,
            // since any view class satisfies the cast.
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            id = R.id.view19;
            View view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            id = R.id.view20;
            View view20 = ViewBindings.findChildViewById(rootView, id);
            // Last check in the chain. Passing it is the only path to the return below.
            if (view20 == null) {
                break missingId;
            }

            // Reached only when all thirty-six lookups returned views. The cast of rootView
            // happens here and nowhere earlier. Argument positions must mirror the constructor's
            // parameter list.
            return new ActivityLoanDetailBinding((ConstraintLayout) rootView, constraintLayout,
                    imageView20, layout52, layoutInterestDebt, layoutMoneyLoanDetail,
                    layoutPayLowercaseLetters, layoutSeeMore, lineLoanInformation, progressBar,
                    textView52, textView57, textView58, textView61, textView64, textView65,
                    tvAccountNoLoanDetail, tvBookValue, tvBranch, tvCompact, tvDisbursedAmount,
                    tvDisbursementDate, tvInterestDebt, tvLoanInterestRate, tvMoneyLoanDetail,
                    tvMortgageValue, tvOriginalDebtLoanDetail, tvOverdraftOnline, tvPropertyCode,
                    tvSaving, tvSeeMore, tvSettlementDate, tvSettlementDateSecured,
                    tvTitleLoanAmountDetail, view14, view19, view20);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable name instead of a bare integer. Example: a missing tvBranch is reported
        // by its entry name tvBranch under the id type.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers receive no partial binding. The exception passes unchanged out of both inflate
        // overloads as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
