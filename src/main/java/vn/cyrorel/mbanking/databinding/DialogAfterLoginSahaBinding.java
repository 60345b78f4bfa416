/*
 * Holds the views of the dialog_after_login_saha layout: a RelativeLayout root and five children
 * in final fields. Inflating the layout leads straight into bind. bind returns a new instance only
 * after finding every child, and otherwise throws an exception naming the first one it could not
 * find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogAfterLoginSahaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final Button btnForceExit;

  @NonNull
  public final Button btnLoginSaha;

  @NonNull
  public final ImageView imgTop;

  private DialogAfterLoginSahaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull Button btnForceExit,
      @NonNull Button btnLoginSaha, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnForceExit = btnForceExit;
    this.btnLoginSaha = btnLoginSaha;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterLoginSahaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterLoginSahaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root even when parent is non-null;
    // attaching here instead would make bind receive parent. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_after_login_saha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterLoginSahaBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the last id tried, which is the first absent view in this order.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.btnForceExit;
      Button btnForceExit = ViewBindings.findChildViewById(rootView, id);
      if (btnForceExit == null) {
        break missingId;
      }

      id = R.id.btnLoginSaha;
      Button btnLoginSaha = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSaha == null) {
        break missingId;
      }

      // The resource id is img_top while the field is imgTop, so a failure here reports img_top in
      // its message.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogAfterLoginSahaBinding((RelativeLayout) rootView, appCompatTextView,
          appCompatTextView4, btnForceExit, btnLoginSaha, imgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
