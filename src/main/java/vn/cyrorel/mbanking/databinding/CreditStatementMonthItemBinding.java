/*
 * Turns the credit_statement_month_item layout into an object with a month label and a container
 * for rows. The root LinearLayout serves both as the binding's root and as its container field, so
 * both return the same object. Only txtMonth is looked up, so a missing month label is the only
 * way bind can fail.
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

public final class CreditStatementMonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtMonth;

  private CreditStatementMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.container = container;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditStatementMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditStatementMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_statement_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditStatementMonthItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    LinearLayout container = (LinearLayout) rootView;

    // The container cast above runs before this lookup, so a root that is not a LinearLayout
    // throws ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // container and rootView are the same view; views added to container go straight into the
      // root layout.
      return new CreditStatementMonthItemBinding((LinearLayout) rootView, container, txtMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
