/*
 * Binds the views of the activity_mortgage_loan_registration_five layout to typed, non-null
 * fields. inflate inflates the layout and hands its root to bind; bind looks up the seven child
 * views in turn and either builds the binding or throws naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Instances come only from bind, which checks all seven views before calling the private
 * constructor, so no field is ever null.
 */
public final class ActivityMortgageLoanRegistrationFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterNowOnlineLoanMortgage;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView3;

  private ActivityMortgageLoanRegistrationFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterNowOnlineLoanMortgage, @NonNull Guideline guideline2,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnRegisterNowOnlineLoanMortgage = btnRegisterNowOnlineLoanMortgage;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMortgageLoanRegistrationFiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and false, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMortgageLoanRegistrationFiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be attached below only on request; parent still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_mortgage_loan_registration_five, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMortgageLoanRegistrationFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first view that
    // is absent; for example, if imageView3 and textView3 are both missing, imageView3 is
    // reported.
    missingId: {
      id = R.id.btnRegisterNowOnlineLoanMortgage;
      Button btnRegisterNowOnlineLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNowOnlineLoanMortgage == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // The guideline is looked up and required like the visible views, so removing it from the
      // layout makes bind throw.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind needs this layout's root; another root type
      // throws ClassCastException.
      return new ActivityMortgageLoanRegistrationFiveBinding((ConstraintLayout) rootView,
          btnRegisterNowOnlineLoanMortgage, guideline2, imageView2, imageView3, imageView4,
          imageView5, textView3);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
