/*
 * Binds a text-only account row: TextViews for currency, description and account number inside a
 * LinearLayout root. The layout is inflated from R.layout.item_account_text, then bind finds the
 * three children by id. bind builds the binding only when all three are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the missing id.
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

public final class ItemAccountTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAcctCurrency;

  @NonNull
  public final TextView txtAcctDesc;

  @NonNull
  public final TextView txtAcctNo;

  private ItemAccountTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAcctCurrency, @NonNull TextView txtAcctDesc,
      @NonNull TextView txtAcctNo) {
    this.rootView = rootView;
    this.txtAcctCurrency = txtAcctCurrency;
    this.txtAcctDesc = txtAcctDesc;
    this.txtAcctNo = txtAcctNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not turned into params, and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_text, parent, false);
    // addView is called on parent only here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before it runs, so the error path after this block reads the id
    // that just failed.
    missingId: {
      id = R.id.txtAcctCurrency;
      TextView txtAcctCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctCurrency == null) {
        break missingId;
      }

      id = R.id.txtAcctDesc;
      TextView txtAcctDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctDesc == null) {
        break missingId;
      }

      id = R.id.txtAcctNo;
      TextView txtAcctNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNo == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ItemAccountTextBinding((LinearLayout) rootView, txtAcctCurrency, txtAcctDesc,
          txtAcctNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an inflation error, so code that wants to catch a
    // missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
