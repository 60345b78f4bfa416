/*
 * Binds the dialog_loan_cancellation layout, whose root is a LinearLayout, to typed fields for its
 * two buttons and two text views. inflate creates the view tree and delegates to bind, which
 * resolves each child by id and either returns a fully populated instance or throws. Callers read
 * the public fields to set text and listeners, and use getRoot to place the tree in a dialog or
 * container.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogLoanCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnNoConfirm;

  @NonNull
  public final TextView tvCancelLoanAmount;

  @NonNull
  public final TextView tvConfirm;

  private DialogLoanCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnNoConfirm,
      @NonNull TextView tvCancelLoanAmount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNoConfirm = btnNoConfirm;
    this.tvCancelLoanAmount = tvCancelLoanAmount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loan_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanCancellationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, which is declared outside this block so it is still
    // set after the break. If btnConfirm is found but btnNoConfirm is not, id holds
    // R.id.btnNoConfirm and the message names that view.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnNoConfirm;
      Button btnNoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNoConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancelLoanAmount;
      TextView tvCancelLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind must be
      // given this layout's root.
      return new DialogLoanCancellationBinding((LinearLayout) rootView, btnConfirm, btnNoConfirm,
          tvCancelLoanAmount, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
