/*
 * Binds the activity_reward layout: a RelativeLayout root containing a single WebView. inflate
 * builds the tree and hands it to bind. bind checks for webViewReward and returns a binding
 * exposing it, or throws a NullPointerException naming the id when it is absent.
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

public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewReward;

  private ActivityRewardBinding(@NonNull RelativeLayout rootView, @NonNull WebView webViewReward) {
    this.rootView = rootView;
    this.webViewReward = webViewReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent only for layout params and added to parent afterwards when
   * attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewReward;
      WebView webViewReward = ViewBindings.findChildViewById(rootView, id);
      if (webViewReward == null) {
        break missingId;
      }

      // Reached only when the WebView exists; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new ActivityRewardBinding((RelativeLayout) rootView, webViewReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
