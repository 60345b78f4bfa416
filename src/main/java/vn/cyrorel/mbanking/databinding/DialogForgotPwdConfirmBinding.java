/*
 * Gives typed access to the dialog_forgot_pwd_confirm layout: a LinearLayout root, two Buttons, a
 * RelativeLayout, six TextViews, one EditText and two nested LinearLayouts. Creation runs from
 * inflate through bind to the private constructor, and bind checks all twelve descendants before
 * anything is built. Once an instance exists, reading txtOtpCode or any other field involves no
 * null case. A missing ID stops binding with a NullPointerException that names it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogForgotPwdConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the supplied view to LinearLayout, so another
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout holderError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtGuide;

  /**
   * The one input field in this binding, typed as EditText rather than TextView.
   */
  @NonNull
  public final EditText txtOtpCode;

  @NonNull
  public final TextView txtPassNo;

  @NonNull
  public final TextView txtPhoneNo;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  /**
   * Receives the twelve views in the order bind found them and only stores the references.
   */
  private DialogForgotPwdConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView txtAccountNo, @NonNull TextView txtError, @NonNull TextView txtGuide,
      @NonNull EditText txtOtpCode, @NonNull TextView txtPassNo, @NonNull TextView txtPhoneNo,
      @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.holderError = holderError;
    this.titleText = titleText;
    this.txtAccountNo = txtAccountNo;
    this.txtError = txtError;
    this.txtGuide = txtGuide;
    this.txtOtpCode = txtOtpCode;
    this.txtPassNo = txtPassNo;
    this.txtPhoneNo = txtPhoneNo;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPwdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPwdConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. A true attachToParent triggers the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_forgot_pwd_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPwdConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run top to bottom. The first null one breaks out and no later ID is tried, so
    // the reported ID depends on this order. For example, with btn_cancel and btn_ok present but
    // holderError absent, the message names holderError's resource.
    missingId: {
      // Layout IDs such as btn_cancel, btn_ok and title_text use underscores; the fields use the
      // camel-case forms.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.txtAccountNo;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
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

      id = R.id.txtOtpCode;
      EditText txtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpCode == null) {
        break missingId;
      }

      id = R.id.txtPassNo;
      TextView txtPassNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPassNo == null) {
        break missingId;
      }

      id = R.id.txtPhoneNo;
      TextView txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNo == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new DialogForgotPwdConfirmBinding((LinearLayout) rootView, btnCancel, btnOk,
          holderError, titleText, txtAccountNo, txtError, txtGuide, txtOtpCode, txtPassNo,
          txtPhoneNo, view3, view4);
    }
    // Reachable only by a break, with id naming the failed lookup. getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
