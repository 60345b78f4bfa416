/*
 * Binds the fragment_auto_registration layout, rooted at a RelativeLayout, to 24 typed fields:
 * twelve TextViews, five ImageViews, five LinearLayouts, one Button and one EditText. inflate
 * builds the tree and passes its root to bind. bind looks up the children one by one in field
 * order and passes them all to the private constructor only if every lookup succeeds. The first
 * absent id ends the search and is reported in a NullPointerException, so a partly matching layout
 * never yields a binding with a null child field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentAutoRegistrationBinding implements ViewBinding {
  /**
   * Set only by the constructor from the view passed to bind, and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the layout ids turned into camelCase: billing_lblOwner becomes billingLblOwner
   * and ed_date_bill becomes edDateBill, while ids such as btnNext keep their form.
   */
  @NonNull
  public final TextView billingLblOwner;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView edAccountName;

  @NonNull
  public final TextView edDateBill;

  @NonNull
  public final TextView edtMaHoaDon;

  @NonNull
  public final TextView fromAccountAvailBalance;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final TextView fromAccountNumber;

  @NonNull
  public final ImageView fromAccticon;

  @NonNull
  public final ImageView fromAcctselectArrow;

  @NonNull
  public final TextView headerMaHoaDon;

  @NonNull
  public final ImageView imgBillSelect;

  @NonNull
  public final ImageView imgDateSelect;

  @NonNull
  public final ImageView imgEditContent;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout lnBillCode;

  @NonNull
  public final LinearLayout lnDateChoose;

  @NonNull
  public final LinearLayout lnViewRegistration;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final TextView tvNoBill;

  @NonNull
  public final EditText txtDescription;

  /**
   * Takes the 24 children in the order bind finds them. With twelve TextView and five ImageView
   * parameters, swapping two of one type still compiles but binds each field to the other view, so
   * this list and the call in bind must stay aligned.
   */
  private FragmentAutoRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingLblOwner, @NonNull Button btnNext, @NonNull TextView edAccountName,
      @NonNull TextView edDateBill, @NonNull TextView edtMaHoaDon,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull TextView headerMaHoaDon, @NonNull ImageView imgBillSelect,
      @NonNull ImageView imgDateSelect, @NonNull ImageView imgEditContent, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LinearLayout lnBillCode,
      @NonNull LinearLayout lnDateChoose, @NonNull LinearLayout lnViewRegistration,
      @NonNull LinearLayout myTableY, @NonNull TextView tvDateBill, @NonNull TextView tvNoBill,
      @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.billingLblOwner = billingLblOwner;
    this.btnNext = btnNext;
    this.edAccountName = edAccountName;
    this.edDateBill = edDateBill;
    this.edtMaHoaDon = edtMaHoaDon;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.headerMaHoaDon = headerMaHoaDon;
    this.imgBillSelect = imgBillSelect;
    this.imgDateSelect = imgDateSelect;
    this.imgEditContent = imgEditContent;
    this.line1 = line1;
    this.line2 = line2;
    this.lnBillCode = lnBillCode;
    this.lnDateChoose = lnDateChoose;
    this.lnViewRegistration = lnViewRegistration;
    this.myTableY = myTableY;
    this.tvDateBill = tvDateBill;
    this.tvNoBill = tvNoBill;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params; pass the parent through the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout's own root instead of parent; any
    // attaching is done by addView, so bind still gets that root.
    View root = inflater.inflate(R.layout.fragment_auto_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoRegistrationBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported in the exception below.
    int id;
    missingId: {
      // The search begins here and follows field order, so when several views are absent the
      // earliest in this order is the one reported.
      id = R.id.billing_lblOwner;
      TextView billingLblOwner = ViewBindings.findChildViewById(rootView, id);
      if (billingLblOwner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // Each assignment casts the generic result to the local type, so a view of another type
      // under this id throws ClassCastException rather than leaving the block.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edAccountName;
      TextView edAccountName = ViewBindings.findChildViewById(rootView, id);
      if (edAccountName == null) {
        break missingId;
      }

      id = R.id.ed_date_bill;
      TextView edDateBill = ViewBindings.findChildViewById(rootView, id);
      if (edDateBill == null) {
        break missingId;
      }

      id = R.id.edtMaHoaDon;
      TextView edtMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (edtMaHoaDon == null) {
        break missingId;
      }

      id = R.id.fromAccountAvailBalance;
      TextView fromAccountAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountAvailBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountBalance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountLayout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      id = R.id.fromAccountNumber;
      TextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      id = R.id.fromAccticon;
      ImageView fromAccticon = ViewBindings.findChildViewById(rootView, id);
      if (fromAccticon == null) {
        break missingId;
      }

      id = R.id.fromAcctselectArrow;
      ImageView fromAcctselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromAcctselectArrow == null) {
        break missingId;
      }

      id = R.id.headerMaHoaDon;
      TextView headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDon == null) {
        break missingId;
      }

      id = R.id.img_bill_select;
      ImageView imgBillSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgBillSelect == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView imgDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDateSelect == null) {
        break missingId;
      }

      id = R.id.img_edit_content;
      ImageView imgEditContent = ViewBindings.findChildViewById(rootView, id);
      if (imgEditContent == null) {
        break missingId;
      }

      // line1 and line2 are required like every other view here; a layout that omits either fails
      // binding even if nothing else is missing.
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

      id = R.id.lnBillCode;
      LinearLayout lnBillCode = ViewBindings.findChildViewById(rootView, id);
      if (lnBillCode == null) {
        break missingId;
      }

      id = R.id.ln_date_choose;
      LinearLayout lnDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (lnDateChoose == null) {
        break missingId;
      }

      id = R.id.ln_view_registration;
      LinearLayout lnViewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (lnViewRegistration == null) {
        break missingId;
      }

      // myTableY is bound as a LinearLayout; a different layout type under this id fails at this
      // assignment.
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      id = R.id.tv_no_bill;
      TextView tvNoBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBill == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      // This is the last lookup: if it succeeds, all 24 locals are non-null and the constructor
      // call below cannot receive null.
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; the cast requires the root to be a
      // RelativeLayout, matching getRoot's return type.
      return new FragmentAutoRegistrationBinding((RelativeLayout) rootView, billingLblOwner,
          btnNext, edAccountName, edDateBill, edtMaHoaDon, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, headerMaHoaDon, imgBillSelect, imgDateSelect, imgEditContent, line1,
          line2, lnBillCode, lnDateChoose, lnViewRegistration, myTableY, tvDateBill, tvNoBill,
          txtDescription);
    }
    // If only tv_no_bill were absent, id would still hold R.id.tv_no_bill here, and the message
    // would end in that id's full resource name, of the form package:id/tv_no_bill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
