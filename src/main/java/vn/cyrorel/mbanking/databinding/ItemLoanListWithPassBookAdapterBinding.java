/*
 * Ties the item_loan_list_with_pass_book_adapter layout to typed view references. inflate builds
 * the view tree from the layout, and bind finds the tvAccountNo and tvSum children and wraps them
 * with the root in a new instance. The views sit in final fields, so callers read them directly
 * instead of searching the tree again.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemLoanListWithPassBookAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvSum;

  private ItemLoanListWithPassBookAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccountNo, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.tvAccountNo = tvAccountNo;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanListWithPassBookAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanListWithPassBookAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the row itself. The parent only supplies the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_loan_list_with_pass_book_adapter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanListWithPassBookAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A missing child leaves the labeled block at once, so the error names the first missing view
    // in lookup order even if later ones are absent too.
    missingId: {
      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLoanListWithPassBookAdapterBinding((ConstraintLayout) rootView, tvAccountNo,
          tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
