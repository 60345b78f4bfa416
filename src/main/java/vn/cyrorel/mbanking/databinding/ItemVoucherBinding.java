/*
 * Gives typed access to the views of R.layout.item_voucher. inflate creates the tree and passes
 * its root to bind. bind resolves eight child views by id in field order: three LinearLayouts, one
 * ImageView and four TextViews. It then builds the binding through the private constructor. A
 * missing child stops bind with a NullPointerException that names it, so any binding that exists
 * has all eight fields set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnViewMore;

  @NonNull
  public final LinearLayout gifLable;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final LinearLayout lnItemVoucher;

  @NonNull
  public final TextView tvRemainQuantity;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherDescription;

  @NonNull
  public final TextView tvVoucherNotEligible;

  private ItemVoucherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnViewMore,
      @NonNull LinearLayout gifLable, @NonNull ImageView icGif,
      @NonNull LinearLayout lnItemVoucher, @NonNull TextView tvRemainQuantity,
      @NonNull TextView tvVoucherCode, @NonNull TextView tvVoucherDescription,
      @NonNull TextView tvVoucherNotEligible) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.gifLable = gifLable;
    this.icGif = icGif;
    this.lnItemVoucher = lnItemVoucher;
    this.tvRemainQuantity = tvRemainQuantity;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherNotEligible = tvVoucherNotEligible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the voucher item's own root rather than parent, while a
    // non-null parent still shapes the layout params. bind then always gets the item root.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      // Manual attach, taken only when requested. parent must be non-null on this path, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before every lookup. If gif_lable is missing, id stays R.id.gif_lable, and the
      // break skips the six later lookups and the constructor. The message then names gif_lable.
      id = R.id.btn_view_more;
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
      // here on the first lookup.
      LinearLayout btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.gif_lable;
      LinearLayout gifLable = ViewBindings.findChildViewById(rootView, id);
      if (gifLable == null) {
        break missingId;
      }

      id = R.id.ic_gif;
      ImageView icGif = ViewBindings.findChildViewById(rootView, id);
      if (icGif == null) {
        break missingId;
      }

      id = R.id.ln_item_voucher;
      LinearLayout lnItemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (lnItemVoucher == null) {
        break missingId;
      }

      id = R.id.tv_remain_quantity;
      TextView tvRemainQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainQuantity == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      id = R.id.tv_voucher_description;
      TextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tv_voucher_not_eligible;
      TextView tvVoucherNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNotEligible == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // eight children were found.
      return new ItemVoucherBinding((LinearLayout) rootView, btnViewMore, gifLable, icGif,
          lnItemVoucher, tvRemainQuantity, tvVoucherCode, tvVoucherDescription,
          tvVoucherNotEligible);
    }
    // Only reached by a break. getResourceName converts the stored id to a package:type/entry name
    // for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
