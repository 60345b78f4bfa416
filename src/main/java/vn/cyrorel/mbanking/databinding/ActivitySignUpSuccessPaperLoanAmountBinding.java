/*
 * Binds the activity_sign_up_success_paper_loan_amount layout, which has a ConstraintLayout root.
 * It exposes eleven child views: a Lottie animation, a button, an image, a NestedScrollView and
 * seven text views. inflate builds the tree and passes it to bind. bind looks up each id in field
 * order; if all are present it calls the private constructor, otherwise it throws naming the first
 * absent id. Each instance holds its own final references to one tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;

public final class ActivitySignUpSuccessPaperLoanAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnHomePageLoanMortgage;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  /**
   * tvAddress, tvCO, tvPGD and tvThisProvince are plain TextView references. The binding sets no
   * text, so their content comes from the layout or from whoever holds the binding.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCO;

  @NonNull
  public final TextView tvPGD;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvThisProvince;

  /**
   * Parameters follow the same order in which bind finds the views. Several adjacent parameters
   * share the TextView type, so swapping two of them in the call below would still compile but
   * wire the wrong views. Keep both lists aligned when adding a field.
   */
  private ActivitySignUpSuccessPaperLoanAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnHomePageLoanMortgage,
      @NonNull ImageView imageView19, @NonNull NestedScrollView nestedScrollView4,
      @NonNull TextView textView14, @NonNull TextView textView23, @NonNull TextView tvAddress,
      @NonNull TextView tvCO, @NonNull TextView tvPGD, @NonNull TextView tvSuccess,
      @NonNull TextView tvThisProvince) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnHomePageLoanMortgage = btnHomePageLoanMortgage;
    this.imageView19 = imageView19;
    this.nestedScrollView4 = nestedScrollView4;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.tvAddress = tvAddress;
    this.tvCO = tvCO;
    this.tvPGD = tvPGD;
    this.tvSuccess = tvSuccess;
    this.tvThisProvince = tvThisProvince;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSuccessPaperLoanAmountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSuccessPaperLoanAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater uses parent only for layout params, and the
    // attach below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_up_success_paper_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSuccessPaperLoanAmountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If tvCO is absent, lookups for the first seven fields succeed, id is set to R.id.tvCO, the
    // null check breaks out, and tvPGD, tvSuccess and tvThisProvince are never searched.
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

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView4;
      NestedScrollView nestedScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView4 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCO;
      TextView tvCO = ViewBindings.findChildViewById(rootView, id);
      if (tvCO == null) {
        break missingId;
      }

      id = R.id.tvPGD;
      TextView tvPGD = ViewBindings.findChildViewById(rootView, id);
      if (tvPGD == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvThisProvince;
      TextView tvThisProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvThisProvince == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires a ConstraintLayout root.
      return new ActivitySignUpSuccessPaperLoanAmountBinding((ConstraintLayout) rootView,
          animationView, btnHomePageLoanMortgage, imageView19, nestedScrollView4, textView14,
          textView23, tvAddress, tvCO, tvPGD, tvSuccess, tvThisProvince);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
