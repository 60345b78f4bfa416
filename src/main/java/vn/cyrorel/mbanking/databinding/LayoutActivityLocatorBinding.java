/*
 * Binds the locator layout, holding references to its text, image and container views once all
 * five are found. Inflation from R.layout.layout_activity_locator always ends in bind, which looks
 * the ids up in a fixed order and throws at the first one absent. The stored root must be a
 * RelativeLayout, and getRoot returns that same instance.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActivityLocatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView findATM;

  @NonNull
  public final TextView findBranch;

  @NonNull
  public final ImageView imgLocator;

  @NonNull
  public final FrameLayout myFrame;

  /**
   * An inner RelativeLayout distinct from the root; bind finds it among the root's descendants,
   * never as the root itself.
   */
  @NonNull
  public final RelativeLayout myLine;

  private LayoutActivityLocatorBinding(@NonNull RelativeLayout rootView, @NonNull TextView findATM,
      @NonNull TextView findBranch, @NonNull ImageView imgLocator, @NonNull FrameLayout myFrame,
      @NonNull RelativeLayout myLine) {
    this.rootView = rootView;
    this.findATM = findATM;
    this.findBranch = findBranch;
    this.imgLocator = imgLocator;
    this.myFrame = myFrame;
    this.myLine = myLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_activity_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityLocatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.findATM;
      // A view with this id but another class fails the implicit cast with ClassCastException
      // instead of the missing-view error.
      TextView findATM = ViewBindings.findChildViewById(rootView, id);
      if (findATM == null) {
        break missingId;
      }

      id = R.id.findBranch;
      TextView findBranch = ViewBindings.findChildViewById(rootView, id);
      if (findBranch == null) {
        break missingId;
      }

      id = R.id.imgLocator;
      ImageView imgLocator = ViewBindings.findChildViewById(rootView, id);
      if (imgLocator == null) {
        break missingId;
      }

      id = R.id.myFrame;
      FrameLayout myFrame = ViewBindings.findChildViewById(rootView, id);
      if (myFrame == null) {
        break missingId;
      }

      id = R.id.myLine;
      RelativeLayout myLine = ViewBindings.findChildViewById(rootView, id);
      if (myLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails if the layout's top
      // element is not a RelativeLayout.
      return new LayoutActivityLocatorBinding((RelativeLayout) rootView, findATM, findBranch,
          imgLocator, myFrame, myLine);
    }
    // id holds the first failed lookup, for example findBranch's id if findATM was found but
    // findBranch was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
