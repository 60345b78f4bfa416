/*
 * Binds the activity_invoice_card_dpp_register layout to fourteen required child views plus its
 * RelativeLayout root. The inflate overloads create the view tree and delegate to bind. bind finds
 * each child by id in a fixed order, stops at the first one missing, and otherwise builds an
 * immutable binding through the private constructor. Callers then work with the public final
 * fields instead of looking views up by id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityInvoiceCardDppRegisterBinding implements ViewBinding {
  /**
   * Private root, exposed only via getRoot. bind casts the root view to RelativeLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holderOwnerOrganization;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The tvDpp fields map from snake_case ids such as tv_dpp_fee. The field name is the camelCase
   * form of the id, so an error message shows tv_dpp_fee, not tvDppFee.
   */
  @NonNull
  public final TextView tvDppFee;

  @NonNull
  public final TextView tvDppInterestRate;

  @NonNull
  public final TextView tvDppMonthAmount;

  @NonNull
  public final TextView tvDppPeriod;

  @NonNull
  public final TextView tvDppTransDate;

  @NonNull
  public final TextView tvDppTransId;

  @NonNull
  public final TextView txtHeaderNoiDung;

  @NonNull
  public final TextView txtHeaderOwnerOrganization;

  @NonNull
  public final TextView txtHeaderSoTien;

  @NonNull
  public final TextView txtHeaderTaiKhoanTrichTien;

  @NonNull
  public final TextView txtTranType;

  /**
   * Only bind calls this, after checking every argument, so no field is ever null.
   */
  private ActivityInvoiceCardDppRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holderOwnerOrganization, @NonNull LinearLayout myTableY,
      @NonNull ScrollView scrollView, @NonNull TextView tvDppFee,
      @NonNull TextView tvDppInterestRate, @NonNull TextView tvDppMonthAmount,
      @NonNull TextView tvDppPeriod, @NonNull TextView tvDppTransDate, @NonNull TextView tvDppTransId,
      @NonNull TextView txtHeaderNoiDung, @NonNull TextView txtHeaderOwnerOrganization,
      @NonNull TextView txtHeaderSoTien, @NonNull TextView txtHeaderTaiKhoanTrichTien,
      @NonNull TextView txtTranType) {
    this.rootView = rootView;
    this.holderOwnerOrganization = holderOwnerOrganization;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.tvDppFee = tvDppFee;
    this.tvDppInterestRate = tvDppInterestRate;
    this.tvDppMonthAmount = tvDppMonthAmount;
    this.tvDppPeriod = tvDppPeriod;
    this.tvDppTransDate = tvDppTransDate;
    this.tvDppTransId = tvDppTransId;
    this.txtHeaderNoiDung = txtHeaderNoiDung;
    this.txtHeaderOwnerOrganization = txtHeaderOwnerOrganization;
    this.txtHeaderSoTien = txtHeaderSoTien;
    this.txtHeaderTaiKhoanTrichTien = txtHeaderTaiKhoanTrichTien;
    this.txtTranType = txtTranType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityInvoiceCardDppRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the parent is dereferenced for addView.
   */
  @NonNull
  public static ActivityInvoiceCardDppRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is off here. Adding happens below only when
    // asked, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_invoice_card_dpp_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere too, as long as it is a RelativeLayout holding all fourteen
   * ids. Otherwise it throws: a NullPointerException for a missing id, or a ClassCastException for
   * the wrong root type.
   */
  @NonNull
  public static ActivityInvoiceCardDppRegisterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. For example, if
    // holderOwnerOrganization, myTableY and scrollView are found but tv_dpp_fee is not, id is
    // R.id.tv_dpp_fee when control reaches the throw.
    missingId: {
      id = R.id.holderOwnerOrganization;
      LinearLayout holderOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerOrganization == null) {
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

      id = R.id.tv_dpp_fee;
      TextView tvDppFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDppFee == null) {
        break missingId;
      }

      id = R.id.tv_dpp_interest_rate;
      TextView tvDppInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDppInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_dpp_month_amount;
      TextView tvDppMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDppMonthAmount == null) {
        break missingId;
      }

      id = R.id.tv_dpp_period;
      TextView tvDppPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDppPeriod == null) {
        break missingId;
      }

      id = R.id.tv_dpp_trans_date;
      TextView tvDppTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDppTransDate == null) {
        break missingId;
      }

      id = R.id.tv_dpp_trans_id;
      TextView tvDppTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvDppTransId == null) {
        break missingId;
      }

      id = R.id.txtHeaderNoiDung;
      TextView txtHeaderNoiDung = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderNoiDung == null) {
        break missingId;
      }

      id = R.id.txtHeaderOwnerOrganization;
      TextView txtHeaderOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOwnerOrganization == null) {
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

      id = R.id.txtTranType;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      // Runs only when none of the fourteen lookups came back null.
      return new ActivityInvoiceCardDppRegisterBinding((RelativeLayout) rootView,
          holderOwnerOrganization, myTableY, scrollView, tvDppFee, tvDppInterestRate,
          tvDppMonthAmount, tvDppPeriod, tvDppTransDate, tvDppTransId, txtHeaderNoiDung,
          txtHeaderOwnerOrganization, txtHeaderSoTien, txtHeaderTaiKhoanTrichTien, txtTranType);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
