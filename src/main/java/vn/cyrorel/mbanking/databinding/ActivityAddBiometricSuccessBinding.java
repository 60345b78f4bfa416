/*
 * Gives typed access to the views of one layout. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by id, in a fixed order, and builds
 * the holder only when all five are found. If one is absent, it throws and names the first absent
 * id. Because the fields are final and set once, a binding never changes which views it points at.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityAddBiometricSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHomePage;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final LinearLayoutCompat viewDes;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAddBiometricSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHomePage, @NonNull AppCompatImageView logo, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTextOne, @NonNull LinearLayoutCompat viewDes) {
    this.rootView = rootView;
    this.btnHomePage = btnHomePage;
    this.logo = logo;
    this.title = title;
    this.tvTextOne = tvTextOne;
    this.viewDes = viewDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBiometricSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBiometricSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that match it. Attaching is left to
    // the code below, so bind always gets the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_add_biometric_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBiometricSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnHomePage;
      Button btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityAddBiometricSuccessBinding((ConstraintLayout) rootView, btnHomePage, logo,
          title, tvTextOne, viewDes);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if btnHomePage and logo are found but title is not, id is R.id.title and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
