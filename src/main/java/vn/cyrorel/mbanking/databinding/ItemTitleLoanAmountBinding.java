/*
 * Connects the inflated R.layout.item_title_loan_amount view tree, a ConstraintLayout root with
 * one TextView, to a typed field. inflate builds the tree and forwards its root to bind. bind
 * looks up tvTitleLoanAmount and returns a binding holding the root and that TextView, or throws a
 * NullPointerException naming the id when it is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemTitleLoanAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleLoanAmount;

  private ItemTitleLoanAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleLoanAmount) {
    this.rootView = rootView;
    this.tvTitleLoanAmount = tvTitleLoanAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The returned root is detached, and its layout_ attributes are not resolved
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ConstraintLayout itself. The following
    // lines attach it only when asked.
    View root = inflater.inflate(R.layout.item_title_loan_amount, parent, false);
    // Callers passing attachToParent as true must also pass a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleLoanAmountBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // A missing tvTitleLoanAmount breaks to the error path with id already set, so the message
    // names that resource.
    missingId: {
      id = R.id.tvTitleLoanAmount;
      TextView tvTitleLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoanAmount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout from the androidx library. Any other root type fails
      // this cast with ClassCastException after the child check has passed.
      return new ItemTitleLoanAmountBinding((ConstraintLayout) rootView, tvTitleLoanAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
