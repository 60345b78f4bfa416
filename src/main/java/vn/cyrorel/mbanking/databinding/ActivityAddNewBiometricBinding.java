/*
 * Wraps one layout in a holder of eleven typed, final view references and a ConstraintLayout root.
 * The view tree comes either from inflate or from an existing tree passed to bind. bind checks
 * every child in declaration order before it calls the private constructor, so a built instance
 * never has a null field. A layout without one of the eleven ids fails at bind time with a
 * NullPointerException that names the first missing id, and no half-filled binding is returned.
 * The holder keeps no other state, so one instance serves the life of its view tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityAddNewBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatCheckBox checkBoxTerm;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textWarning;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * The arguments arrive in the same order that bind found them, and the root comes first as the
   * cast ConstraintLayout.
   */
  private ActivityAddNewBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomAction, @NonNull Button btnAccept,
      @NonNull AppCompatTextView btnSkip, @NonNull AppCompatCheckBox checkBoxTerm,
      @NonNull AppCompatImageView logo, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textWarning, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvTerm) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.btnAccept = btnAccept;
    this.btnSkip = btnSkip;
    this.checkBoxTerm = checkBoxTerm;
    this.logo = logo;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textWarning = textWarning;
    this.title = title;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root is not attached anywhere; the caller must add it
    // to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which is the view
    // bind expects to cast.
    View root = inflater.inflate(R.layout.activity_add_new_biometric, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws NullPointerException here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewBiometricBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // Each break out of this labelled block skips the constructor and goes straight to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this order, so if both btnSkip and tvTerm are missing, only btnSkip is
      // reported, because the block exits on the first null.
      id = R.id.bottomAction;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.checkBoxTerm;
      AppCompatCheckBox checkBoxTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerm == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textWarning;
      AppCompatTextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityAddNewBiometricBinding((ConstraintLayout) rootView, bottomAction, btnAccept,
          btnSkip, checkBoxTerm, logo, scrollView, textOne, textTwo, textWarning, title, tvTerm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception lets callers skip a throws clause, and a missing view fails here at
    // once rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
