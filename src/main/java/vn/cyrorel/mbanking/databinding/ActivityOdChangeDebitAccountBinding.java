/*
 * Gives typed access to the twelve views of the activity_od_change_debit_account layout: a confirm
 * button, an arrow image, three containers, a divider and six text views, under a LinearLayout
 * root. Both inflate overloads create the view tree and pass it to bind. bind checks each view in
 * a fixed order, and the first one missing ends the lookups and raises a NullPointerException
 * naming that id. Only a complete set reaches the private constructor, which stores each view in a
 * final public field that callers then read directly.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOdChangeDebitAccountBinding implements ViewBinding {
  /**
   * This field is set from the view given to bind after a cast to LinearLayout, and is returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutAccountOd;

  @NonNull
  public final CardView layoutWarning;

  /**
   * This field is typed as plain View, so whatever view the layout declares under id line will
   * bind. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout payDebitLayout;

  @NonNull
  public final TextView txtDebitDesc;

  @NonNull
  public final TextView txtOdAccount;

  @NonNull
  public final TextView txtOdAccountBalance;

  @NonNull
  public final TextView txtOdAccountBalancePayDebit;

  @NonNull
  public final TextView txtOdAccountPayDebit;

  @NonNull
  public final TextView txtPayAmountDebit;

  /**
   * The constructor is private, so every instance is built by bind with all twelve views already
   * confirmed non-null.
   */
  private ActivityOdChangeDebitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgArrow, @NonNull LinearLayout layoutAccountOd,
      @NonNull CardView layoutWarning, @NonNull View line, @NonNull LinearLayout payDebitLayout,
      @NonNull TextView txtDebitDesc, @NonNull TextView txtOdAccount,
      @NonNull TextView txtOdAccountBalance, @NonNull TextView txtOdAccountBalancePayDebit,
      @NonNull TextView txtOdAccountPayDebit, @NonNull TextView txtPayAmountDebit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgArrow = imgArrow;
    this.layoutAccountOd = layoutAccountOd;
    this.layoutWarning = layoutWarning;
    this.line = line;
    this.payDebitLayout = payDebitLayout;
    this.txtDebitDesc = txtDebitDesc;
    this.txtOdAccount = txtOdAccount;
    this.txtOdAccountBalance = txtOdAccountBalance;
    this.txtOdAccountBalancePayDebit = txtOdAccountBalancePayDebit;
    this.txtOdAccountPayDebit = txtOdAccountPayDebit;
    this.txtPayAmountDebit = txtPayAmountDebit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOdChangeDebitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with parent null and attachToParent false, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdChangeDebitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the root is attached by
    // addView below. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_od_change_debit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdChangeDebitAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If txtOdAccountBalance is missing, the first
      // eight lookups succeed, the ninth breaks out, and the last three never run.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutAccountOd;
      LinearLayout layoutAccountOd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountOd == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      CardView layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById returns null when the id is not found, which is what sends control to
      // the throw.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payDebitLayout;
      LinearLayout payDebitLayout = ViewBindings.findChildViewById(rootView, id);
      if (payDebitLayout == null) {
        break missingId;
      }

      id = R.id.txtDebitDesc;
      TextView txtDebitDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitDesc == null) {
        break missingId;
      }

      // txtOdAccount and txtOdAccountBalance are separate resource ids, so each needs its own
      // lookup and check.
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

      id = R.id.txtOdAccountBalancePayDebit;
      TextView txtOdAccountBalancePayDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountBalancePayDebit == null) {
        break missingId;
      }

      id = R.id.txtOdAccountPayDebit;
      TextView txtOdAccountPayDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountPayDebit == null) {
        break missingId;
      }

      id = R.id.txtPayAmountDebit;
      TextView txtPayAmountDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAmountDebit == null) {
        break missingId;
      }

      // This line is reached only when all twelve views were found. The root cast then requires a
      // LinearLayout.
      return new ActivityOdChangeDebitAccountBinding((LinearLayout) rootView, btnConfirm, imgArrow,
          layoutAccountOd, layoutWarning, line, payDebitLayout, txtDebitDesc, txtOdAccount,
          txtOdAccountBalance, txtOdAccountBalancePayDebit, txtOdAccountPayDebit, txtPayAmountDebit);
    }
    // The numeric id is turned into its package:type/entry resource name, so the exception message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
