/*
 * Gives typed access to the fourteen required child views of the activity_manager_stock_add
 * layout, whose root must be a RelativeLayout. inflate builds the tree from that layout and hands
 * it to bind. bind looks up each child by id and calls the private constructor only once every one
 * is found. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id. After that, getRoot and the public final fields expose the views, with no other
 * state kept.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerStockAddBinding implements ViewBinding {
  /**
   * Holds the root after bind's cast. A root of any type other than RelativeLayout makes bind fail
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once in the constructor and non-null on any instance bind
   * returns.
   */
  @NonNull
  public final TextView billingLblOwner;

  @NonNull
  public final EditText edSuggestName;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final TextView headerMaHoaDon;

  @NonNull
  public final LinearLayout lnAccountName;

  @NonNull
  public final LinearLayout lnBillCode;

  @NonNull
  public final LinearLayout lnPickSubAccount;

  @NonNull
  public final LinearLayout lnSubAccount;

  @NonNull
  public final LinearLayout lnSuggestName;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView tvSubAccount;

  @NonNull
  public final EditText txtAccountNo;

  /**
   * Declared as TextView. The lookup assigns to this type, so if the layout element is not a
   * TextView, bind throws ClassCastException at that line instead of reporting a missing id.
   */
  @NonNull
  public final TextView txtAcctName;

  @NonNull
  public final TextView txtPreAccountNo;

  private ActivityManagerStockAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingLblOwner, @NonNull EditText edSuggestName,
      @NonNull TextView headerBen, @NonNull TextView headerMaHoaDon,
      @NonNull LinearLayout lnAccountName, @NonNull LinearLayout lnBillCode,
      @NonNull LinearLayout lnPickSubAccount, @NonNull LinearLayout lnSubAccount,
      @NonNull LinearLayout lnSuggestName, @NonNull LinearLayout myTableY,
      @NonNull TextView tvSubAccount, @NonNull EditText txtAccountNo, @NonNull TextView txtAcctName,
      @NonNull TextView txtPreAccountNo) {
    this.rootView = rootView;
    this.billingLblOwner = billingLblOwner;
    this.edSuggestName = edSuggestName;
    this.headerBen = headerBen;
    this.headerMaHoaDon = headerMaHoaDon;
    this.lnAccountName = lnAccountName;
    this.lnBillCode = lnBillCode;
    this.lnPickSubAccount = lnPickSubAccount;
    this.lnSubAccount = lnSubAccount;
    this.lnSuggestName = lnSuggestName;
    this.myTableY = myTableY;
    this.tvSubAccount = tvSubAccount;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
    this.txtPreAccountNo = txtPreAccountNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerStockAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerStockAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent. parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_manager_stock_add, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a missing view throws after parent has
    // gained the new child.
    return bind(root);
  }

  @NonNull
  public static ActivityManagerStockAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out, skipping the return and leaving id on the failed lookup. The
    // order below decides which id is reported when several are absent.
    missingId: {
      // The id billing_lblOwner is read into billingLblOwner. Renaming the id in the layout breaks
      // this R.id reference, not the field name.
      id = R.id.billing_lblOwner;
      TextView billingLblOwner = ViewBindings.findChildViewById(rootView, id);
      if (billingLblOwner == null) {
        break missingId;
      }

      id = R.id.ed_suggest_name;
      EditText edSuggestName = ViewBindings.findChildViewById(rootView, id);
      if (edSuggestName == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.headerMaHoaDon;
      TextView headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDon == null) {
        break missingId;
      }

      id = R.id.ln_account_name;
      LinearLayout lnAccountName = ViewBindings.findChildViewById(rootView, id);
      if (lnAccountName == null) {
        break missingId;
      }

      id = R.id.lnBillCode;
      LinearLayout lnBillCode = ViewBindings.findChildViewById(rootView, id);
      if (lnBillCode == null) {
        break missingId;
      }

      id = R.id.ln_pick_sub_account;
      LinearLayout lnPickSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnPickSubAccount == null) {
        break missingId;
      }

      id = R.id.ln_sub_account;
      LinearLayout lnSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (lnSubAccount == null) {
        break missingId;
      }

      id = R.id.ln_suggest_name;
      LinearLayout lnSuggestName = ViewBindings.findChildViewById(rootView, id);
      if (lnSuggestName == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.tv_sub_account;
      TextView tvSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtAcctName;
      TextView txtAcctName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctName == null) {
        break missingId;
      }

      id = R.id.txtPreAccountNo;
      TextView txtPreAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPreAccountNo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityManagerStockAddBinding((RelativeLayout) rootView, billingLblOwner,
          edSuggestName, headerBen, headerMaHoaDon, lnAccountName, lnBillCode, lnPickSubAccount,
          lnSubAccount, lnSuggestName, myTableY, tvSubAccount, txtAccountNo, txtAcctName,
          txtPreAccountNo);
    }
    // The message carries the full package:type/entry name, e.g.
    // vn.cyrorel.mbanking:id/txtPreAccountNo when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
