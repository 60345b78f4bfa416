/*
 * Binds the two views of the activity_debit_register_success layout, a Button and a TextView,
 * under its LinearLayout root. inflate builds the tree and passes it to bind. bind checks both ids
 * in turn and either returns the binding or throws an error naming the one that is missing.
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

public final class ActivityDebitRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView txtTitle;

  private ActivityDebitRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_debit_register_success, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Either failed lookup breaks to the throw.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // If btnDone was found but txtTitle is not, id is R.id.txtTitle when the block is left, and
      // the message names txtTitle.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with a
      // ClassCastException.
      return new ActivityDebitRegisterSuccessBinding((LinearLayout) rootView, btnDone, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
