/*
 * Binds the views of the activity_open_acct_success_new layout, whose root is a
 * LinearLayoutCompat, to typed final fields. The inflate overloads inflate that layout and hand
 * the result to bind, and bind also accepts a root inflated elsewhere. bind finds seven child
 * views in a fixed order and constructs the binding only when all seven are present. A missing
 * view makes it throw with that view's resource name rather than return a binding with null
 * fields.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctSuccessNewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayoutCompat, matching the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnLoginNow;

  @NonNull
  public final LinearLayoutCompat relativeLayout3;

  @NonNull
  public final AppCompatTextView tvAccountNoValue;

  @NonNull
  public final AppCompatTextView tvFeeValue;

  @NonNull
  public final AppCompatTextView tvLimitTranIn;

  @NonNull
  public final AppCompatTextView tvLoginName;

  @NonNull
  public final AppCompatTextView txtActionBarTitle;

  /**
   * Reachable only from bind, which passes seven views already checked for null.
   */
  private ActivityOpenAcctSuccessNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnLoginNow, @NonNull LinearLayoutCompat relativeLayout3,
      @NonNull AppCompatTextView tvAccountNoValue, @NonNull AppCompatTextView tvFeeValue,
      @NonNull AppCompatTextView tvLimitTranIn, @NonNull AppCompatTextView tvLoginName,
      @NonNull AppCompatTextView txtActionBarTitle) {
    this.rootView = rootView;
    this.btnLoginNow = btnLoginNow;
    this.relativeLayout3 = relativeLayout3;
    this.tvAccountNoValue = tvAccountNoValue;
    this.tvFeeValue = tvFeeValue;
    this.tvLimitTranIn = tvLimitTranIn;
    this.tvLoginName = tvLoginName;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so it returns the layout root rather than the parent;
    // the parent only shapes layout params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_open_acct_success_new, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctSuccessNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the ID of the current lookup, so a break leaves the failing one for the
    // message; if tvFeeValue is absent, the message names it and tvLimitTranIn onward are skipped.
    missingId: {
      id = R.id.btn_login_now;
      Button btnLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginNow == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      LinearLayoutCompat relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.tvAccountNoValue;
      AppCompatTextView tvAccountNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoValue == null) {
        break missingId;
      }

      id = R.id.tvFeeValue;
      AppCompatTextView tvFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeValue == null) {
        break missingId;
      }

      id = R.id.tvLimitTranIn;
      AppCompatTextView tvLimitTranIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTranIn == null) {
        break missingId;
      }

      id = R.id.tvLoginName;
      AppCompatTextView tvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginName == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      AppCompatTextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException after
      // all lookups pass.
      return new ActivityOpenAcctSuccessNewBinding((LinearLayoutCompat) rootView, btnLoginNow,
          relativeLayout3, tvAccountNoValue, tvFeeValue, tvLimitTranIn, tvLoginName,
          txtActionBarTitle);
    }
    // Reached only through a break; getResourceName converts the integer ID into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
