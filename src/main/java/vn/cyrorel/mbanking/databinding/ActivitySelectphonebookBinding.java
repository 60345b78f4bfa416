/*
 * Binds the five required children of the activity_selectphonebook layout to typed final fields
 * under a RelativeLayout root. Both inflate overloads lead into bind, which looks up the ids in a
 * fixed order and throws on the first one missing, so the constructor only ever receives non-null
 * views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivitySelectphonebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout findBox;

  /**
   * A ListView despite its name; the lookup result is assigned to a ListView, so a view of another
   * type at R.id.gridView fails with ClassCastException in bind.
   */
  @NonNull
  public final ListView gridView;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtFindBen;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked to be
   * non-null before it is stored.
   */
  private ActivitySelectphonebookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout findBox, @NonNull ListView gridView, @NonNull ImageView imgClearText,
      @NonNull LinearLayout myTableY, @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.findBox = findBox;
    this.gridView = gridView;
    this.imgClearText = imgClearText;
    this.myTableY = myTableY;
    this.txtFindBen = txtFindBen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectphonebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectphonebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while keeping the root as the returned view.
    View root = inflater.inflate(R.layout.activity_selectphonebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectphonebookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order findBox, gridView, imgClearText, myTableY, txtFindBen. If both
    // imgClearText and txtFindBen are missing, only imgClearText is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.findBox;
      RelativeLayout findBox = ViewBindings.findChildViewById(rootView, R.id.findBox);
      if (findBox == null) {
        break missingId;
      }

      id = R.id.gridView;
      ListView gridView = ViewBindings.findChildViewById(rootView, R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, R.id.imgClearText);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, R.id.myTableY);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtFindBen;
      EditText txtFindBen = ViewBindings.findChildViewById(rootView, R.id.txtFindBen);
      if (txtFindBen == null) {
        break missingId;
      }

      return new ActivitySelectphonebookBinding((RelativeLayout) rootView, findBox, gridView,
          imgClearText, myTableY, txtFindBen);
    }
    // The resources come from the root view itself, so the name is resolved against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
