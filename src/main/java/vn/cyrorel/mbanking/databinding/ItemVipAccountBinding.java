/*
 * Maps the views of R.layout.item_vip_account to typed final fields, with a ConstraintLayout root
 * that getRoot returns with that type. inflate builds the tree and calls bind. bind checks six
 * child views by id and reuses the root itself for one further field before calling the private
 * constructor. A missing child makes bind throw a NullPointerException naming that child, so no
 * partly filled binding is ever returned.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemVipAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbAcct;

  /**
   * Same object as the root view, since bind assigns it from rootView without a lookup. It and
   * getRoot() therefore always refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llItemAcct;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final TextView txtAcct;

  @NonNull
  public final TextView txtAcctNumber;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmount2;

  private ItemVipAccountBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton cbAcct,
      @NonNull ConstraintLayout llItemAcct, @NonNull LinearLayoutCompat llName,
      @NonNull TextView txtAcct, @NonNull TextView txtAcctNumber, @NonNull TextView txtAmount,
      @NonNull TextView txtAmount2) {
    this.rootView = rootView;
    this.cbAcct = cbAcct;
    this.llItemAcct = llItemAcct;
    this.llName = llName;
    this.txtAcct = txtAcct;
    this.txtAcctNumber = txtAcctNumber;
    this.txtAmount = txtAmount;
    this.txtAmount2 = txtAmount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the item root rather than parent.
    // Attachment then happens only through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id tracks each lookup so the exception names the first child that was not found. The
      // llItemAcct step below leaves id unchanged.
      id = R.id.cbAcct;
      RadioButton cbAcct = ViewBindings.findChildViewById(rootView, id);
      if (cbAcct == null) {
        break missingId;
      }

      // Taken as the root itself, with no lookup and no null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before llName is searched.
      ConstraintLayout llItemAcct = (ConstraintLayout) rootView;

      id = R.id.llName;
      // findChildViewById searches beneath the root's children only. A root that is not a
      // ViewGroup would already have failed the cbAcct lookup above.
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.txtAcct;
      TextView txtAcct = ViewBindings.findChildViewById(rootView, id);
      if (txtAcct == null) {
        break missingId;
      }

      id = R.id.txtAcctNumber;
      TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNumber == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmount2;
      TextView txtAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount2 == null) {
        break missingId;
      }

      // The root is cast a second time here. Both the rootView field and llItemAcct end up holding
      // that same reference.
      return new ItemVipAccountBinding((ConstraintLayout) rootView, cbAcct, llItemAcct, llName,
          txtAcct, txtAcctNumber, txtAmount, txtAmount2);
    }
    // Reached only after a break. getResourceName expands the id still stored in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
