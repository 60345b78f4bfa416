/*
 * Binds the transaction confirmation popup layout to typed fields: a LinearLayout root, two
 * buttons, a RecyclerView and a title text. Callers either inflate the layout through inflate,
 * which always ends in bind, or hand an already inflated root straight to bind. bind looks up each
 * child by id and builds an instance only when all four are found. After that the fields never
 * change, and getRoot returns the exact view that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutTransactionConfirmPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private LayoutTransactionConfirmPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button CANCEL, @NonNull Button btnConfirm, @NonNull RecyclerView recylerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.btnConfirm = btnConfirm;
    this.recylerView = recylerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false and the root is added by hand below, so attachToParent
    // must come with a non-null parent. Passing parent still lets the inflater build layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.layout_transaction_confirm_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionConfirmPopupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in field order, and the first one not found ends the search, so only
      // one missing id is reported even when several are absent.
      id = R.id.CANCEL;
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root fails here
      // with a ClassCastException, not the missing-view error.
      return new LayoutTransactionConfirmPopupBinding((LinearLayout) rootView, CANCEL, btnConfirm,
          recylerView, titleText);
    }
    // Example: if btnConfirm is absent, id still holds R.id.btnConfirm, and getResourceName turns
    // it into a "package:id/btnConfirm" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
