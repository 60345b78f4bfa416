/*
 * Binds the item_insurance_type layout: a LinearLayout root holding a CheckBox, a header TextView,
 * an EditText and another TextView. The inflate overloads build the tree and hand it to bind,
 * which resolves checkbox_insurance, header_name_insurance, txt_SoTienThanhToan and txt_Sotien in
 * that order. The first id that cannot be found ends the lookup with a NullPointerException
 * carrying its resource name, so any binding returned holds all four views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemInsuranceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxInsurance;

  @NonNull
  public final TextView headerNameInsurance;

  @NonNull
  public final EditText txtSoTienThanhToan;

  @NonNull
  public final TextView txtSotien;

  private ItemInsuranceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxInsurance, @NonNull TextView headerNameInsurance,
      @NonNull EditText txtSoTienThanhToan, @NonNull TextView txtSotien) {
    this.rootView = rootView;
    this.checkboxInsurance = checkboxInsurance;
    this.headerNameInsurance = headerNameInsurance;
    this.txtSoTienThanhToan = txtSoTienThanhToan;
    this.txtSotien = txtSotien;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is inflated with false and attached below, parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_insurance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox_insurance;
      CheckBox checkboxInsurance = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInsurance == null) {
        break missingId;
      }

      id = R.id.header_name_insurance;
      TextView headerNameInsurance = ViewBindings.findChildViewById(rootView, id);
      if (headerNameInsurance == null) {
        break missingId;
      }

      // The ids keep their underscores and mixed case while the field drops the underscore, so
      // txt_SoTienThanhToan maps to txtSoTienThanhToan.
      id = R.id.txt_SoTienThanhToan;
      EditText txtSoTienThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTienThanhToan == null) {
        break missingId;
      }

      id = R.id.txt_Sotien;
      TextView txtSotien = ViewBindings.findChildViewById(rootView, id);
      if (txtSotien == null) {
        break missingId;
      }

      // The typed lookups give each view its declared class, so only the root needs an explicit
      // cast to LinearLayout.
      return new ItemInsuranceTypeBinding((LinearLayout) rootView, checkboxInsurance,
          headerNameInsurance, txtSoTienThanhToan, txtSotien);
    }
    // For example, if header_name_insurance is absent, the checkbox lookup has already passed and
    // the header id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
