/*
 * Turns the credit_secure_ques_dialog layout into an object with typed fields for its confirm
 * button, secure-question input, close icon and error text. Both inflate overloads end in bind,
 * and bind can also be called on a view tree the caller already holds. bind looks up the four
 * child views in a fixed order and stops at the first one that is missing, so an instance exists
 * only when all four were found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CreditSecureQuesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtSecureQuestion;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtError;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private CreditSecureQuesDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText edtSecureQuestion, @NonNull ImageView imgClose,
      @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtSecureQuestion = edtSecureQuestion;
    this.imgClose = imgClose;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditSecureQuesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditSecureQuesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent, when given, only lets the inflater build layout
    // params that suit it, and the view is added by hand below.
    View root = inflater.inflate(R.layout.credit_secure_ques_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditSecureQuesDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtSecureQuestion;
      EditText edtSecureQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtSecureQuestion == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new CreditSecureQuesDialogBinding((LinearLayout) rootView, btnConfirm,
          edtSecureQuestion, imgClose, txtError);
    }
    // Reached only through a break, with id still holding the lookup that failed: for example
    // R.id.imgClose when the button and input were found but the close icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
