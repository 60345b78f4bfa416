/*
 * Ties the views of the activity_othertopup_add_step2 layout to typed final fields, among them a
 * ToggleButton, two EditText fields and a RelativeLayout holder. inflate creates the tree and
 * hands its root to bind. bind resolves the six child ids one by one and builds the instance only
 * after each lookup returns a view. On the first failed lookup it throws a NullPointerException
 * carrying that id's resource name, so no partly filled binding is ever returned.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOthertopupAddStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final EditText edtTaiKhoan;

  @NonNull
  public final EditText edtTenTaiKhoan;

  @NonNull
  public final RelativeLayout holderNhaCungCap;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtNhaCungCap;

  private ActivityOthertopupAddStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull EditText edtTaiKhoan,
      @NonNull EditText edtTenTaiKhoan, @NonNull RelativeLayout holderNhaCungCap,
      @NonNull LinearLayout myTableY, @NonNull TextView txtNhaCungCap) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.edtTaiKhoan = edtTaiKhoan;
    this.edtTenTaiKhoan = edtTenTaiKhoan;
    this.holderNhaCungCap = holderNhaCungCap;
    this.myTableY = myTableY;
    this.txtNhaCungCap = txtNhaCungCap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthertopupAddStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthertopupAddStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs.
    // When attachToParent is set, the root is added to parent only afterwards.
    View root = inflater.inflate(R.layout.activity_othertopup_add_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthertopupAddStep2Binding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error. With edtTaiKhoan and txtNhaCungCap both absent, id still
      // holds edtTaiKhoan when the break fires, so that name is reported.
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.edtTaiKhoan;
      EditText edtTaiKhoan = ViewBindings.findChildViewById(rootView, id);
      if (edtTaiKhoan == null) {
        break missingId;
      }

      id = R.id.edtTenTaiKhoan;
      EditText edtTenTaiKhoan = ViewBindings.findChildViewById(rootView, id);
      if (edtTenTaiKhoan == null) {
        break missingId;
      }

      id = R.id.holderNhaCungCap;
      RelativeLayout holderNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (holderNhaCungCap == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtNhaCungCap;
      TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (txtNhaCungCap == null) {
        break missingId;
      }

      return new ActivityOthertopupAddStep2Binding((RelativeLayout) rootView, chkState, edtTaiKhoan,
          edtTenTaiKhoan, holderNhaCungCap, myTableY, txtNhaCungCap);
    }
    // Reachable only by a break, so id always names the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
