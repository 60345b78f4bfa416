/*
 * Binds the activity_mgmweb_view layout, a RelativeLayout root that must contain a WebView with ID
 * webViewMGM. inflate creates the views and defers to bind, which fails fast if that WebView is
 * absent.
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

import vn.cyrorel.mbanking.R;

public final class ActivityMgmwebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewMGM;

  private ActivityMgmwebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewMGM) {
    this.rootView = rootView;
    this.webViewMGM = webViewMGM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgmwebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgmwebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mgmweb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgmwebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, id still holds R.id.webViewMGM, so the
      // exception below names that ID.
      id = R.id.webViewMGM;
      WebView webViewMGM = ViewBindings.findChildViewById(rootView, id);
      if (webViewMGM == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityMgmwebViewBinding((RelativeLayout) rootView, webViewMGM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
