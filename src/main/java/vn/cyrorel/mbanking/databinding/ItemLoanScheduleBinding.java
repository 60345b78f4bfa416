/*
 * Binds the item_loan_schedule layout, a LinearLayout root with six TextView children, to typed
 * fields. Both inflate overloads end in bind. bind looks up the six children in a fixed order and
 * builds an instance only when all of them exist. Otherwise it throws a NullPointerException that
 * carries the resource name of the first one not found. Callers then set the six texts through the
 * public fields without further lookups.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemLoanScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGocConLai;

  @NonNull
  public final TextView txtGocDenHan;

  @NonNull
  public final TextView txtKhoanKhac;

  @NonNull
  public final TextView txtLaiDenHan;

  @NonNull
  public final TextView txtNgayDenHan;

  @NonNull
  public final TextView txtTongDenHan;

  private ItemLoanScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtGocConLai, @NonNull TextView txtGocDenHan,
      @NonNull TextView txtKhoanKhac, @NonNull TextView txtLaiDenHan,
      @NonNull TextView txtNgayDenHan, @NonNull TextView txtTongDenHan) {
    this.rootView = rootView;
    this.txtGocConLai = txtGocConLai;
    this.txtGocDenHan = txtGocDenHan;
    this.txtKhoanKhac = txtKhoanKhac;
    this.txtLaiDenHan = txtLaiDenHan;
    this.txtNgayDenHan = txtNgayDenHan;
    this.txtTongDenHan = txtTongDenHan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only shapes the root's layout params.
    // Attaching happens on the next lines, which lets bind run on the same root either way.
    View root = inflater.inflate(R.layout.item_loan_schedule, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. With null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup first stores its id, so the break carries the failing one out of the block. For
    // example, if only txtLaiDenHan is absent, the three earlier lookups succeed, id is
    // R.id.txtLaiDenHan at the break, and txtNgayDenHan and txtTongDenHan are never searched.
    missingId: {
      id = R.id.txtGocConLai;
      TextView txtGocConLai = ViewBindings.findChildViewById(rootView, id);
      if (txtGocConLai == null) {
        break missingId;
      }

      id = R.id.txtGocDenHan;
      TextView txtGocDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtGocDenHan == null) {
        break missingId;
      }

      id = R.id.txtKhoanKhac;
      TextView txtKhoanKhac = ViewBindings.findChildViewById(rootView, id);
      if (txtKhoanKhac == null) {
        break missingId;
      }

      id = R.id.txtLaiDenHan;
      TextView txtLaiDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiDenHan == null) {
        break missingId;
      }

      id = R.id.txtNgayDenHan;
      TextView txtNgayDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayDenHan == null) {
        break missingId;
      }

      id = R.id.txtTongDenHan;
      TextView txtTongDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtTongDenHan == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemLoanScheduleBinding((LinearLayout) rootView, txtGocConLai, txtGocDenHan,
          txtKhoanKhac, txtLaiDenHan, txtNgayDenHan, txtTongDenHan);
    }
    // getResourceName returns the full package:type/entry form of the id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
