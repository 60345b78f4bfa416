/*
 * Binds the layout R.layout.activity_billing_add_step2_type2_daiichi to fifteen typed, non-null
 * fields for its named children, plus the root RelativeLayout. Both inflate overloads end in bind,
 * and bind can also be called directly on a view that is already inflated. bind resolves the
 * children one at a time in a fixed order. It reaches the private constructor only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id that was not
 * found.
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

public final class ActivityBillingAddStep2Type2DaiichiBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final TextView daiichiTotalAmount;

  @NonNull
  public final EditText edtMaHoaDon;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText edtSoTien;

  @NonNull
  public final TextView headerMaHoaDon;

  @NonNull
  public final RelativeLayout holderNhaCungCap;

  @NonNull
  public final LinearLayout linearBillAmount;

  @NonNull
  public final LinearLayout linearInsuranceType;

  @NonNull
  public final LinearLayout linearTongSoTienDaiichi;

  @NonNull
  public final ListView listViewInsuranceType;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountName;

  @NonNull
  public final TextView txtNhaCungCap;

  @NonNull
  public final LinearLayout viewPhoneNum;

  /**
   * Only bind calls this, and only with views it has already checked for null, so none of the
   * fields below can be null on a constructed instance.
   */
  private ActivityBillingAddStep2Type2DaiichiBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull TextView daiichiTotalAmount,
      @NonNull EditText edtMaHoaDon, @NonNull EditText edtPhoneNum, @NonNull EditText edtSoTien,
      @NonNull TextView headerMaHoaDon, @NonNull RelativeLayout holderNhaCungCap,
      @NonNull LinearLayout linearBillAmount, @NonNull LinearLayout linearInsuranceType,
      @NonNull LinearLayout linearTongSoTienDaiichi, @NonNull ListView listViewInsuranceType,
      @NonNull LinearLayout myTableY, @NonNull EditText txtAccountName,
      @NonNull TextView txtNhaCungCap, @NonNull LinearLayout viewPhoneNum) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.daiichiTotalAmount = daiichiTotalAmount;
    this.edtMaHoaDon = edtMaHoaDon;
    this.edtPhoneNum = edtPhoneNum;
    this.edtSoTien = edtSoTien;
    this.headerMaHoaDon = headerMaHoaDon;
    this.holderNhaCungCap = holderNhaCungCap;
    this.linearBillAmount = linearBillAmount;
    this.linearInsuranceType = linearInsuranceType;
    this.linearTongSoTienDaiichi = linearTongSoTienDaiichi;
    this.listViewInsuranceType = listViewInsuranceType;
    this.myTableY = myTableY;
    this.txtAccountName = txtAccountName;
    this.txtNhaCungCap = txtNhaCungCap;
    this.viewPhoneNum = viewPhoneNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityBillingAddStep2Type2DaiichiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAddStep2Type2DaiichiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false whatever the caller asked for. The parent is given only
    // so the root can get layout parameters, and the attach step follows separately.
    View root = inflater.inflate(R.layout.activity_billing_add_step2_type2_daiichi, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the views are bound from the inflated root itself, not
    // from the parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order and end at the first failure. For example, if only the view
   * for R.id.view_phone_num is missing, the other fourteen are found first and the exception names
   * that id.
   */
  @NonNull
  public static ActivityBillingAddStep2Type2DaiichiBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was not found.
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the throw. The
    // block cannot end normally, because its last statement returns.
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.daiichi_totalAmount;
      TextView daiichiTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (daiichiTotalAmount == null) {
        break missingId;
      }

      id = R.id.edtMaHoaDon;
      EditText edtMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (edtMaHoaDon == null) {
        break missingId;
      }

      id = R.id.edtPhoneNum;
      EditText edtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNum == null) {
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

      id = R.id.linearBillAmount;
      LinearLayout linearBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearBillAmount == null) {
        break missingId;
      }

      id = R.id.linearInsuranceType;
      LinearLayout linearInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (linearInsuranceType == null) {
        break missingId;
      }

      id = R.id.linearTongSoTienDaiichi;
      LinearLayout linearTongSoTienDaiichi = ViewBindings.findChildViewById(rootView, id);
      if (linearTongSoTienDaiichi == null) {
        break missingId;
      }

      id = R.id.listView_InsuranceType;
      ListView listViewInsuranceType = ViewBindings.findChildViewById(rootView, id);
      if (listViewInsuranceType == null) {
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

      id = R.id.view_phone_num;
      LinearLayout viewPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNum == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup succeeded. A root of another type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ActivityBillingAddStep2Type2DaiichiBinding((RelativeLayout) rootView, chkState,
          daiichiTotalAmount, edtMaHoaDon, edtPhoneNum, edtSoTien, headerMaHoaDon, holderNhaCungCap,
          linearBillAmount, linearInsuranceType, linearTongSoTienDaiichi, listViewInsuranceType,
          myTableY, txtAccountName, txtNhaCungCap, viewPhoneNum);
    }
    // getResourceName gives the full package:type/entry form of the failed id, so the message
    // points at the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
