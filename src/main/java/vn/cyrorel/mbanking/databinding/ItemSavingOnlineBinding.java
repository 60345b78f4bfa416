/*
 * Binds the item_saving_online layout, rooted in a LinearLayout, to a plain View, five TextViews
 * and the inner LinearLayout v_saving_item. inflate delegates to bind, which looks up each view in
 * a fixed order and throws with the first missing resource name, so a partly bound object never
 * exists. The binding keeps only view references, and callers fill in the text views.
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

public final class ItemSavingOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it, and the lookup accepts any view
   * type under this ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final TextView txtSavingBalance;

  @NonNull
  public final TextView txtSavingExpDate;

  @NonNull
  public final TextView txtSavingInterest;

  @NonNull
  public final TextView txtSavingLable;

  @NonNull
  public final LinearLayout vSavingItem;

  private ItemSavingOnlineBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull TextView txtSavingAccount, @NonNull TextView txtSavingBalance,
      @NonNull TextView txtSavingExpDate, @NonNull TextView txtSavingInterest,
      @NonNull TextView txtSavingLable, @NonNull LinearLayout vSavingItem) {
    this.rootView = rootView;
    this.line1 = line1;
    this.txtSavingAccount = txtSavingAccount;
    this.txtSavingBalance = txtSavingBalance;
    this.txtSavingExpDate = txtSavingExpDate;
    this.txtSavingInterest = txtSavingInterest;
    this.txtSavingLable = txtSavingLable;
    this.vSavingItem = vSavingItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no layout parameters from its XML attributes until
    // a parent assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root; attaching is done separately
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_saving_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingOnlineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The seven lookups run in this order and stop at the first null; if both line1 and
      // txtSavingLable are missing, only line1 is reported.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtSavingBalance;
      TextView txtSavingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingBalance == null) {
        break missingId;
      }

      id = R.id.txtSavingExpDate;
      TextView txtSavingExpDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingExpDate == null) {
        break missingId;
      }

      id = R.id.txtSavingInterest;
      TextView txtSavingInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingInterest == null) {
        break missingId;
      }

      id = R.id.txtSavingLable;
      TextView txtSavingLable = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingLable == null) {
        break missingId;
      }

      id = R.id.v_saving_item;
      LinearLayout vSavingItem = ViewBindings.findChildViewById(rootView, id);
      if (vSavingItem == null) {
        break missingId;
      }

      // The cast needs the root of item_saving_online to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemSavingOnlineBinding((LinearLayout) rootView, line1, txtSavingAccount,
          txtSavingBalance, txtSavingExpDate, txtSavingInterest, txtSavingLable, vSavingItem);
    }
    // The name comes from the resources of rootView's own Context in package:type/entry form, so a
    // missing v_saving_item ends the message with id/v_saving_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
