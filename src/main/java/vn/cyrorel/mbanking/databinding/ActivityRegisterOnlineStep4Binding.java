/*
 * Binds the activity_register_online_step4 layout, whose root is a RelativeLayout, to three typed
 * child views. Either inflate overload inflates the layout and hands the tree to bind. bind looks
 * up myTableY, textView and txtRegEmail in that order and returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterOnlineStep4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtRegEmail;

  private ActivityRegisterOnlineStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myTableY, @NonNull TextView textView, @NonNull TextView txtRegEmail) {
    this.rootView = rootView;
    this.myTableY = myTableY;
    this.textView = textView;
    this.txtRegEmail = txtRegEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOnlineStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding the root afterwards lets parent's layout params
   * apply while the binding still wraps the inflated root; a true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityRegisterOnlineStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_online_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOnlineStep4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtRegEmail;
      TextView txtRegEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRegEmail == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to RelativeLayout, so the
      // layout's root element must stay that type.
      return new ActivityRegisterOnlineStep4Binding((RelativeLayout) rootView, myTableY, textView,
          txtRegEmail);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
