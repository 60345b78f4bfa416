/*
 * Holds typed references to the views of the activity_billing_add_step2_type_vetc layout, so
 * callers use fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree from that layout and pass its top view to bind. bind looks up each required child by
 * resource id in a fixed order and either builds the binding through the private constructor or
 * throws a NullPointerException that names the first id it could not find. Every field is final
 * and set once, and getRoot hands back the top view so the caller can display it or attach it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityBillingAddStep2TypeVetcBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * top view to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by its id, and none can be null
   * after construction because bind checks every lookup before calling the constructor.
   */
  @NonNull
  public final TextView billLblSoTienCanThanhToan;

  @NonNull
  public final TextView billingLblOwner;

  @NonNull
  public final EditText edtDepositAmount;

  @NonNull
  public final EditText edtFee;

  @NonNull
  public final EditText edtMaHoaDon;

  @NonNull
  public final EditText edtSoTien;

  @NonNull
  public final TextView headerLicensePlateType;

  @NonNull
  public final TextView headerMaHoaDon;

  @NonNull
  public final TextView headerMaHoaDons;

  @NonNull
  public final TextView headerMaHoaDonss;

  @NonNull
  public final RelativeLayout holderLicensePlateType;

  @NonNull
  public final RelativeLayout holderNhaCungCap;

  @NonNull
  public final LinearLayout linearlayoutProvider;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout lnFee;

  @NonNull
  public final LinearLayout lnLicensePlateType;

  @NonNull
  public final LinearLayout lnTotalMoney;

  @NonNull
  public final ListView lvFee;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountName;

  @NonNull
  public final TextView txtLicensePlateType;

  @NonNull
  public final TextView txtNhaCungCap;

  @NonNull
  public final View viewFee;

  @NonNull
  public final View viewLicensePlateType;

  @NonNull
  public final View viewTotalMoney;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type (ten
   * TextView or EditText parameters), so swapping two same-typed arguments here or in the call
   * inside bind would still compile but would wire a field to the wrong view.
   */
  private ActivityBillingAddStep2TypeVetcBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billLblSoTienCanThanhToan, @NonNull TextView billingLblOwner,
      @NonNull EditText edtDepositAmount, @NonNull EditText edtFee, @NonNull EditText edtMaHoaDon,
      @NonNull EditText edtSoTien, @NonNull TextView headerLicensePlateType,
      @NonNull TextView headerMaHoaDon, @NonNull TextView headerMaHoaDons,
      @NonNull TextView headerMaHoaDonss, @NonNull RelativeLayout holderLicensePlateType,
      @NonNull RelativeLayout holderNhaCungCap, @NonNull LinearLayout linearlayoutProvider,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout lnFee,
      @NonNull LinearLayout lnLicensePlateType, @NonNull LinearLayout lnTotalMoney,
      @NonNull ListView lvFee, @NonNull LinearLayout myTableY, @NonNull EditText txtAccountName,
      @NonNull TextView txtLicensePlateType, @NonNull TextView txtNhaCungCap, @NonNull View viewFee,
      @NonNull View viewLicensePlateType, @NonNull View viewTotalMoney) {
    this.rootView = rootView;
    this.billLblSoTienCanThanhToan = billLblSoTienCanThanhToan;
    this.billingLblOwner = billingLblOwner;
    this.edtDepositAmount = edtDepositAmount;
    this.edtFee = edtFee;
    this.edtMaHoaDon = edtMaHoaDon;
    this.edtSoTien = edtSoTien;
    this.headerLicensePlateType = headerLicensePlateType;
    this.headerMaHoaDon = headerMaHoaDon;
    this.headerMaHoaDons = headerMaHoaDons;
    this.headerMaHoaDonss = headerMaHoaDonss;
    this.holderLicensePlateType = holderLicensePlateType;
    this.holderNhaCungCap = holderNhaCungCap;
    this.linearlayoutProvider = linearlayoutProvider;
    this.llDetail = llDetail;
    this.lnFee = lnFee;
    this.lnLicensePlateType = lnLicensePlateType;
    this.lnTotalMoney = lnTotalMoney;
    this.lvFee = lvFee;
    this.myTableY = myTableY;
    this.txtAccountName = txtAccountName;
    this.txtLicensePlateType = txtLicensePlateType;
    this.txtNhaCungCap = txtNhaCungCap;
    this.viewFee = viewFee;
    this.viewLicensePlateType = viewLicensePlateType;
    this.viewTotalMoney = viewTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, which for the inflate overloads is the
    // layout's own top view, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityBillingAddStep2TypeVetcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached, and the caller must add
    // getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAddStep2TypeVetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflate returns the layout's own top view. With true
    // it would return parent, and bind would then search and cast the parent instead. The parent
    // is still passed so the root gets layout params built for that parent.
    View root = inflater.inflate(R.layout.activity_billing_add_step2_type_vetc, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after addView, so when a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingAddStep2TypeVetcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the return and falling
    // through to the throw after the block. Execution reaches that throw only through such a
    // break.
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the id that
      // failed. Only the first failure in this order is reported: if both edtFee and lvFee are
      // absent, the message names edtFee because it is checked first.
      id = R.id.bill_lblSoTienCanThanhToan;
      // findChildViewById is generic and the result is cast to the variable's type on assignment,
      // so a view that has this id but is not a TextView throws ClassCastException instead of the
      // missing-view message.
      TextView billLblSoTienCanThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (billLblSoTienCanThanhToan == null) {
        break missingId;
      }

      id = R.id.billing_lblOwner;
      TextView billingLblOwner = ViewBindings.findChildViewById(rootView, id);
      if (billingLblOwner == null) {
        break missingId;
      }

      id = R.id.edtDepositAmount;
      EditText edtDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtDepositAmount == null) {
        break missingId;
      }

      id = R.id.edtFee;
      EditText edtFee = ViewBindings.findChildViewById(rootView, id);
      if (edtFee == null) {
        break missingId;
      }

      id = R.id.edtMaHoaDon;
      EditText edtMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (edtMaHoaDon == null) {
        break missingId;
      }

      id = R.id.edtSoTien;
      EditText edtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (edtSoTien == null) {
        break missingId;
      }

      id = R.id.headerLicensePlateType;
      TextView headerLicensePlateType = ViewBindings.findChildViewById(rootView, id);
      if (headerLicensePlateType == null) {
        break missingId;
      }

      id = R.id.headerMaHoaDon;
      TextView headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDon == null) {
        break missingId;
      }

      id = R.id.headerMaHoaDons;
      TextView headerMaHoaDons = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDons == null) {
        break missingId;
      }

      id = R.id.headerMaHoaDonss;
      TextView headerMaHoaDonss = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDonss == null) {
        break missingId;
      }

      id = R.id.holderLicensePlateType;
      RelativeLayout holderLicensePlateType = ViewBindings.findChildViewById(rootView, id);
      if (holderLicensePlateType == null) {
        break missingId;
      }

      id = R.id.holderNhaCungCap;
      RelativeLayout holderNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (holderNhaCungCap == null) {
        break missingId;
      }

      id = R.id.linearlayout_provider;
      LinearLayout linearlayoutProvider = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutProvider == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.lnFee;
      LinearLayout lnFee = ViewBindings.findChildViewById(rootView, id);
      if (lnFee == null) {
        break missingId;
      }

      id = R.id.lnLicensePlateType;
      LinearLayout lnLicensePlateType = ViewBindings.findChildViewById(rootView, id);
      if (lnLicensePlateType == null) {
        break missingId;
      }

      id = R.id.lnTotalMoney;
      LinearLayout lnTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (lnTotalMoney == null) {
        break missingId;
      }

      id = R.id.lvFee;
      ListView lvFee = ViewBindings.findChildViewById(rootView, id);
      if (lvFee == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      EditText txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtLicensePlateType;
      TextView txtLicensePlateType = ViewBindings.findChildViewById(rootView, id);
      if (txtLicensePlateType == null) {
        break missingId;
      }

      id = R.id.txtNhaCungCap;
      TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (txtNhaCungCap == null) {
        break missingId;
      }

      id = R.id.viewFee;
      View viewFee = ViewBindings.findChildViewById(rootView, id);
      if (viewFee == null) {
        break missingId;
      }

      id = R.id.viewLicensePlateType;
      View viewLicensePlateType = ViewBindings.findChildViewById(rootView, id);
      if (viewLicensePlateType == null) {
        break missingId;
      }

      id = R.id.viewTotalMoney;
      View viewTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalMoney == null) {
        break missingId;
      }

      // The top view is cast to RelativeLayout here, so binding a layout whose root is another
      // class throws ClassCastException after all the child lookups have succeeded.
      return new ActivityBillingAddStep2TypeVetcBinding((RelativeLayout) rootView,
          billLblSoTienCanThanhToan, billingLblOwner, edtDepositAmount, edtFee, edtMaHoaDon,
          edtSoTien, headerLicensePlateType, headerMaHoaDon, headerMaHoaDons, headerMaHoaDonss,
          holderLicensePlateType, holderNhaCungCap, linearlayoutProvider, llDetail, lnFee,
          lnLicensePlateType, lnTotalMoney, lvFee, myTableY, txtAccountName, txtLicensePlateType,
          txtNhaCungCap, viewFee, viewLicensePlateType, viewTotalMoney);
    }
    // getResourceName gives the full package:type/entry name, so a missing lvFee produces a
    // message ending in ":id/lvFee" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
