/*
 * Holds typed references to the nine required views of the fragment_inter_benlist_add layout: a
 * toggle, a header, an image, a nested RelativeLayout, two edit fields and three text views. The
 * inflate overloads inflate the layout, optionally attach it, then call bind. bind resolves each
 * id in a fixed order and builds the binding only when none is missing, otherwise throwing with
 * the missing id's name. Every field is final, so the binding stays tied to the tree it was bound
 * to.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentInterBenlistAddBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot and cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final RelativeLayout relChooseBank;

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

  /**
   * Private so that bind is the only way in; bind has already rejected any null view.
   */
  private FragmentInterBenlistAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull TextView headerBen, @NonNull ImageView imgGo,
      @NonNull RelativeLayout relChooseBank, @NonNull EditText txtAccountNo,
      @NonNull EditText txtAcctName, @NonNull TextView txtBankName, @NonNull TextView txtBranchName,
      @NonNull TextView txtCity) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.headerBen = headerBen;
    this.imgGo = imgGo;
    this.relChooseBank = relChooseBank;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
    this.txtBankName = txtBankName;
    this.txtBranchName = txtBranchName;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and not attaching, so no container layout params are applied.
   */
  @NonNull
  public static FragmentInterBenlistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static FragmentInterBenlistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent shape the root's layout
    // params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_inter_benlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must contain all nine ids below a RelativeLayout root; the cast at construction
   * throws if the root is another type.
   */
  @NonNull
  public static FragmentInterBenlistAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup first writes its id, so a break exits with id on the view that failed. For
    // example, if the first six resolve but txtBankName is missing, id is R.id.txtBankName and
    // txtBranchName and txtCity are not searched.
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      // relChooseBank is a RelativeLayout nested in the tree, separate from the root
      // RelativeLayout held in rootView.
      id = R.id.relChooseBank;
      RelativeLayout relChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (relChooseBank == null) {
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

      // Reached only when all nine lookups succeeded, so the constructor never receives a null
      // view.
      return new FragmentInterBenlistAddBinding((RelativeLayout) rootView, chkState, headerBen,
          imgGo, relChooseBank, txtAccountNo, txtAcctName, txtBankName, txtBranchName, txtCity);
    }
    // getResourceName gives the failing id's package:type/entry name, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
