/*
 * Gives typed access to the activity_credit_active_success layout: a ScrollView root holding a
 * button and two text views. inflate builds the tree and hands it to bind. bind checks
 * confirmRegisterBtn, txtSubtitle and txtSuccessTitle in that order. It either returns an instance
 * with all three fields set or throws naming the first one absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditActiveSuccessBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtSuccessTitle;

  private ActivityCreditActiveSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull TextView txtSubtitle,
      @NonNull TextView txtSuccessTitle) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.txtSubtitle = txtSubtitle;
    this.txtSuccessTitle = txtSuccessTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditActiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching happens in the next step
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_active_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditActiveSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // On a missing view the break leaves id set to that view's id. If only txtSubtitle is absent,
    // the message names txtSubtitle and txtSuccessTitle is never searched.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtSuccessTitle;
      TextView txtSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ScrollView.
      return new ActivityCreditActiveSuccessBinding((ScrollView) rootView, confirmRegisterBtn,
          txtSubtitle, txtSuccessTitle);
    }
    // The full resource name lets the error identify the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
