/*
 * Binds the activity_register_push layout: a ConstraintLayout root holding a Button, an
 * AppCompatCheckBox, an ImageView and a RelativeLayout. Both inflate overloads funnel into bind,
 * the single place where views are resolved. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first view it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as AppCompatCheckBox, so the view with id cb_push must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbPush;

  @NonNull
  public final ImageView imgPush;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityRegisterPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatCheckBox cbPush, @NonNull ImageView imgPush,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPush = cbPush;
    this.imgPush = imgPush;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only contributes layout params during inflation; the root is added to it afterwards,
   * and only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static ActivityRegisterPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's button is looked up by btnConfirm, a different resource id from the
      // btn_confirm used by the online step 3 binding.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_push;
      AppCompatCheckBox cbPush = ViewBindings.findChildViewById(rootView, id);
      if (cbPush == null) {
        break missingId;
      }

      id = R.id.img_push;
      ImageView imgPush = ViewBindings.findChildViewById(rootView, id);
      if (imgPush == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires the layout's root element to be
      // a ConstraintLayout.
      return new ActivityRegisterPushBinding((ConstraintLayout) rootView, btnConfirm, cbPush,
          imgPush, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
