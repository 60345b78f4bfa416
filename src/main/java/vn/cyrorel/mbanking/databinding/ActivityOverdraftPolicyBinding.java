/*
 * Binds the activity_overdraft_policy layout to typed fields: a RelativeLayout root holding a
 * close button, a ShimmerFrameLayout from the Facebook Shimmer library and a WebView. inflate
 * inflates the layout detached, optionally adds the root to a parent, then calls bind. bind
 * resolves the three ids in order and throws on the first one that is missing, so a returned
 * binding never has a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webViewTerm;

  private ActivityOverdraftPolicyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull WebView webViewTerm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.shimmerLayout = shimmerLayout;
    this.webViewTerm = webViewTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_overdraft_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout id is shimmer_layout while the field is shimmerLayout. The lookup and any error
      // text use the id.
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

      // All three views were found by this point. The cast requires the layout root to be a
      // RelativeLayout, matching the return type of getRoot.
      return new ActivityOverdraftPolicyBinding((RelativeLayout) rootView, btnClose, shimmerLayout,
          webViewTerm);
    }
    // Reached only through a break, with id still set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
