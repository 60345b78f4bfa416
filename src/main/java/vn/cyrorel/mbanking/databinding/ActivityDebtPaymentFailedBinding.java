/*
 * Gives typed access to the five child views of the activity_debt_payment_failed layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view tree and pass it to bind, which
 * looks up each view by id and builds the binding only when all five are found. Otherwise bind
 * throws with the resource name of the first id that was missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebtPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinueLoanMortgage;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView tvContinueLoanMortgage;

  private ActivityDebtPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinueLoanMortgage, @NonNull ImageView imageView28,
      @NonNull TextView textView82, @NonNull TextView textView83,
      @NonNull TextView tvContinueLoanMortgage) {
    this.rootView = rootView;
    this.btnContinueLoanMortgage = btnContinueLoanMortgage;
    this.imageView28 = imageView28;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.tvContinueLoanMortgage = tvContinueLoanMortgage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebtPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so that bind gets the layout's own root, which the cast
    // below needs, and not the parent.
    View root = inflater.inflate(R.layout.activity_debt_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtPaymentFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The order is btnContinueLoanMortgage, imageView28, textView82, textView83,
    // tvContinueLoanMortgage; the first null stops the search and leaves id pointing at that view.
    missingId: {
      id = R.id.btnContinueLoanMortgage;
      LinearLayout btnContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoanMortgage == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.tvContinueLoanMortgage;
      TextView tvContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLoanMortgage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new ActivityDebtPaymentFailedBinding((ConstraintLayout) rootView,
          btnContinueLoanMortgage, imageView28, textView82, textView83, tvContinueLoanMortgage);
    }
    // Runs only after a break, naming the single missing view instead of failing later on a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
