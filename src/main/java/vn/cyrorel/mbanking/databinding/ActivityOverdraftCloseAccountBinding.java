/*
 * Gives typed access to the views of the overdraft close-account layout, so callers read and
 * update each view through a field instead of looking it up. Both inflate overloads inflate
 * R.layout.activity_overdraft_close_account and pass the result to bind, and a caller holding an
 * already-inflated view can call bind directly. bind finds all thirteen child views by id and
 * builds the binding only when every lookup succeeds. Otherwise it throws and names the first
 * missing id. The instance holds only final view references, and getRoot returns the root
 * LinearLayout for the caller to show or attach.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftCloseAccountBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutFeesOwed;

  @NonNull
  public final LinearLayout layoutOdSelector;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtFeesOwed;

  @NonNull
  public final TextView txtIntAmount;

  @NonNull
  public final TextView txtOdAccount;

  @NonNull
  public final TextView txtOdAccountBalance;

  @NonNull
  public final TextView txtOdAccountTitle;

  @NonNull
  public final TextView txtOdAccountType;

  @NonNull
  public final TextView txtOdConfirm;

  @NonNull
  public final TextView txtPrincipleAmount;

  /**
   * Private, so instances come only from bind, which builds one only after every view has been
   * found.
   */
  private ActivityOverdraftCloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull LinearLayout layoutFeesOwed,
      @NonNull LinearLayout layoutOdSelector, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtCurrencyType, @NonNull TextView txtFeesOwed,
      @NonNull TextView txtIntAmount, @NonNull TextView txtOdAccount,
      @NonNull TextView txtOdAccountBalance, @NonNull TextView txtOdAccountTitle,
      @NonNull TextView txtOdAccountType, @NonNull TextView txtOdConfirm,
      @NonNull TextView txtPrincipleAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutFeesOwed = layoutFeesOwed;
    this.layoutOdSelector = layoutOdSelector;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCurrencyType = txtCurrencyType;
    this.txtFeesOwed = txtFeesOwed;
    this.txtIntAmount = txtIntAmount;
    this.txtOdAccount = txtOdAccount;
    this.txtOdAccountBalance = txtOdAccountBalance;
    this.txtOdAccountTitle = txtOdAccountTitle;
    this.txtOdAccountType = txtOdAccountType;
    this.txtOdConfirm = txtOdConfirm;
    this.txtPrincipleAmount = txtPrincipleAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so root is the layout's own top view and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_overdraft_close_account, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftCloseAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutFeesOwed;
      LinearLayout layoutFeesOwed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeesOwed == null) {
        break missingId;
      }

      id = R.id.layoutOdSelector;
      LinearLayout layoutOdSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdSelector == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCurrencyType;
      TextView txtCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyType == null) {
        break missingId;
      }

      id = R.id.txtFeesOwed;
      TextView txtFeesOwed = ViewBindings.findChildViewById(rootView, id);
      if (txtFeesOwed == null) {
        break missingId;
      }

      id = R.id.txtIntAmount;
      TextView txtIntAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtIntAmount == null) {
        break missingId;
      }

      id = R.id.txtOdAccount;
      TextView txtOdAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccount == null) {
        break missingId;
      }

      id = R.id.txtOdAccountBalance;
      TextView txtOdAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountBalance == null) {
        break missingId;
      }

      id = R.id.txtOdAccountTitle;
      TextView txtOdAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountTitle == null) {
        break missingId;
      }

      id = R.id.txtOdAccountType;
      TextView txtOdAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountType == null) {
        break missingId;
      }

      id = R.id.txtOdConfirm;
      TextView txtOdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtOdConfirm == null) {
        break missingId;
      }

      id = R.id.txtPrincipleAmount;
      TextView txtPrincipleAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPrincipleAmount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException if the root is a view type other than LinearLayout.
      return new ActivityOverdraftCloseAccountBinding((LinearLayout) rootView, btnConfirm,
          layoutFeesOwed, layoutOdSelector, txtAvailableBalance, txtCurrencyType, txtFeesOwed,
          txtIntAmount, txtOdAccount, txtOdAccountBalance, txtOdAccountTitle, txtOdAccountType,
          txtOdConfirm, txtPrincipleAmount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
