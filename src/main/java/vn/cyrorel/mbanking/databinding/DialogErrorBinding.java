/*
 * Wraps the dialog_error layout so callers get its close button and its message text view as typed
 * fields. Either inflate overload creates the tree and passes the root to bind, which looks up
 * both children by id and throws if one is absent. bind can also be called directly on a tree
 * inflated elsewhere.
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView txtViewErrorMessage;

  private DialogErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TextView txtViewErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtViewErrorMessage = txtViewErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed now so the root gets correct layout params, while attaching happens
    // below. That addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // btnClose is checked first, so if both views are missing only its name reaches the error.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtViewErrorMessage;
      TextView txtViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewErrorMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast fails.
      return new DialogErrorBinding((LinearLayout) rootView, btnClose, txtViewErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
