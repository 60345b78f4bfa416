/*
 * Binds the bottom_sheet_loan_product_list layout, rooted in a RelativeLayout, to typed final
 * fields. The two inflate overloads create the view tree, and bind checks it. bind can also wrap a
 * tree inflated elsewhere. Lookup runs child by child, and the first absent id ends it with an
 * exception that names that id. Otherwise the private constructor stores every reference once, and
 * the binding holds no other state.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetLoanProductListBinding implements ViewBinding {
  /**
   * The tree's root, also stored as layoutBottomSheetLoanProductList because bind uses the root
   * itself for that field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOd;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imgDismissBottomSheet;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final RelativeLayout layoutBottomSheetLoanProductList;

  @NonNull
  public final CardView layoutOverdraftOnline;

  @NonNull
  public final ConstraintLayout layoutSavingsBookMortgageLoan;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvSavingsBookMortgageLoan;

  /**
   * Reached only from bind after every lookup succeeded, so none of these arguments can be null.
   */
  private BottomSheetLoanProductListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOd,
      @NonNull Guideline guideline8, @NonNull ImageView imgDismissBottomSheet,
      @NonNull ConstraintLayout layoutBottomSheet,
      @NonNull RelativeLayout layoutBottomSheetLoanProductList,
      @NonNull CardView layoutOverdraftOnline,
      @NonNull ConstraintLayout layoutSavingsBookMortgageLoan, @NonNull TextView textView31,
      @NonNull TextView tvSavingsBookMortgageLoan) {
    this.rootView = rootView;
    this.btnOd = btnOd;
    this.guideline8 = guideline8;
    this.imgDismissBottomSheet = imgDismissBottomSheet;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutBottomSheetLoanProductList = layoutBottomSheetLoanProductList;
    this.layoutOverdraftOnline = layoutOverdraftOnline;
    this.layoutSavingsBookMortgageLoan = layoutSavingsBookMortgageLoan;
    this.textView31 = textView31;
    this.tvSavingsBookMortgageLoan = tvSavingsBookMortgageLoan;
  }

  /**
   * Hands back the RelativeLayout given to bind, so callers can add it to a window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static BottomSheetLoanProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoanProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. With true, inflate would return the parent, not the layout's
    // root, and bind would look in the wrong tree. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_loan_product_list, parent, false);
    // A null parent combined with attachToParent true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in declaration order. A layout missing several ids reports only the first of
   * them. Passing a root that is not a RelativeLayout raises ClassCastException at the cast below
   * or at construction.
   */
  @NonNull
  public static BottomSheetLoanProductListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnOd;
      Button btnOd = ViewBindings.findChildViewById(rootView, id);
      if (btnOd == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imgDismissBottomSheet;
      ImageView imgDismissBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgDismissBottomSheet == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheet;
      ConstraintLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the view with this field's id, the root
      // itself, is reached by cast rather than by lookup. id is not reassigned, and no break can
      // happen at this step.
      RelativeLayout layoutBottomSheetLoanProductList = (RelativeLayout) rootView;

      id = R.id.layoutOverdraftOnline;
      CardView layoutOverdraftOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverdraftOnline == null) {
        break missingId;
      }

      id = R.id.layoutSavingsBookMortgageLoan;
      ConstraintLayout layoutSavingsBookMortgageLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingsBookMortgageLoan == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tvSavingsBookMortgageLoan;
      TextView tvSavingsBookMortgageLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsBookMortgageLoan == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view.
      return new BottomSheetLoanProductListBinding((RelativeLayout) rootView, btnOd, guideline8,
          imgDismissBottomSheet, layoutBottomSheet, layoutBottomSheetLoanProductList,
          layoutOverdraftOnline, layoutSavingsBookMortgageLoan, textView31,
          tvSavingsBookMortgageLoan);
    }
    // Converts the last id tried, the one that failed, into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
