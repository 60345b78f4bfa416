/*
 * Binds the dialog_payment layout, a LinearLayout root with one nested LinearLayout and three
 * TextViews, into one object with a final field per child. Both inflate overloads inflate the
 * layout without attaching it inside the inflater and then call bind. bind checks the four ids in
 * declaration order and throws on the first one that is absent.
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

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvCancelDialogPayment;

  @NonNull
  public final TextView tvChooseDialogPayment;

  private DialogPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView16,
      @NonNull TextView tvCancelDialogPayment, @NonNull TextView tvChooseDialogPayment) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.textView16 = textView16;
    this.tvCancelDialogPayment = tvCancelDialogPayment;
    this.tvChooseDialogPayment = tvChooseDialogPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent. The optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the throw below reports exactly the first missing view
    // in lookup order.
    int id;
    missingId: {
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCancelDialogPayment;
      TextView tvCancelDialogPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialogPayment == null) {
        break missingId;
      }

      id = R.id.tvChooseDialogPayment;
      TextView tvChooseDialogPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDialogPayment == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new DialogPaymentBinding((LinearLayout) rootView, linearLayout4, textView16,
          tvCancelDialogPayment, tvChooseDialogPayment);
    }
    // The resource name is resolved only on this failure path; a successful bind never reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
