/*
 * Binds a column of eight title text views, for card limit, card type, cashback policy, card
 * choice, first-year fee, interest-free days, travel insurance and interest, under a LinearLayout
 * root. The two inflate overloads load left_side_titles_card_compare and pass the root to bind.
 * bind can also be called on its own with a view inflated elsewhere. bind looks up all eight
 * children in a fixed order and throws on the first one it cannot find. A returned binding
 * therefore always holds eight non-null text views and the root it was built from.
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

public final class LeftSideTitlesCardCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCardLimit;

  @NonNull
  public final TextView txtCardType;

  @NonNull
  public final TextView txtCashbackPolicy;

  @NonNull
  public final TextView txtChooseCard;

  @NonNull
  public final TextView txtFirstYearFee;

  @NonNull
  public final TextView txtFreeDayInterest;

  @NonNull
  public final TextView txtInsuranceTravel;

  @NonNull
  public final TextView txtInterest;

  /**
   * Private, so the only way in is bind, after all eight lookups have succeeded.
   */
  private LeftSideTitlesCardCompareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCardLimit, @NonNull TextView txtCardType,
      @NonNull TextView txtCashbackPolicy, @NonNull TextView txtChooseCard,
      @NonNull TextView txtFirstYearFee, @NonNull TextView txtFreeDayInterest,
      @NonNull TextView txtInsuranceTravel, @NonNull TextView txtInterest) {
    this.rootView = rootView;
    this.txtCardLimit = txtCardLimit;
    this.txtCardType = txtCardType;
    this.txtCashbackPolicy = txtCashbackPolicy;
    this.txtChooseCard = txtChooseCard;
    this.txtFirstYearFee = txtFirstYearFee;
    this.txtFreeDayInterest = txtFreeDayInterest;
    this.txtInsuranceTravel = txtInsuranceTravel;
    this.txtInterest = txtInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftSideTitlesCardCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left detached. The caller adds it to a container
    // later, or uses it as a standalone view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftSideTitlesCardCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView below.
    // Because of that, a null parent with attachToParent true ends in a NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.left_side_titles_card_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftSideTitlesCardCompareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both txtCardType and
      // txtInterest are missing, only txtCardType appears in the message, because the search stops
      // at the first failure.
      id = R.id.txtCardLimit;
      TextView txtCardLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLimit == null) {
        break missingId;
      }

      id = R.id.txtCardType;
      TextView txtCardType = ViewBindings.findChildViewById(rootView, id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txtCashbackPolicy;
      TextView txtCashbackPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackPolicy == null) {
        break missingId;
      }

      id = R.id.txtChooseCard;
      TextView txtChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseCard == null) {
        break missingId;
      }

      id = R.id.txtFirstYearFee;
      TextView txtFirstYearFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstYearFee == null) {
        break missingId;
      }

      id = R.id.txtFreeDayInterest;
      TextView txtFreeDayInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeDayInterest == null) {
        break missingId;
      }

      id = R.id.txtInsuranceTravel;
      TextView txtInsuranceTravel = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceTravel == null) {
        break missingId;
      }

      id = R.id.txtInterest;
      TextView txtInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtInterest == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass. The eight fields keep the order of
      // the constructor parameters, not any layout order.
      return new LeftSideTitlesCardCompareBinding((LinearLayout) rootView, txtCardLimit,
          txtCardType, txtCashbackPolicy, txtChooseCard, txtFirstYearFee, txtFreeDayInterest,
          txtInsuranceTravel, txtInterest);
    }
    // id holds whichever lookup failed last. For example, a missing txtFirstYearFee gives a
    // message ending in the full resource name of R.id.txtFirstYearFee, such as
    // "package:id/txtFirstYearFee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
