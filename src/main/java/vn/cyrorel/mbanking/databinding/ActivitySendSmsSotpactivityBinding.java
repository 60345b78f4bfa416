/*
 * Holds typed references to the send button and the phone text view of the
 * activity_send_sms_sotpactivity layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind. bind finds both views by id, throws naming the first one missing, and only
 * otherwise lets the private constructor store them.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivitySendSmsSotpactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final TextView tvPhoneSet;

  private ActivitySendSmsSotpactivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendSms, @NonNull TextView tvPhoneSet) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.tvPhoneSet = tvPhoneSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendSmsSotpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendSmsSotpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_send_sms_sotpactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendSmsSotpactivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // btn_send_sms is checked first, so if both views are absent the message names btn_send_sms,
    // not tv_phone_set.
    missingId: {
      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.tv_phone_set;
      TextView tvPhoneSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySendSmsSotpactivityBinding((LinearLayout) rootView, btnSendSms,
          tvPhoneSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
