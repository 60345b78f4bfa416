/*
 * Binds the item_location layout to typed fields: a CheckBox cbAcct, an inner LinearLayout
 * llItemAcct and two TextViews. inflate creates the tree from the layout and hands its root to
 * bind. bind resolves the four children in order and fails with a NullPointerException naming the
 * first one that is missing. The returned instance keeps the root and the four views for the
 * caller.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAcct;

  @NonNull
  public final LinearLayout llItemAcct;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAcct,
      @NonNull LinearLayout llItemAcct, @NonNull TextView txtLocation,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cbAcct = cbAcct;
    this.llItemAcct = llItemAcct;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent keeps the parent's layout params on the root
    // without adding it. The optional add follows.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches only the views under rootView, not rootView itself.
    // So llItemAcct must be a nested LinearLayout distinct from the root.
    missingId: {
      id = R.id.cbAcct;
      CheckBox cbAcct = ViewBindings.findChildViewById(rootView, id);
      if (cbAcct == null) {
        break missingId;
      }

      id = R.id.llItemAcct;
      // A view with this id but of another class would fail the assignment with ClassCastException
      // rather than reach the null check.
      LinearLayout llItemAcct = ViewBindings.findChildViewById(rootView, id);
      if (llItemAcct == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemLocationBinding((LinearLayout) rootView, cbAcct, llItemAcct, txtLocation,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
