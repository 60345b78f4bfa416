/*
 * Wraps the help layout's tree, exposing its container and its WebView as typed fields. Either
 * inflate overload builds the tree from R.layout.layout_activity_help and passes the root to bind,
 * which needs both child ids and throws naming the first absent one; getRoot returns the
 * RelativeLayout root stored there.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * bind only finds this view; loading any content into it is left to callers.
   */
  @NonNull
  public final WebView myWebView;

  private LayoutActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myTableY, @NonNull WebView myWebView) {
    this.rootView = rootView;
    this.myTableY = myTableY;
    this.myWebView = myWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds the root by hand afterwards and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // myTableY is checked before myWebView, so with both absent the error names myTableY.
    missingId: {
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.myWebView;
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new LayoutActivityHelpBinding((RelativeLayout) rootView, myTableY, myWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
