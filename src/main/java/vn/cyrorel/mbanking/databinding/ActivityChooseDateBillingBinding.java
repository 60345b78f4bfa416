/*
 * Binds the activity_choose_date_billing layout: a RelativeLayout root holding a button, two text
 * views, an image view and two linear layouts. Either inflate overload inflates the layout and
 * forwards the root to bind. Bind resolves the six ids in order and either constructs the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityChooseDateBillingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as TextView, so code using this field gets only TextView methods unless it casts.
   */
  @NonNull
  public final TextView edDateBill;

  @NonNull
  public final ImageView imgDateSelect;

  @NonNull
  public final LinearLayout lnDateChoose;

  @NonNull
  public final LinearLayout lnDateEnable;

  @NonNull
  public final TextView tvDateBill;

  /**
   * Stores the six views bind found; private so that no instance can hold a null view.
   */
  private ActivityChooseDateBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView edDateBill, @NonNull ImageView imgDateSelect,
      @NonNull LinearLayout lnDateChoose, @NonNull LinearLayout lnDateEnable,
      @NonNull TextView tvDateBill) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edDateBill = edDateBill;
    this.imgDateSelect = imgDateSelect;
    this.lnDateChoose = lnDateChoose;
    this.lnDateEnable = lnDateEnable;
    this.tvDateBill = tvDateBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDateBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDateBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, if requested, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_date_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDateBillingBinding bind(@NonNull View rootView) {
    // Remembers the last id looked up so the error message can name it.
    int id;
    missingId: {
      // Resource ids here are snake_case, with R.id.btn_confirm backing the field btnConfirm, so
      // renaming an id in the layout must be matched in these lookups rather than in the field
      // names.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_date_bill;
      // A view under ed_date_bill that is not a TextView or subclass throws ClassCastException
      // here instead of reaching the null check.
      TextView edDateBill = ViewBindings.findChildViewById(rootView, id);
      if (edDateBill == null) {
        break missingId;
      }

      id = R.id.img_date_select;
      ImageView imgDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDateSelect == null) {
        break missingId;
      }

      id = R.id.ln_date_choose;
      LinearLayout lnDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (lnDateChoose == null) {
        break missingId;
      }

      id = R.id.ln_date_enable;
      LinearLayout lnDateEnable = ViewBindings.findChildViewById(rootView, id);
      if (lnDateEnable == null) {
        break missingId;
      }

      id = R.id.tv_date_bill;
      TextView tvDateBill = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBill == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new ActivityChooseDateBillingBinding((RelativeLayout) rootView, btnConfirm, edDateBill,
          imgDateSelect, lnDateChoose, lnDateEnable, tvDateBill);
    }
    // Example: if ln_date_choose is missing, btn_confirm, ed_date_bill and img_date_select were
    // already found, id holds R.id.ln_date_choose, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
