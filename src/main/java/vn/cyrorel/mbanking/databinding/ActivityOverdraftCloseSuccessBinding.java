/*
 * Binds the close-success layout's root LinearLayout, its button and its title TextView to final
 * fields. Both inflate overloads inflate R.layout.activity_overdraft_close_success and hand the
 * root to bind. bind looks up the two views in order and throws NullPointerException naming the
 * first absent id rather than returning a partial binding.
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

public final class ActivityOverdraftCloseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button overDraftRegisterBtn;

  @NonNull
  public final TextView txtTitle;

  private ActivityOverdraftCloseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button overDraftRegisterBtn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftCloseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftCloseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so root is always the
    // inflated layout itself, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_overdraft_close_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftCloseSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // The button is checked before the title, so if both are missing the message names
    // overDraftRegisterBtn.
    missingId: {
      id = R.id.overDraftRegisterBtn;
      Button overDraftRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (overDraftRegisterBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityOverdraftCloseSuccessBinding((LinearLayout) rootView, overDraftRegisterBtn,
          txtTitle);
    }
    // Only a break reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
