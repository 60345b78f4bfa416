/*
 * Wraps the dialog_forgot_pwd_done layout in a binding that holds its LinearLayout root and seven
 * descendants: one Button, one RelativeLayout, four TextViews and one LinearLayout. inflate
 * creates the tree and bind looks the seven views up under the root. The private constructor runs
 * only when all of them were found. A missing view produces a NullPointerException with its
 * resource name instead of an instance.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogForgotPwdDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout holderError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReferenceEmail;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final LinearLayout view4;

  /**
   * Only stores references; bind has already proved every argument non-null.
   */
  private DialogForgotPwdDoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView tvReferenceEmail, @NonNull TextView txtError, @NonNull TextView txtGuide,
      @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.holderError = holderError;
    this.titleText = titleText;
    this.tvReferenceEmail = tvReferenceEmail;
    this.txtError = txtError;
    this.txtGuide = txtGuide;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPwdDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPwdDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached, if at all, by the explicit addView below. A null parent combined with
    // attachToParent true cannot take that path.
    View root = inflater.inflate(R.layout.dialog_forgot_pwd_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPwdDoneBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when several are missing. If both txtError and
    // view4 are absent, txtError is named, because the block is left at its check and view4 is
    // never searched.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.holderError;
      RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
      if (holderError == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout ID tv_reference_email maps to the field tvReferenceEmail.
      id = R.id.tv_reference_email;
      TextView tvReferenceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceEmail == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogForgotPwdDoneBinding((LinearLayout) rootView, btnOk, holderError, titleText,
          tvReferenceEmail, txtError, txtGuide, view4);
    }
    // id still holds the lookup that failed; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
