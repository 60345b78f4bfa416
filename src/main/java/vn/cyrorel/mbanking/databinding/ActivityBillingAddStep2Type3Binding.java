/*
 * Inflates or wraps R.layout.activity_billing_add_step2_type3 and exposes its root RelativeLayout
 * together with fifteen named child views as non-null public fields. Control runs from either
 * inflate overload into bind, which finds each child by id in a set order. bind then creates the
 * binding through the private constructor, or throws on the first id it cannot resolve. Because of
 * this, a binding exists only when the layout contains every required view.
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

public final class ActivityBillingAddStep2Type3Binding implements ViewBinding {
  /**
   * The root that getRoot hands back; it is only ever set from the view given to bind, after a
   * cast to RelativeLayout.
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
   * Reached only from bind once every child view has been found, which is what guarantees the
   * non-null fields.
   */
  private ActivityBillingAddStep2Type3Binding(@NonNull RelativeLayout rootView,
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
   * The one-argument form passes a null parent and false, so the root stays detached and gets no
   * container layout parameters.
   */
  @NonNull
  public static ActivityBillingAddStep2Type3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAddStep2Type3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, when present, only supplies layout
    // parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_billing_add_step2_type3, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the parent
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and gives up at the first miss. If both
   * R.id.edtPhoneNum and R.id.myTableY were absent, only R.id.edtPhoneNum would be reported,
   * because it is checked earlier.
   */
  @NonNull
  public static ActivityBillingAddStep2Type3Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id that could not be found, and
    // the error path reads it.
    int id;
    // The break statements jump past the return to the error path below. Normal completion of the
    // block is impossible because it ends in a return.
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

      // The cast to RelativeLayout happens only after all fifteen children were found. A root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ActivityBillingAddStep2Type3Binding((RelativeLayout) rootView, chkState,
          daiichiTotalAmount, edtMaHoaDon, edtPhoneNum, edtSoTien, headerMaHoaDon, holderNhaCungCap,
          linearBillAmount, linearInsuranceType, linearTongSoTienDaiichi, listViewInsuranceType,
          myTableY, txtAccountName, txtNhaCungCap, viewPhoneNum);
    }
    // The id is turned into its full package:type/entry resource name, so the exception message
    // shows which required view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
