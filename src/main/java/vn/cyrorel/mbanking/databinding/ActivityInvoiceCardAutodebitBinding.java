/*
 * Binds the activity_invoice_card_autodebit layout, a RelativeLayout root with twelve required
 * descendants, to typed final fields. inflate builds the tree and hands it to bind, which finds
 * each ID in turn. It returns an instance with every field set when all twelve exist, and
 * otherwise throws naming the first missing ID.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityInvoiceCardAutodebitBinding implements ViewBinding {
  /**
   * Private root typed as RelativeLayout and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStaging;

  /**
   * bind requires both layoutAutodebitCancel and layoutAutodebitRegister and does not treat either
   * as optional, so the layout must contain both.
   */
  @NonNull
  public final LinearLayout layoutAutodebitCancel;

  @NonNull
  public final LinearLayout layoutAutodebitRegister;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAutoDebitAccount;

  @NonNull
  public final TextView txtAutoDebitType;

  @NonNull
  public final TextView txtHeaderSoTien;

  @NonNull
  public final TextView txtHeaderTaiKhoanTrichTien;

  @NonNull
  public final TextView txtSuccessState;

  @NonNull
  public final TextView txtTranType;

  @NonNull
  public final TextView txtTranTypeTitle;

  /**
   * Receives only views that bind has verified. Several parameters share the types LinearLayout or
   * TextView, so the argument order in bind must match this list, or views land in the wrong
   * fields without a compile error.
   */
  private ActivityInvoiceCardAutodebitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStaging, @NonNull LinearLayout layoutAutodebitCancel,
      @NonNull LinearLayout layoutAutodebitRegister, @NonNull LinearLayout myTableY,
      @NonNull ScrollView scrollView, @NonNull TextView txtAutoDebitAccount,
      @NonNull TextView txtAutoDebitType, @NonNull TextView txtHeaderSoTien,
      @NonNull TextView txtHeaderTaiKhoanTrichTien, @NonNull TextView txtSuccessState,
      @NonNull TextView txtTranType, @NonNull TextView txtTranTypeTitle) {
    this.rootView = rootView;
    this.iconStaging = iconStaging;
    this.layoutAutodebitCancel = layoutAutodebitCancel;
    this.layoutAutodebitRegister = layoutAutodebitRegister;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.txtAutoDebitAccount = txtAutoDebitAccount;
    this.txtAutoDebitType = txtAutoDebitType;
    this.txtHeaderSoTien = txtHeaderSoTien;
    this.txtHeaderTaiKhoanTrichTien = txtHeaderTaiKhoanTrichTien;
    this.txtSuccessState = txtSuccessState;
    this.txtTranType = txtTranType;
    this.txtTranTypeTitle = txtTranTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceCardAutodebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_* attributes unapplied and leaves
    // attaching the view to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceCardAutodebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The optional add comes next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invoice_card_autodebit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceCardAutodebitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, with id holding the ID that was not
    // found. Checking stops at the first gap, so only one missing view is reported per call.
    missingId: {
      // The IDs icon_staging, layout_autodebit_cancel, layout_autodebit_register and
      // txt_success_state use underscores while their fields are camelCase, so searching the XML
      // for the field name will not find them.
      id = R.id.icon_staging;
      // The ImageView type is enforced at this assignment; a view with this ID of another class
      // throws ClassCastException rather than the missing-view error.
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_cancel;
      LinearLayout layoutAutodebitCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitCancel == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_register;
      LinearLayout layoutAutodebitRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitRegister == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtAutoDebitAccount;
      TextView txtAutoDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoDebitAccount == null) {
        break missingId;
      }

      id = R.id.txtAutoDebitType;
      TextView txtAutoDebitType = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoDebitType == null) {
        break missingId;
      }

      id = R.id.txtHeaderSoTien;
      TextView txtHeaderSoTien = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSoTien == null) {
        break missingId;
      }

      id = R.id.txtHeaderTaiKhoanTrichTien;
      TextView txtHeaderTaiKhoanTrichTien = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTaiKhoanTrichTien == null) {
        break missingId;
      }

      id = R.id.txt_success_state;
      TextView txtSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessState == null) {
        break missingId;
      }

      id = R.id.txtTranType;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      // Last lookup; passing this check means all twelve views were found.
      id = R.id.txtTranTypeTitle;
      TextView txtTranTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranTypeTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityInvoiceCardAutodebitBinding((RelativeLayout) rootView, iconStaging,
          layoutAutodebitCancel, layoutAutodebitRegister, myTableY, scrollView,
          txtAutoDebitAccount, txtAutoDebitType, txtHeaderSoTien, txtHeaderTaiKhoanTrichTien,
          txtSuccessState, txtTranType, txtTranTypeTitle);
    }
    // Converts the failing numeric ID back to its resource name. For example, a layout without
    // txt_success_state produces a message ending in id/txt_success_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
