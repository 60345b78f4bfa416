/*
 * Binds the credit_register_account_item layout to typed final fields: a LinearLayout row with a
 * divider, a sub-line container and three texts for the account number and available balance.
 * inflate builds the view and hands it to bind. bind resolves each child by id in a fixed order
 * and throws on the first one missing. itemContainer is not looked up; it is the root itself, so
 * itemContainer and getRoot() refer to one object.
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

public final class CreditRegisterAccountItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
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

  private CreditRegisterAccountItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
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
  public static CreditRegisterAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRegisterAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is the separate addView step
    // below.
    View root = inflater.inflate(R.layout.credit_register_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRegisterAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // divider is the first check, so when it is missing the error names divider even if later
      // views are also absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The itemContainer id is on the root element, so the root is cast rather than searched for.
      // id keeps the divider value, but no break follows this step, so that value is never
      // reported from here.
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

      // This is the last check, so a null here means every other view was found and the message
      // names txtAvailableBalanceLegend alone.
      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and itemContainer.
      return new CreditRegisterAccountItemBinding((LinearLayout) rootView, divider, itemContainer,
          layoutSubLine, txtAccountNumber, txtAvailableBalance, txtAvailableBalanceLegend);
    }
    // Builds the package-qualified name from whichever id was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
