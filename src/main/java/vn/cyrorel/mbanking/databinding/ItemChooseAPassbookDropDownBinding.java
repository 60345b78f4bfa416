/*
 * Holds typed references to the sixteen child views of the item_choose_a_passbook_drop_down
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes the root to bind.
 * bind looks up each child by ID in a fixed order and stops at the first one not found; otherwise
 * it hands all of them to the private constructor in one call. Every field is final and set only
 * there, so a binding either has all its views or is never created.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemChooseAPassbookDropDownBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing but are still required by bind like any other child, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final LinearLayout layoutAvailableValue;

  /**
   * A nested ConstraintLayout, distinct from the root. Lookups from the root search descendants,
   * so views placed inside this layout are still found.
   */
  @NonNull
  public final ConstraintLayout layoutTypeOfBook;

  @NonNull
  public final TextView tvAvailableValue;

  @NonNull
  public final TextView tvAvailableValueOne;

  @NonNull
  public final TextView tvDepositInterest;

  @NonNull
  public final TextView tvDepositInterestDefault;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvDueDateDefault;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTypeOfBook;

  @NonNull
  public final TextView tvTypeOfPassbook;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueDefault;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewItem;

  /**
   * Parameter order must match the argument order in bind's single constructor call. Many
   * parameters share the TextView type, so a swap would still compile and silently bind the wrong
   * view to a field.
   */
  private ItemChooseAPassbookDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline14, @NonNull Guideline guideline16,
      @NonNull LinearLayout layoutAvailableValue, @NonNull ConstraintLayout layoutTypeOfBook,
      @NonNull TextView tvAvailableValue, @NonNull TextView tvAvailableValueOne,
      @NonNull TextView tvDepositInterest, @NonNull TextView tvDepositInterestDefault,
      @NonNull TextView tvDueDate, @NonNull TextView tvDueDateDefault, @NonNull TextView tvStatus,
      @NonNull TextView tvTypeOfBook, @NonNull TextView tvTypeOfPassbook, @NonNull TextView tvValue,
      @NonNull TextView tvValueDefault, @NonNull View viewItem) {
    this.rootView = rootView;
    this.guideline14 = guideline14;
    this.guideline16 = guideline16;
    this.layoutAvailableValue = layoutAvailableValue;
    this.layoutTypeOfBook = layoutTypeOfBook;
    this.tvAvailableValue = tvAvailableValue;
    this.tvAvailableValueOne = tvAvailableValueOne;
    this.tvDepositInterest = tvDepositInterest;
    this.tvDepositInterestDefault = tvDepositInterestDefault;
    this.tvDueDate = tvDueDate;
    this.tvDueDateDefault = tvDueDateDefault;
    this.tvStatus = tvStatus;
    this.tvTypeOfBook = tvTypeOfBook;
    this.tvTypeOfPassbook = tvTypeOfPassbook;
    this.tvValue = tvValue;
    this.tvValueDefault = tvValueDefault;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAPassbookDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent layout params apply; the caller must
    // add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAPassbookDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the item root rather than the parent,
    // which bind then casts. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_choose_a_passbook_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAPassbookDropDownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // id is overwritten before every lookup, so when a break leaves the block it names exactly the
    // view that was null. For example, if guideline14 and guideline16 are found but
    // layoutAvailableValue is not, the exit happens on the third lookup. The message then names
    // layoutAvailableValue, and the thirteen views after it are never checked.
    missingId: {
      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.layoutAvailableValue;
      LinearLayout layoutAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableValue == null) {
        break missingId;
      }

      id = R.id.layoutTypeOfBook;
      ConstraintLayout layoutTypeOfBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeOfBook == null) {
        break missingId;
      }

      id = R.id.tvAvailableValue;
      TextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      id = R.id.tvAvailableValueOne;
      TextView tvAvailableValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValueOne == null) {
        break missingId;
      }

      id = R.id.tvDepositInterest;
      TextView tvDepositInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositInterest == null) {
        break missingId;
      }

      id = R.id.tvDepositInterestDefault;
      TextView tvDepositInterestDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositInterestDefault == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvDueDateDefault;
      TextView tvDueDateDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateDefault == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTypeOfBook;
      TextView tvTypeOfBook = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfBook == null) {
        break missingId;
      }

      id = R.id.tvTypeOfPassbook;
      TextView tvTypeOfPassbook = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPassbook == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueDefault;
      TextView tvValueDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDefault == null) {
        break missingId;
      }

      id = R.id.viewItem;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead.
      return new ItemChooseAPassbookDropDownBinding((ConstraintLayout) rootView, guideline14,
          guideline16, layoutAvailableValue, layoutTypeOfBook, tvAvailableValue, tvAvailableValueOne,
          tvDepositInterest, tvDepositInterestDefault, tvDueDate, tvDueDateDefault, tvStatus,
          tvTypeOfBook, tvTypeOfPassbook, tvValue, tvValueDefault, viewItem);
    }
    // Reached only through a break, so id holds the single failed lookup, resolved to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
