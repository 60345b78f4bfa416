/*
 * Binds activity_mobile_token, a LinearLayout root holding three RelativeLayout children named
 * btnGetToken, btnTokenManagement and btnTokenRegister, plus two ImageViews. inflate creates the
 * tree and passes its root to bind, which requires all five children before building the binding.
 * If any is missing, bind throws a NullPointerException naming the first absent ID.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityMobileTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are typed RelativeLayout, not Button. If the layout puts another view type
   * under one of these IDs, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnGetToken;

  @NonNull
  public final RelativeLayout btnTokenManagement;

  @NonNull
  public final RelativeLayout btnTokenRegister;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivDrag1;

  private ActivityMobileTokenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnGetToken, @NonNull RelativeLayout btnTokenManagement,
      @NonNull RelativeLayout btnTokenRegister, @NonNull ImageView ivDrag,
      @NonNull ImageView ivDrag1) {
    this.rootView = rootView;
    this.btnGetToken = btnGetToken;
    this.btnTokenManagement = btnTokenManagement;
    this.btnTokenRegister = btnTokenRegister;
    this.ivDrag = ivDrag;
    this.ivDrag1 = ivDrag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the LinearLayout. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mobile_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTokenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.btn_get_token;
      RelativeLayout btnGetToken = ViewBindings.findChildViewById(rootView, id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.btn_token_management;
      RelativeLayout btnTokenManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenManagement == null) {
        break missingId;
      }

      id = R.id.btn_token_register;
      RelativeLayout btnTokenRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenRegister == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_drag1;
      ImageView ivDrag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag1 == null) {
        break missingId;
      }

      // Only reached once all five views are found. The root must be a LinearLayout for this cast
      // to succeed.
      return new ActivityMobileTokenBinding((LinearLayout) rootView, btnGetToken,
          btnTokenManagement, btnTokenRegister, ivDrag, ivDrag1);
    }
    // Example: if iv_drag1 alone is absent, the first four lookups succeed, id equals
    // R.id.iv_drag1, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
