/*
 * Binds one account row of od_account_item to typed fields: the LinearLayout root, a plain divider
 * View, a sub-line LinearLayout and three text views for account number and available balance. The
 * inflate overloads load the layout and pass it to bind. bind is also usable on a row view that
 * already exists. bind looks up five children by id, but takes itemContainer directly from the
 * root, so itemContainer and getRoot return the same object.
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

public final class OdAccountItemBinding implements ViewBinding {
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
   * Private, so instances come only from bind. Here itemContainer and rootView receive the same
   * view.
   */
  private OdAccountItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static OdAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params. For rows built into a list, the
    // three-argument overload with the list as parent is the one that supplies matching params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.od_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdAccountItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class carrying this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // itemContainer is the root view itself, not a child. It therefore needs no lookup and can
      // never be the id named in the missing-view error.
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

      // Both the root and itemContainer come from rootView, so the cast succeeds only when the
      // layout's top view is a LinearLayout.
      return new OdAccountItemBinding((LinearLayout) rootView, divider, itemContainer,
          layoutSubLine, txtAccountNumber, txtAvailableBalance, txtAvailableBalanceLegend);
    }
    // Example: a layout lacking layoutSubLine stops there with id set to R.id.layoutSubLine, even
    // if the later text views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
