/*
 * Binds one row of overdraft_account_item to typed fields: a LinearLayout root, a divider View, a
 * sub-line LinearLayout and three text views for account number and available balance. It mirrors
 * OdAccountItemBinding field for field and differs only in the layout it inflates. The inflate
 * overloads call bind. bind checks five children by id and reuses the root as itemContainer. A
 * returned binding therefore always has non-null fields, with itemContainer being the same object
 * as getRoot.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class OverdraftAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout layoutSubLine;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  /**
   * Private, so bind is the only source of instances. itemContainer and rootView receive the same
   * view.
   */
  private OverdraftAccountItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout itemContainer, @NonNull LinearLayout layoutSubLine,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.layoutSubLine = layoutSubLine;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdraftAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached. A list that needs matching layout params should use the
    // three-argument overload with itemself as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdraftAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView attaches instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.overdraft_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdraftAccountItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is declared as plain View, so any view type carrying this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself fills itemContainer. It is never searched for, so it cannot cause the
      // missing-view error, but it must be a LinearLayout or the cast throws.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.layoutSubLine;
      LinearLayout layoutSubLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubLine == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, giving the same object that
      // itemContainer already holds.
      return new OverdraftAccountItemBinding((LinearLayout) rootView, divider, itemContainer,
          layoutSubLine, txtAccountNumber, txtAvailableBalance, txtAvailableBalanceLegend);
    }
    // Example: if divider is missing, the search stops at the first step and the message names
    // R.id.divider, whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
