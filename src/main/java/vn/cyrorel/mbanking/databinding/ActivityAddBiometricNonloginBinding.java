/*
 * Gives typed access to the views of the activity_add_biometric_nonlogin layout: a
 * ConstraintLayout root with a Button, four AppCompatTextView views and a LinearLayoutCompat.
 * Callers inflate through an inflate overload or pass an inflated root to bind; both paths end in
 * bind, which finds each of the six children by id and builds the holder only when all are
 * present, so every public field is non-null. The first child that cannot be found aborts binding
 * with a NullPointerException naming its resource id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout file {@code activity_add_biometric_nonlogin.xml}.
 */
public final class ActivityAddBiometricNonloginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFindOutMore;

  @NonNull
  public final Button btnSignInNow;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView top;

  @NonNull
  public final AppCompatTextView tvHotline;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final LinearLayoutCompat viewDes;

  /**
   * Private so instances come only from bind, after each view has been found.
   */
  private ActivityAddBiometricNonloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFindOutMore, @NonNull Button btnSignInNow,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView top,
      @NonNull AppCompatTextView tvHotline, @NonNull AppCompatTextView tvTextOne,
      @NonNull LinearLayoutCompat viewDes) {
    this.rootView = rootView;
    this.btnFindOutMore = btnFindOutMore;
    this.btnSignInNow = btnSignInNow;
    this.title = title;
    this.top = top;
    this.tvHotline = tvHotline;
    this.tvTextOne = tvTextOne;
    this.viewDes = viewDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBiometricNonloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBiometricNonloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so attachment is done by addView below; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_biometric_nonlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBiometricNonloginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the first missing view
    // for the exception message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so with btnSignInNow and viewDes
      // both absent only btnSignInNow is reported.
      id = R.id.btnFindOutMore;
      AppCompatTextView btnFindOutMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindOutMore == null) {
        break missingId;
      }

      id = R.id.btnSignInNow;
      Button btnSignInNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInNow == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHotline;
      AppCompatTextView tvHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      AppCompatTextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.viewDes;
      LinearLayoutCompat viewDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view exception.
      return new ActivityAddBiometricNonloginBinding((ConstraintLayout) rootView, btnFindOutMore,
          btnSignInNow, title, top, tvHotline, tvTextOne, viewDes);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
