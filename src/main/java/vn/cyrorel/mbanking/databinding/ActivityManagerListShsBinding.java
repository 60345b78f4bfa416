/*
 * Binds the views of the activity_manager_list_shs layout to typed, non-null fields, one of which
 * is a plain ListView. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up eight ids in a fixed order and either returns a fully set instance or throws, naming
 * the first absent id. Unlike the other screens' bindings, this one expects a LinearLayout as the
 * layout root, and getRoot returns it typed that way.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerListShsBinding implements ViewBinding {
  /**
   * This field holds the root that bind received, cast to LinearLayout rather than RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benList;

  /**
   * gridView is typed as ListView, so any ListView or subclass under that id passes the assignment
   * in bind.
   */
  @NonNull
  public final ListView gridView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final RelativeLayout holderTimKiem;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtFindBen;

  private ActivityManagerListShsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benList, @NonNull ListView gridView, @NonNull TextView headerBen,
      @NonNull RelativeLayout holderTimKiem, @NonNull LinearLayout myTableY,
      @NonNull TextView noBen, @NonNull ProgressBar progressBar, @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.holderTimKiem = holderTimKiem;
    this.myTableY = myTableY;
    this.noBen = noBen;
    this.progressBar = progressBar;
    this.txtFindBen = txtFindBen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerListShsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerListShsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate hands back the layout root rather than the parent,
    // and bind receives the correct view. Attaching, when requested, is done by addView just
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manager_list_shs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerListShsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss. If both holderTimKiem and noBen were
      // absent, only holderTimKiem would appear in the message.
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
      ListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.holderTimKiem;
      RelativeLayout holderTimKiem = ViewBindings.findChildViewById(rootView, id);
      if (holderTimKiem == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.noBen;
      TextView noBen = ViewBindings.findChildViewById(rootView, id);
      if (noBen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtFindBen;
      EditText txtFindBen = ViewBindings.findChildViewById(rootView, id);
      if (txtFindBen == null) {
        break missingId;
      }

      // This line is reached only when all eight views were found. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityManagerListShsBinding((LinearLayout) rootView, benList, gridView,
          headerBen, holderTimKiem, myTableY, noBen, progressBar, txtFindBen);
    }
    // id holds the failing id, and getResourceName gives its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
