/*
 * Holds the views of the dialog_add_biometric_non_login layout: a root LinearLayout plus nine
 * child views kept in final public fields. The inflate overloads create the tree from that layout
 * and delegate to bind. bind finds each child in turn and builds the object only if all nine are
 * present, otherwise it throws. The result is an object whose fields can be used without null
 * checks.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogAddBiometricNonLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View horizontalSeparatorLine;

  @NonNull
  public final AppCompatTextView mainContent;

  @NonNull
  public final AppCompatTextView noButton;

  @NonNull
  public final AppCompatTextView subContent;

  @NonNull
  public final AppCompatTextView titleNotification;

  @NonNull
  public final LinearLayout txtRegulation;

  @NonNull
  public final View verticalSeparatorLine;

  @NonNull
  public final AppCompatTextView yesButton;

  /**
   * Callable only from bind, which passes views it has already checked for null.
   */
  private DialogAddBiometricNonLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull View horizontalSeparatorLine,
      @NonNull AppCompatTextView mainContent, @NonNull AppCompatTextView noButton,
      @NonNull AppCompatTextView subContent, @NonNull AppCompatTextView titleNotification,
      @NonNull LinearLayout txtRegulation, @NonNull View verticalSeparatorLine,
      @NonNull AppCompatTextView yesButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.horizontalSeparatorLine = horizontalSeparatorLine;
    this.mainContent = mainContent;
    this.noButton = noButton;
    this.subContent = subContent;
    this.titleNotification = titleNotification;
    this.txtRegulation = txtRegulation;
    this.verticalSeparatorLine = verticalSeparatorLine;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBiometricNonLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBiometricNonLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when parent is given, while
    // parent still supplies layout params; attaching is done separately below. Calling this with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_biometric_non_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBiometricNonLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup: a break skips the return and
    // lands on the throw, with id still holding the id of the view just searched for.
    missingId: {
      id = R.id.closeButton;
      // Searches beneath rootView, not rootView itself, and gives null when no view with this id
      // is found.
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.horizontalSeparatorLine;
      View horizontalSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorLine == null) {
        break missingId;
      }

      id = R.id.mainContent;
      AppCompatTextView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.noButton;
      AppCompatTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.subContent;
      AppCompatTextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.titleNotification;
      AppCompatTextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      id = R.id.txtRegulation;
      LinearLayout txtRegulation = ViewBindings.findChildViewById(rootView, id);
      if (txtRegulation == null) {
        break missingId;
      }

      id = R.id.verticalSeparatorLine;
      View verticalSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparatorLine == null) {
        break missingId;
      }

      id = R.id.yesButton;
      AppCompatTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogAddBiometricNonLoginBinding((LinearLayout) rootView, closeButton,
          horizontalSeparatorLine, mainContent, noButton, subContent, titleNotification,
          txtRegulation, verticalSeparatorLine, yesButton);
    }
    // Produces a readable resource name for the missing id, so the failure names the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
