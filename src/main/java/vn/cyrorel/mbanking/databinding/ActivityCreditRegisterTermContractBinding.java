/*
 * Binds activity_credit_register_term_contract into final fields: a LinearLayout root holding a
 * confirm button, a FrameLayout named pdfRootView and a WebView. Both inflate overloads create the
 * tree and pass it to bind. bind finds the three children in order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterTermContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final FrameLayout pdfRootView;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityCreditRegisterTermContractBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmRegisterBtn, @NonNull FrameLayout pdfRootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.pdfRootView = pdfRootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterTermContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterTermContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's LinearLayout and not parent. Adding root
    // to parent is done afterwards when asked for.
    View root = inflater.inflate(R.layout.activity_credit_register_term_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterTermContractBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // Lookups run confirmRegisterBtn, pdfRootView, then webView. The first null ends the search,
    // so with two views absent only the earlier one is reported.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.pdfRootView;
      FrameLayout pdfRootView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRootView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of this layout, or the cast throws
      // ClassCastException.
      return new ActivityCreditRegisterTermContractBinding((LinearLayout) rootView,
          confirmRegisterBtn, pdfRootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
