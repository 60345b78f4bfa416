/*
 * Binds the views of the activity_manager_domestic_add layout to typed, non-null fields. Either
 * inflate overload inflates that layout and passes the root to bind. bind looks up twelve child
 * ids in a fixed order and builds an instance only when every one is found; otherwise it throws,
 * naming the first id that was not found. The layout root must be a RelativeLayout, and getRoot
 * returns it so callers reach the whole tree through one object.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerDomesticAddBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, after the RelativeLayout cast, and
   * getRoot returns it on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout relChooseBank;

  @NonNull
  public final EditText txtAccountAlias;

  @NonNull
  public final EditText txtAccountNo;

  @NonNull
  public final EditText txtAcctName;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final EditText txtDescription;

  private ActivityManagerDomesticAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerBen, @NonNull ImageView imgGo, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull RelativeLayout relChooseBank,
      @NonNull EditText txtAccountAlias, @NonNull EditText txtAccountNo,
      @NonNull EditText txtAcctName, @NonNull TextView txtBankName, @NonNull TextView txtBranchName,
      @NonNull TextView txtCity, @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.headerBen = headerBen;
    this.imgGo = imgGo;
    this.line1 = line1;
    this.line2 = line2;
    this.relChooseBank = relChooseBank;
    this.txtAccountAlias = txtAccountAlias;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
    this.txtBankName = txtBankName;
    this.txtBranchName = txtBranchName;
    this.txtCity = txtCity;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerDomesticAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root's layout_ attributes are not
    // resolved against any container, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerDomesticAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so the returned view is the layout root
    // rather than the parent. A non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_manager_domestic_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerDomesticAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are tried in this order, and id is overwritten before each lookup. If both imgGo
      // and txtCity were absent, the exception would name only imgGo.
      id = R.id.headerBen;
      // findChildViewById searches below rootView. If a view of another class has this id, the
      // assignment to the typed local throws ClassCastException instead of reaching the break.
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.relChooseBank;
      RelativeLayout relChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (relChooseBank == null) {
        break missingId;
      }

      id = R.id.txtAccountAlias;
      EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtAcctName;
      EditText txtAcctName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctName == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // This line runs only after all twelve lookups succeed. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityManagerDomesticAddBinding((RelativeLayout) rootView, headerBen, imgGo,
          line1, line2, relChooseBank, txtAccountAlias, txtAccountNo, txtAcctName, txtBankName,
          txtBranchName, txtCity, txtDescription);
    }
    // id still holds the first id whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, such as a name ending in id/txtCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
