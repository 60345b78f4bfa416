/*
 * Binds the confirmation popup for a DPP registration: a LinearLayout root with cancel and OK
 * buttons, a title, and four texts for fee, interest rate, period and monthly amount. inflate
 * builds the tree and hands it to bind. bind looks up the seven children in declaration order and
 * either returns a binding with every field set or throws naming the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupConfirmDppRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel button. It is checked first in bind, so a layout missing both buttons reports this id.
   */
  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvDppFee;

  @NonNull
  public final TextView tvDppInterestrate;

  @NonNull
  public final TextView tvDppPeriod;

  @NonNull
  public final TextView tvMonthAmount;

  private LayoutPopupConfirmDppRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button CANCEL, @NonNull Button OK, @NonNull TextView titleText,
      @NonNull TextView tvDppFee, @NonNull TextView tvDppInterestrate,
      @NonNull TextView tvDppPeriod, @NonNull TextView tvMonthAmount) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.titleText = titleText;
    this.tvDppFee = tvDppFee;
    this.tvDppInterestrate = tvDppInterestrate;
    this.tvDppPeriod = tvDppPeriod;
    this.tvMonthAmount = tvMonthAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupConfirmDppRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupConfirmDppRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view this layout's root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_popup_confirm_dpp_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupConfirmDppRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.CANCEL;
      // Searches the root's descendants only. A null result ends the lookup chain at once, so
      // later views are not searched.
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dpp_fee;
      TextView tvDppFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDppFee == null) {
        break missingId;
      }

      // Looked up after the fee text and before the period text; the order matters only for which
      // missing id is reported.
      id = R.id.tv_dpp_interestrate;
      TextView tvDppInterestrate = ViewBindings.findChildViewById(rootView, id);
      if (tvDppInterestrate == null) {
        break missingId;
      }

      id = R.id.tv_dpp_period;
      TextView tvDppPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDppPeriod == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seven children were found.
      id = R.id.tv_month_amount;
      TextView tvMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAmount == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root has another type.
      return new LayoutPopupConfirmDppRegisterBinding((LinearLayout) rootView, CANCEL, OK,
          titleText, tvDppFee, tvDppInterestrate, tvDppPeriod, tvMonthAmount);
    }
    // id is whatever was assigned just before the failing break. If only tv_dpp_period is missing,
    // the message names the resource of R.id.tv_dpp_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
