/*
 * Binds the activity_splash layout: an image, a LinearLayout, a progress bar and the
 * RelativeLayout root itself. inflate builds the tree and calls bind. bind finds the three child
 * views by id, failing on the first absent one. It then stores the root twice: once as rootView
 * for getRoot and once as the public relativeRoot field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreenContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * relativeRoot is the same object as rootView, exposed as a public field so callers can use it
   * without calling getRoot.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullscreenContent, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeRoot) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.relativeRoot = relativeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and
    // attaching happens below if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Only three ids are checked. If progressBar is absent, the message names progressBar after
    // fullscreen_content and myTableY have been found.
    missingId: {
      id = R.id.fullscreen_content;
      ImageView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up; it is cast from rootView, so a root that is not a
      // RelativeLayout throws ClassCastException here before the constructor runs.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      // The same reference is passed twice, as rootView and as relativeRoot.
      return new ActivitySplashBinding((RelativeLayout) rootView, fullscreenContent, myTableY,
          progressBar, relativeRoot);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
