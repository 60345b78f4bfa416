/*
 * Binds the activity_credit_card_active layout, whose ScrollView root must contain a button and a
 * title text view. The inflate overloads produce the view tree and delegate to bind, which looks
 * up confirmRegisterBtn and then txtSuccessTitle. The private constructor is reached only when
 * both exist, so the public fields of any instance are never null.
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

public final class ActivityCreditCardActiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final TextView txtSuccessTitle;

  /**
   * Called only from bind, after both lookups have succeeded.
   */
  private ActivityCreditCardActiveBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull TextView txtSuccessTitle) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.txtSuccessTitle = txtSuccessTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; the following addView
    // attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_card_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardActiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // If confirmRegisterBtn is missing, the break fires with id still set to it and
    // txtSuccessTitle is never looked up. At most one missing view is reported per call.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.txtSuccessTitle;
      TextView txtSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, otherwise this cast throws ClassCastException.
      return new ActivityCreditCardActiveBinding((ScrollView) rootView, confirmRegisterBtn,
          txtSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
