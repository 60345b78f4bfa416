/*
 * Gives typed access to the two views of the activity_od_change_acc_debit_success layout, a button
 * and a title text, under a LinearLayout root. inflate creates the tree and bind looks up both
 * views. bind builds the instance only when both are present, and otherwise throws an exception
 * that names the first one missing.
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

public final class ActivityOdChangeAccDebitSuccessBinding implements ViewBinding {
  /**
   * This field holds the root of the bound tree, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button overDraftRegisterBtn;

  @NonNull
  public final TextView txtTitle;

  private ActivityOdChangeAccDebitSuccessBinding(@NonNull LinearLayout rootView,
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
  public static ActivityOdChangeAccDebitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOdChangeAccDebitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The root is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_od_change_acc_debit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOdChangeAccDebitSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // If overDraftRegisterBtn is absent, the lookup of txtTitle is never attempted, so at most
      // one missing id is reported.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityOdChangeAccDebitSuccessBinding((LinearLayout) rootView,
          overDraftRegisterBtn, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
