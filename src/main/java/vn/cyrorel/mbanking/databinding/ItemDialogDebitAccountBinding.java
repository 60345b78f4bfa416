/*
 * Binds the item_dialog_debit_account layout, whose ConstraintLayout root holds two text views and
 * a plain View, and exposes them as final fields. The inflate overloads build the tree from the
 * layout resource and hand it to bind. bind looks up the three children by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ItemDialogDebitAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvItemDialogDebitAccount;

  /**
   * This field is typed only as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewItem;

  private ItemDialogDebitAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalance, @NonNull TextView tvItemDialogDebitAccount,
      @NonNull View viewItem) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvItemDialogDebitAccount = tvItemDialogDebitAccount;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDebitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDebitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. An attachToParent of true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_dialog_debit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDebitAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvItemDialogDebitAccount;
      TextView tvItemDialogDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogDebitAccount == null) {
        break missingId;
      }

      id = R.id.viewItem;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws a ClassCastException.
      return new ItemDialogDebitAccountBinding((ConstraintLayout) rootView, tvBalance,
          tvItemDialogDebitAccount, viewItem);
    }
    // id is the last id assigned before the break, so the message names the first missing view in
    // lookup order. For example, it names tvItemDialogDebitAccount when both that view and
    // viewItem are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
