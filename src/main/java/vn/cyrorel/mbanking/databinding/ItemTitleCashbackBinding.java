/*
 * Connects the inflated R.layout.item_title_cashback view tree to typed fields. The tree is a
 * RelativeLayout root holding a nested RelativeLayout, rlt1, and a TextView, txtDes. inflate
 * builds the tree and forwards its root to bind. bind looks up rlt1 and then txtDes and returns a
 * binding only when both exist, otherwise throwing with the missing id's name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemTitleCashbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlt1;

  @NonNull
  public final TextView txtDes;

  private ItemTitleCashbackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlt1,
      @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.rlt1 = rlt1;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching afterwards keeps the inflater's return
    // value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_title_cashback, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleCashbackBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Unlike containerSelectBill in similar bindings, rlt1 is not the root. It is a separate
    // RelativeLayout found by id, so it can be missing and is checked like any other child.
    missingId: {
      id = R.id.rlt1;
      RelativeLayout rlt1 = ViewBindings.findChildViewById(rootView, id);
      if (rlt1 == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ItemTitleCashbackBinding((RelativeLayout) rootView, rlt1, txtDes);
    }
    // id names whichever lookup failed first. If rlt1 is missing, txtDes is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
