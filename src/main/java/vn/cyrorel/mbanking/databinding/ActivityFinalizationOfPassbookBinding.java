/*
 * Binds the activity_finalization_of_passbook layout to thirty typed child-view fields plus its
 * ConstraintLayout root, so callers can reach each view without their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required id in a fixed
 * order and calls the private constructor only after every lookup has succeeded, so no field of a
 * returned instance is null. If any id is missing, bind stops at that id and throws an exception
 * naming it. After binding, the object only holds references and does no further work.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityFinalizationOfPassbookBinding implements ViewBinding {
    /**
     * Root of the inflated tree, private and exposed only through getRoot. bind casts the view it
     * is given to ConstraintLayout before storing it, so a layout with another root type fails
     * inside bind rather than later.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnAgree;

    /**
     * This field is a CardView, not a ConstraintLayout, because bind reads the view under
     * R.id.constraintLayout as a CardView. The layout's actual ConstraintLayout is rootView.
     */
    @NonNull
    public final CardView constraintLayout;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout52;

    @NonNull
    public final LinearLayout layoutInterestDebt;

    @NonNull
    public final LinearLayout linearLayout10;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout linearLayout9;

    /**
     * The only RecyclerView in this binding. bind only finds it and sets neither an adapter nor a
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView rcvLoanAmount;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView52;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView57;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView74;

    @NonNull
    public final TextView textView75;

    @NonNull
    public final TextView textView77;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvAccountGetDebit;

    @NonNull
    public final TextView tvAccountNoLoanDetail;

    @NonNull
    public final TextView tvAmountOfDebtPayment;

    @NonNull
    public final TextView tvInterestDebt;

    @NonNull
    public final TextView tvMoneyNumber;

    @NonNull
    public final TextView tvOriginalDebtLoanDetail;

    @NonNull
    public final TextView tvTitleLoanAmountDetail;

    @NonNull
    public final TextView tvTotalLoanInterest;

    @NonNull
    public final TextView tvTotalPrincipalBalance;

    /**
     * Typed as plain View, so any view class under R.id.view14 is accepted and only a missing id
     * can make its lookup fail.
     */
    @NonNull
    public final View view14;

    /**
     * Private, so instances come only from bind, which passes each argument after its null check
     * has passed. Many parameters share the type TextView or LinearLayout. If two of them are
     * swapped here or in the call in bind, the code still compiles but wires fields to the wrong
     * views, so the two orders must stay in step.
     */
    private ActivityFinalizationOfPassbookBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnAgree, @NonNull CardView constraintLayout,
            @NonNull LinearLayout layout1, @NonNull LinearLayout layout52,
            @NonNull LinearLayout layoutInterestDebt, @NonNull LinearLayout linearLayout10,
            @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout8,
            @NonNull LinearLayout linearLayout9, @NonNull RecyclerView rcvLoanAmount,
            @NonNull TextView textView32, @NonNull TextView textView52, @NonNull TextView textView56,
            @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView textView61,
            @NonNull TextView textView74, @NonNull TextView textView75, @NonNull TextView textView77,
            @NonNull TextView textView8, @NonNull TextView tvAccountGetDebit,
            @NonNull TextView tvAccountNoLoanDetail, @NonNull TextView tvAmountOfDebtPayment,
            @NonNull TextView tvInterestDebt, @NonNull TextView tvMoneyNumber,
            @NonNull TextView tvOriginalDebtLoanDetail, @NonNull TextView tvTitleLoanAmountDetail,
            @NonNull TextView tvTotalLoanInterest, @NonNull TextView tvTotalPrincipalBalance,
            @NonNull View view14) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.constraintLayout = constraintLayout;
        this.layout1 = layout1;
        this.layout52 = layout52;
        this.layoutInterestDebt = layoutInterestDebt;
        this.linearLayout10 = linearLayout10;
        this.linearLayout3 = linearLayout3;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.rcvLoanAmount = rcvLoanAmount;
        this.textView32 = textView32;
        this.textView52 = textView52;
        this.textView56 = textView56;
        this.textView57 = textView57;
        this.textView58 = textView58;
        this.textView61 = textView61;
        this.textView74 = textView74;
        this.textView75 = textView75;
        this.textView77 = textView77;
        this.textView8 = textView8;
        this.tvAccountGetDebit = tvAccountGetDebit;
        this.tvAccountNoLoanDetail = tvAccountNoLoanDetail;
        this.tvAmountOfDebtPayment = tvAmountOfDebtPayment;
        this.tvInterestDebt = tvInterestDebt;
        this.tvMoneyNumber = tvMoneyNumber;
        this.tvOriginalDebtLoanDetail = tvOriginalDebtLoanDetail;
        this.tvTitleLoanAmountDetail = tvTitleLoanAmountDetail;
        this.tvTotalLoanInterest = tvTotalLoanInterest;
        this.tvTotalPrincipalBalance = tvTotalPrincipalBalance;
        this.view14 = view14;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns ConstraintLayout rather than View so
     * callers need no cast, and it returns the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. Without a parent, LayoutInflater
     * cannot build parent layout params for the root, so the root's layout_width and layout_height
     * are not turned into layout params here.
     */
    @NonNull
    public static ActivityFinalizationOfPassbookBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFinalizationOfPassbookBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build the root's layout params, and
        // attachToRoot is always false. That way inflate returns the layout's own root rather than
        // parent, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_finalization_of_passbook, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens whether or not the root was attached, so the result always wraps the
        // layout's root and never the parent.
        return bind(root);
    }

    /**
     * Expects the ConstraintLayout root of this layout. Each lookup searches below rootView, and
     * the first lookup that returns null ends the search.
     */
    @NonNull
    public static ActivityFinalizationOfPassbookBinding bind(@NonNull View rootView) {
        // Always holds the id currently being looked up, so after a break it identifies the view
        // that was missing.
        int id;
        // Labeled block: a break from any null check skips the return at its end and falls through
        // to the single throw after it. This replaces thirty separate throw statements.
        missingId: {
            id = R.id.btnAgree;
            LinearLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            CardView constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // Example: if btnAgree and constraintLayout are found but layout1 is not, id is
            // R.id.layout1 at the break. The lookups for layout52 onward never run, and the
            // exception names layout1.
            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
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

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            // The declared local type sets the generic return type of findChildViewById. If the
            // view under this id were not a RecyclerView, the implicit cast would throw
            // ClassCastException here instead of producing a missing-id error.
            id = R.id.rcvLoanAmount;
            RecyclerView rcvLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (rcvLoanAmount == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView52;
            TextView textView52 = ViewBindings.findChildViewById(rootView, id);
            if (textView52 == null) {
                break missingId;
            }

            id = R.id.textView56;
            TextView textView56 = ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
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

            id = R.id.textView74;
            TextView textView74 = ViewBindings.findChildViewById(rootView, id);
            if (textView74 == null) {
                break missingId;
            }

            id = R.id.textView75;
            TextView textView75 = ViewBindings.findChildViewById(rootView, id);
            if (textView75 == null) {
                break missingId;
            }

            id = R.id.textView77;
            TextView textView77 = ViewBindings.findChildViewById(rootView, id);
            if (textView77 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tvAccountGetDebit;
            TextView tvAccountGetDebit = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountGetDebit == null) {
                break missingId;
            }

            id = R.id.tvAccountNoLoanDetail;
            TextView tvAccountNoLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNoLoanDetail == null) {
                break missingId;
            }

            id = R.id.tvAmountOfDebtPayment;
            TextView tvAmountOfDebtPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountOfDebtPayment == null) {
                break missingId;
            }

            id = R.id.tvInterestDebt;
            TextView tvInterestDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestDebt == null) {
                break missingId;
            }

            id = R.id.tvMoneyNumber;
            TextView tvMoneyNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyNumber == null) {
                break missingId;
            }

            id = R.id.tvOriginalDebtLoanDetail;
            TextView tvOriginalDebtLoanDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalDebtLoanDetail == null) {
                break missingId;
            }

            id = R.id.tvTitleLoanAmountDetail;
            TextView tvTitleLoanAmountDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLoanAmountDetail == null) {
                break missingId;
            }

            id = R.id.tvTotalLoanInterest;
            TextView tvTotalLoanInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLoanInterest == null) {
                break missingId;
            }

            id = R.id.tvTotalPrincipalBalance;
            TextView tvTotalPrincipalBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrincipalBalance == null) {
                break missingId;
            }

            // Last lookup. Because the local is typed View, this step can fail only through a
            // missing id.
            id = R.id.view14;
            View view14 = ViewBindings.findChildViewById(rootView, id);
            if (view14 == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null views. The cast of rootView
            // to ConstraintLayout is the final check and throws ClassCastException if the root has
            // another type.
            return new ActivityFinalizationOfPassbookBinding((ConstraintLayout) rootView, btnAgree,
                    constraintLayout, layout1, layout52, layoutInterestDebt, linearLayout10,
                    linearLayout3, linearLayout8, linearLayout9, rcvLoanAmount, textView32,
                    textView52, textView56, textView57, textView58, textView61, textView74,
                    textView75, textView77, textView8, tvAccountGetDebit, tvAccountNoLoanDetail,
                    tvAmountOfDebtPayment, tvInterestDebt, tvMoneyNumber, tvOriginalDebtLoanDetail,
                    tvTitleLoanAmountDetail, tvTotalLoanInterest, tvTotalPrincipalBalance, view14);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing layout1 is reported as id/layout1 after its package name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, and a mismatched layout surfaces
        // at bind time instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
