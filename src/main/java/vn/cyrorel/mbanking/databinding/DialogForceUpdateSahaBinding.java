/*
 * Binds the dialog_force_update_saha layout to a class holding its RelativeLayout root, two
 * AppCompatTextViews, two Buttons and an ImageView as final fields. The inflate overloads build
 * the tree and pass it to bind, which finds the five views below the root and only then calls the
 * private constructor. If any of them is absent, bind throws a NullPointerException carrying that
 * view's resource name instead of returning a partly filled binding.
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

public final class DialogForceUpdateSahaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final Button btnLogoutApp;

  @NonNull
  public final Button btnRegisterNow;

  @NonNull
  public final ImageView imgTop;

  private DialogForceUpdateSahaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull Button btnLogoutApp, @NonNull Button btnRegisterNow, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView4 = appCompatTextView4;
    this.btnLogoutApp = btnLogoutApp;
    this.btnRegisterNow = btnRegisterNow;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateSahaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateSahaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent leads to a manual addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_force_update_saha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateSahaBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this block lands on the throw below, with id still set to the view that
    // was not found.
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

      id = R.id.btnLogoutApp;
      Button btnLogoutApp = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutApp == null) {
        break missingId;
      }

      id = R.id.btnRegisterNow;
      Button btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      // The layout ID is img_top while the field is imgTop; the lookup uses the layout's spelling.
      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a RelativeLayout; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new DialogForceUpdateSahaBinding((RelativeLayout) rootView, appCompatTextView,
          appCompatTextView4, btnLogoutApp, btnRegisterNow, imgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
