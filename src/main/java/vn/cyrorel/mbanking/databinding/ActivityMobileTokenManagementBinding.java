/*
 * Binds activity_mobile_token_management, a LinearLayout root with three RelativeLayout rows, two
 * TextViews and one ImageView, into typed fields. inflate builds the views and passes the root to
 * bind. bind looks up the six children in declaration order and constructs the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing ID, so a
 * layout edit that drops or renames one of these IDs surfaces at bind time rather than later.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityMobileTokenManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTokenChangePin;

  @NonNull
  public final RelativeLayout btnTokenRenewPin;

  @NonNull
  public final RelativeLayout btnTokenSync;

  @NonNull
  public final TextView tvTokenSerial;

  @NonNull
  public final TextView tvTokenVersion;

  /**
   * Required like the other children, even though it is an ImageView. Removing v_dra from the
   * layout makes bind throw.
   */
  @NonNull
  public final ImageView vDra;

  /**
   * Only bind calls this, with every argument already checked for non-null.
   */
  private ActivityMobileTokenManagementBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTokenChangePin, @NonNull RelativeLayout btnTokenRenewPin,
      @NonNull RelativeLayout btnTokenSync, @NonNull TextView tvTokenSerial,
      @NonNull TextView tvTokenVersion, @NonNull ImageView vDra) {
    this.rootView = rootView;
    this.btnTokenChangePin = btnTokenChangePin;
    this.btnTokenRenewPin = btnTokenRenewPin;
    this.btnTokenSync = btnTokenSync;
    this.tvTokenSerial = tvTokenSerial;
    this.tvTokenVersion = tvTokenVersion;
    this.vDra = vDra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTokenManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTokenManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned. A non-null parent is needed
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mobile_token_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTokenManagementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id keeps the ID of the view that was missing.
    missingId: {
      id = R.id.btn_token_change_pin;
      RelativeLayout btnTokenChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenChangePin == null) {
        break missingId;
      }

      id = R.id.btn_token_renew_pin;
      RelativeLayout btnTokenRenewPin = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenRenewPin == null) {
        break missingId;
      }

      id = R.id.btn_token_sync;
      RelativeLayout btnTokenSync = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenSync == null) {
        break missingId;
      }

      id = R.id.tv_token_serial;
      TextView tvTokenSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenSerial == null) {
        break missingId;
      }

      id = R.id.tv_token_version;
      TextView tvTokenVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenVersion == null) {
        break missingId;
      }

      id = R.id.v_dra;
      ImageView vDra = ViewBindings.findChildViewById(rootView, id);
      if (vDra == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout raises
      // ClassCastException here.
      return new ActivityMobileTokenManagementBinding((LinearLayout) rootView, btnTokenChangePin,
          btnTokenRenewPin, btnTokenSync, tvTokenSerial, tvTokenVersion, vDra);
    }
    // Example: a layout without tv_token_version finds the first four views, breaks with id set to
    // R.id.tv_token_version, and the message ends with its resource name. The v_dra lookup is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
