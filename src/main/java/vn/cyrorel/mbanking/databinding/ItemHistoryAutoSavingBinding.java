/*
 * Binds the item_history_auto_saving layout: a LinearLayout root with a plain View, line1, and
 * three TextViews. inflate creates the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind resolves line1, txtDate, txtID and txtMoney in that order.
 * The first lookup that returns null ends the block and triggers a NullPointerException naming
 * that id.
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

public final class ItemHistoryAutoSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtID;

  @NonNull
  public final TextView txtMoney;

  private ItemHistoryAutoSavingBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull TextView txtDate, @NonNull TextView txtID, @NonNull TextView txtMoney) {
    this.rootView = rootView;
    this.line1 = line1;
    this.txtDate = txtDate;
    this.txtID = txtID;
    this.txtMoney = txtMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the conditional addView below is the only place
    // it joins parent.
    View root = inflater.inflate(R.layout.item_history_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAutoSavingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtID;
      TextView txtID = ViewBindings.findChildViewById(rootView, id);
      if (txtID == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      // All four children were found. The root cast requires a LinearLayout at the top of the
      // layout.
      return new ItemHistoryAutoSavingBinding((LinearLayout) rootView, line1, txtDate, txtID,
          txtMoney);
    }
    // For example, with line1 and txtDate present but txtID absent, id holds R.id.txtID and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
