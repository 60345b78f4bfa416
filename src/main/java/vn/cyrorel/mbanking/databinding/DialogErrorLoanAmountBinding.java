/*
 * Binds the dialog_error_loan_amount layout, exposing a close control, a continue text view and
 * the error message view as fields. The inflate overloads build the tree and call bind. bind
 * resolves the three children in order and either returns a binding holding them with the root or
 * throws, naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogErrorLoanAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the Button with the same id in the other error dialogs, this close control is a
   * LinearLayout, so click listeners go on the layout itself.
   */
  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView txtViewErrorMessage;

  private DialogErrorLoanAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull TextView tvContinue,
      @NonNull TextView txtViewErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContinue = tvContinue;
    this.txtViewErrorMessage = txtViewErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_error_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorLoanAmountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.txtViewErrorMessage;
      TextView txtViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewErrorMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new DialogErrorLoanAmountBinding((LinearLayout) rootView, btnClose, tvContinue,
          txtViewErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
