/*
 * Binds activity_credit_register_term_detail: a RelativeLayout root holding the shimmer library's
 * ShimmerFrameLayout and a WebView, both exposed as final fields. inflate builds the view tree and
 * hands it to bind. bind requires both children and otherwise throws with the name of the missing
 * id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterTermDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webViewTerm;

  private ActivityCreditRegisterTermDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull WebView webViewTerm) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.webViewTerm = webViewTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterTermDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterTermDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays this layout's RelativeLayout even when a
    // parent is given. Attaching, if requested, follows.
    View root = inflater.inflate(R.layout.activity_credit_register_term_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterTermDetailBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    missingId: {
      // The XML id is shimmer_layout while the field is shimmerLayout. The lookup goes by the
      // resource id, so renaming the field alone does not change which view is found.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.webViewTerm;
      WebView webViewTerm = ViewBindings.findChildViewById(rootView, id);
      if (webViewTerm == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's RelativeLayout.
      return new ActivityCreditRegisterTermDetailBinding((RelativeLayout) rootView, shimmerLayout,
          webViewTerm);
    }
    // Reached only by a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
