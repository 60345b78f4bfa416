/*
 * Binds the activity_edit_date_auto layout by resolving its widgets into typed, final fields that
 * callers read directly. The flow is the same as in the other binding: inflate builds the tree and
 * optionally attaches it, bind looks up 25 required ids in order, and the private constructor
 * stores the results. One reference, myFrag, is not looked up; it is the root view itself, so it
 * and rootView are the same object. A missing id stops the lookups and raises a
 * NullPointerException naming it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holds 26 public widget references plus the root; an instance exists only if bind found every
 * required child.
 */
public final class ActivityEditDateAutoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, and identical to myFrag, so getRoot() and myFrag return the
   * same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout lnNameBill;

  @NonNull
  public final LinearLayout lnViewRegistration;

  /**
   * Not resolved by id: bind assigns the root view here, so layout changes that move this id off
   * the root leave the field still pointing at the root.
   */
  @NonNull
  public final RelativeLayout myFrag;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDateBill;

  @NonNull
  public final EditText txtDescription;

  /**
   * Called only from the end of bind, after each lookup has produced a non-null view.
   */
  private ActivityEditDateAutoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingLblOwner, @NonNull Button btnNext, @NonNull TextView edAccountName,
      @NonNull TextView edDateBill, @NonNull TextView edtMaHoaDon,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull TextView headerMaHoaDon, @NonNull ImageView imgBillSelect,
      @NonNull ImageView imgDateSelect, @NonNull ImageView imgEditContent, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LinearLayout lnBillCode,
      @NonNull LinearLayout lnDateChoose, @NonNull LinearLayout lnNameBill,
      @NonNull LinearLayout lnViewRegistration, @NonNull RelativeLayout myFrag,
      @NonNull LinearLayout myTableY, @NonNull ScrollView scrollView,
      @NonNull TextView tvDateBill, @NonNull EditText txtDescription) {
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
    this.lnNameBill = lnNameBill;
    this.lnViewRegistration = lnViewRegistration;
    this.myFrag = myFrag;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.tvDateBill = tvDateBill;
    this.txtDescription = txtDescription;
  }

  /**
   * Returns the RelativeLayout root, the same instance also stored in myFrag.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static ActivityEditDateAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityEditDateAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so root is always the inflated layout
    // root and not the parent that would otherwise be returned.
    View root = inflater.inflate(R.layout.activity_edit_date_auto, parent, false);
    // Manual attachment keeps the value given to bind the same in both cases, which the
    // RelativeLayout casts in bind depend on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolves the children of this one tree; the binding never refers to views of another
    // inflation.
    return bind(root);
  }

  /**
   * Walks the required ids in field order, stopping at the first one with no matching descendant;
   * rootView must be a RelativeLayout, or the cast for myFrag fails.
   */
  @NonNull
  public static ActivityEditDateAutoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception below.
    int id;
    // Each id assignment precedes its lookup, so on break the variable already holds the id that
    // could not be found.
    missingId: {
      id = R.id.billing_lblOwner;
      // The typed local forces a runtime type check: a view with this id that is not a TextView
      // causes ClassCastException, not the missing-view message.
      TextView billingLblOwner = ViewBindings.findChildViewById(rootView, id);
      if (billingLblOwner == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // Declared as Button, so the view with this id must be a Button or a subclass of it.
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

      id = R.id.ln_name_bill;
      LinearLayout lnNameBill = ViewBindings.findChildViewById(rootView, id);
      if (lnNameBill == null) {
        break missingId;
      }

      id = R.id.ln_view_registration;
      LinearLayout lnViewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (lnViewRegistration == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a RelativeLayout
      // throws ClassCastException even if myTableY, scroll_view, tv_date_bill or txtDescription
      // are also missing. id is not changed, so it still names ln_view_registration.
      RelativeLayout myFrag = (RelativeLayout) rootView;

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      // The only EditText in this binding; a plain TextView with this id would fail the type check
      // at this assignment.
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Only reached when all 25 lookups succeeded. rootView is cast again for the root field and
      // myFrag carries the earlier cast, so the two fields share one object.
      return new ActivityEditDateAutoBinding((RelativeLayout) rootView, billingLblOwner, btnNext,
          edAccountName, edDateBill, edtMaHoaDon, fromAccountAvailBalance, fromAccountBalance,
          fromAccountLayout, fromAccountNumber, fromAccticon, fromAcctselectArrow, headerMaHoaDon,
          imgBillSelect, imgDateSelect, imgEditContent, line1, line2, lnBillCode, lnDateChoose,
          lnNameBill, lnViewRegistration, myFrag, myTableY, scrollView, tvDateBill, txtDescription);
    }
    // Turns the numeric id into its full resource name. If tv_date_bill were the first absent
    // view, the message would end in "vn.cyrorel.mbanking:id/tv_date_bill".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means callers never receive a binding with null fields,
    // matching the @NonNull contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
