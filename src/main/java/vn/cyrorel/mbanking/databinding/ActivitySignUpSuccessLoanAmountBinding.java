/*
 * Binds the activity_sign_up_success_loan_amount layout: a ConstraintLayout root holding a Lottie
 * animation view, a button and a text view. Callers get an instance from inflate, which builds the
 * tree and then calls bind, or from bind on an existing tree. bind resolves the three ids in order
 * and throws on the first one that is absent. The instance keeps only final references, so it
 * reflects the live views rather than a copy of their state.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;

public final class ActivitySignUpSuccessLoanAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be a LottieAnimationView or a subclass of it, because the lookup
   * result is assigned to this type and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnHomePageLoanMortgage;

  @NonNull
  public final TextView textView37;

  private ActivitySignUpSuccessLoanAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnHomePageLoanMortgage,
      @NonNull TextView textView37) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnHomePageLoanMortgage = btnHomePageLoanMortgage;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSuccessLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSuccessLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies the root's layout params, and the
    // optional attach follows as a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up_success_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSuccessLoanAmountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order is animationView, btnHomePageLoanMortgage, then textView37. If only textView37 is
    // absent, the first two lookups succeed and the exception names textView37.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnHomePageLoanMortgage;
      Button btnHomePageLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePageLoanMortgage == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivitySignUpSuccessLoanAmountBinding((ConstraintLayout) rootView, animationView,
          btnHomePageLoanMortgage, textView37);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
