/*
 * Binds the close-term layout, a RelativeLayout root holding a button, a shimmer container and a
 * WebView, to final fields. Both inflate overloads inflate R.layout.activity_overdraft_close_term
 * and pass the root to bind. bind checks the three views in order and either builds the binding
 * with all of them present or throws NullPointerException naming the first missing id. getRoot
 * returns the RelativeLayout for the caller to display.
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

public final class ActivityOverdraftCloseTermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button overDraftRegisterBtn;

  /**
   * Looked up with R.id.shimmer_layout, so the field name and the resource id differ in form, and
   * renaming either one must keep that id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final WebView webViewTerm;

  private ActivityOverdraftCloseTermBinding(@NonNull RelativeLayout rootView,
      @NonNull Button overDraftRegisterBtn, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull WebView webViewTerm) {
    this.rootView = rootView;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
    this.shimmerLayout = shimmerLayout;
    this.webViewTerm = webViewTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftCloseTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftCloseTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but without attaching, so root is always the term
    // layout's top view.
    View root = inflater.inflate(R.layout.activity_overdraft_close_term, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload never passes
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftCloseTermBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.overDraftRegisterBtn;
      Button overDraftRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (overDraftRegisterBtn == null) {
        break missingId;
      }

      // The lookup result is assigned to a ShimmerFrameLayout, so a view of another type under
      // this id fails with ClassCastException here rather than with the missing-view error.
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

      // Reached only with all three views found. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityOverdraftCloseTermBinding((RelativeLayout) rootView, overDraftRegisterBtn,
          shimmerLayout, webViewTerm);
    }
    // Only a break reaches here. id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
