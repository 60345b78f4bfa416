/*
 * Binds activity_mobile_token_register, a LinearLayout root that must contain a Button with ID
 * btn_mb_token_register. inflate creates the views and hands the root to bind. bind returns the
 * binding when the button exists and throws a NullPointerException naming the ID otherwise.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityMobileTokenRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMbTokenRegister;

  private ActivityMobileTokenRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMbTokenRegister) {
    this.rootView = rootView;
    this.btnMbTokenRegister = btnMbTokenRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTokenRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTokenRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the root itself is returned. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_token_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTokenRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. On failure, id still holds this ID for the message below.
      id = R.id.btn_mb_token_register;
      Button btnMbTokenRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnMbTokenRegister == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type raises ClassCastException.
      return new ActivityMobileTokenRegisterBinding((LinearLayout) rootView, btnMbTokenRegister);
    }
    // The message ends with the resource name reported for R.id.btn_mb_token_register, the only ID
    // id can hold when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
