/*
 * Binds one row of od_rate_detail_row to three text views, for a date, a debt end date and an
 * overdraft rate, under a LinearLayout root. The inflate overloads load the row and call bind.
 * bind can also wrap a row inflated elsewhere. bind finds the three children in order and throws
 * on the first one missing. A binding it returns always holds all three.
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

public final class OdRateDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEndDateDebt;

  @NonNull
  public final TextView txtOdRate;

  /**
   * Private, so a binding exists only after bind has found all three text views.
   */
  private OdRateDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtEndDateDebt, @NonNull TextView txtOdRate) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtEndDateDebt = txtEndDateDebt;
    this.txtOdRate = txtOdRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdRateDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdRateDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does that afterwards. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.od_rate_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdRateDetailRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEndDateDebt;
      TextView txtEndDateDebt = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDateDebt == null) {
        break missingId;
      }

      // Because txtOdRate is checked last, it is reported only when txtDate and txtEndDateDebt
      // were both found.
      id = R.id.txtOdRate;
      TextView txtOdRate = ViewBindings.findChildViewById(rootView, id);
      if (txtOdRate == null) {
        break missingId;
      }

      // The cast needs a LinearLayout as the row's top view, otherwise bind throws a
      // ClassCastException.
      return new OdRateDetailRowBinding((LinearLayout) rootView, txtDate, txtEndDateDebt, txtOdRate);
    }
    // Example: if txtEndDateDebt is absent, id is R.id.txtEndDateDebt and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
