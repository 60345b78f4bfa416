/*
 * Holds typed, non-null references to the thirteen named child views of one billing layout, plus
 * its root RelativeLayout. An instance comes from inflate, which inflates
 * R.layout.activity_billing_add_step2_type2 and passes the result to bind, or from calling bind
 * directly on a view that is already inflated. bind looks up every child by id in a fixed order.
 * It either builds the object through the private constructor or throws at the first id it cannot
 * find, so a constructed binding never holds a null field.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityBillingAddStep2Type2Binding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billLblSoTienCanThanhToan;

  @NonNull
  public final TextView billingLblOwner;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final EditText edtMaHoaDon;

  @NonNull
  public final EditText edtSoTien;

  @NonNull
  public final TextView headerMaHoaDon;

  @NonNull
  public final RelativeLayout holderNhaCungCap;

  @NonNull
  public final LinearLayout linearlayoutProvider;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ListView lvFee;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountName;

  @NonNull
  public final TextView txtNhaCungCap;

  private ActivityBillingAddStep2Type2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView billLblSoTienCanThanhToan, @NonNull TextView billingLblOwner,
      @NonNull ToggleButton chkState, @NonNull EditText edtMaHoaDon, @NonNull EditText edtSoTien,
      @NonNull TextView headerMaHoaDon, @NonNull RelativeLayout holderNhaCungCap,
      @NonNull LinearLayout linearlayoutProvider, @NonNull LinearLayout llDetail,
      @NonNull ListView lvFee, @NonNull LinearLayout myTableY, @NonNull EditText txtAccountName,
      @NonNull TextView txtNhaCungCap) {
    this.rootView = rootView;
    this.billLblSoTienCanThanhToan = billLblSoTienCanThanhToan;
    this.billingLblOwner = billingLblOwner;
    this.chkState = chkState;
    this.edtMaHoaDon = edtMaHoaDon;
    this.edtSoTien = edtSoTien;
    this.headerMaHoaDon = headerMaHoaDon;
    this.holderNhaCungCap = holderNhaCungCap;
    this.linearlayoutProvider = linearlayoutProvider;
    this.llDetail = llDetail;
    this.lvFee = lvFee;
    this.myTableY = myTableY;
    this.txtAccountName = txtAccountName;
    this.txtNhaCungCap = txtNhaCungCap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout parameters from a container and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityBillingAddStep2Type2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAddStep2Type2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root can take
    // its layout parameters, and the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_billing_add_step2_type2, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required child that is absent, so the exception names only that id even if
   * several are missing.
   */
  @NonNull
  public static ActivityBillingAddStep2Type2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed.
    int id;
    missingId: {
      id = R.id.bill_lblSoTienCanThanhToan;
      TextView billLblSoTienCanThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (billLblSoTienCanThanhToan == null) {
        break missingId;
      }

      id = R.id.billing_lblOwner;
      TextView billingLblOwner = ViewBindings.findChildViewById(rootView, id);
      if (billingLblOwner == null) {
        break missingId;
      }

      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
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

      id = R.id.headerMaHoaDon;
      TextView headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (headerMaHoaDon == null) {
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

      id = R.id.txtNhaCungCap;
      TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (txtNhaCungCap == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass, so a root that is not a RelativeLayout
      // raises ClassCastException instead of the missing-view error.
      return new ActivityBillingAddStep2Type2Binding((RelativeLayout) rootView,
          billLblSoTienCanThanhToan, billingLblOwner, chkState, edtMaHoaDon, edtSoTien,
          headerMaHoaDon, holderNhaCungCap, linearlayoutProvider, llDetail, lvFee, myTableY,
          txtAccountName, txtNhaCungCap);
    }
    // Example: if the layout has no view with R.id.edtSoTien, the first four lookups pass and id
    // is left at R.id.edtSoTien. getResourceName then turns that id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
