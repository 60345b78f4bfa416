/*
 * Binds the item_gift_history layout: a LinearLayout root containing an inner LinearLayout and
 * five TextViews. Inflation goes through the three-argument inflate, which defers attachment and
 * hands the tree to bind. bind resolves the six children in declaration order and aborts at the
 * first absent one with a NullPointerException naming its resource, so a partial binding is never
 * returned.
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

public final class ItemGiftHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemAcct;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGiftName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOpen;

  private ItemGiftHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemAcct,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtGiftName,
      @NonNull TextView txtName, @NonNull TextView txtOpen) {
    this.rootView = rootView;
    this.llItemAcct = llItemAcct;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtGiftName = txtGiftName;
    this.txtName = txtName;
    this.txtOpen = txtOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the single explicit addView below attaches the root, so it is never added twice.
    View root = inflater.inflate(R.layout.item_gift_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llItemAcct;
      // llItemAcct is a child found by id, distinct from the LinearLayout root returned by
      // getRoot.
      LinearLayout llItemAcct = ViewBindings.findChildViewById(rootView, id);
      if (llItemAcct == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new ItemGiftHistoryBinding((LinearLayout) rootView, llItemAcct, txtAmount, txtDate,
          txtGiftName, txtName, txtOpen);
    }
    // For example, if txtDate is the first missing view, id was last set to R.id.txtDate and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
