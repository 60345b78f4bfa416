/*
 * Inflates or wraps the activity_transaction_confirm layout and holds its RelativeLayout root plus
 * a Button, a ProgressBar and a RecyclerView as typed final fields. Both inflate overloads end in
 * bind, which must find all three ids under the root before the private constructor runs.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityTransactionConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerView;

  private ActivityTransactionConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recylerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.recylerView = recylerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is off during inflation and the view is added through parent.addView afterwards, so
   * a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityTransactionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go btnConfirm, progressBar, recylerView; if only progressBar were absent, id would
    // hold its value at the break and the message would name it.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a RelativeLayout, even
      // though all three children were found.
      return new ActivityTransactionConfirmBinding((RelativeLayout) rootView, btnConfirm,
          progressBar, recylerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
