/*
 * Connects the activity_credit_promo_notify layout, a LinearLayout root with a button and a
 * WebView, to typed fields. Inflation goes through bind, which requires both btnRegister and
 * webView. It throws a NullPointerException naming whichever is missing first, so callers can use
 * both fields without null checks.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditPromoNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  /**
   * The WebView is only referenced here; loading content and settings are left to the caller.
   */
  @NonNull
  public final WebView webView;

  private ActivityCreditPromoNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegister, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditPromoNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditPromoNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is the separate addView step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_promo_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditPromoNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // btnRegister is searched first, so if both views are missing, only btnRegister appears in the
    // error.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityCreditPromoNotifyBinding((LinearLayout) rootView, btnRegister, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
