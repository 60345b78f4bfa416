/*
 * Binds the activity_manager_topup_edit layout to typed references so callers need no findViewById
 * calls or casts. inflate builds the view tree and hands its root to bind. bind looks up nine
 * child views by ID in a fixed order and stops at the first one that is absent. Otherwise it
 * passes them, with the RelativeLayout root, to the private constructor. Callers take the root
 * from getRoot to install as content and then read the public final fields, which never change
 * after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerTopupEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountAlias;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtNhaCungCap;

  private ActivityManagerTopupEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridItemImage, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull EditText txtAccountAlias,
      @NonNull TextView txtAccountName, @NonNull TextView txtAccountNo,
      @NonNull EditText txtDescription, @NonNull TextView txtNhaCungCap) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.txtAccountAlias = txtAccountAlias;
    this.txtAccountName = txtAccountName;
    this.txtAccountNo = txtAccountNo;
    this.txtDescription = txtDescription;
    this.txtNhaCungCap = txtNhaCungCap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerTopupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters derived from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerTopupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root itself rather than the
    // parent. A non-null parent still supplies layout parameters for that root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_manager_topup_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerTopupEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID being searched for. The lookup order therefore decides which missing view
    // gets reported.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAccountAlias;
      EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNhaCungCap;
      TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (txtNhaCungCap == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast needs the root to be a
      // RelativeLayout; any other root type raises ClassCastException here.
      return new ActivityManagerTopupEditBinding((RelativeLayout) rootView, gridItemImage, line1,
          line2, myTableY, txtAccountAlias, txtAccountName, txtAccountNo, txtDescription,
          txtNhaCungCap);
    }
    // Example: if only txtAccountName is absent, the six lookups before it succeed and id equals
    // R.id.txtAccountName at the break. The exception message then ends with the resource name
    // reported for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
