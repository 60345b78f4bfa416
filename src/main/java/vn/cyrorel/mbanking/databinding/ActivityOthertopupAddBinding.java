/*
 * Ties the views of the activity_othertopup_add layout to typed final fields. inflate builds the
 * view tree and passes its root to bind, which looks up each required child by id and constructs
 * the binding only when all six are found. A caller therefore gets every field non-null, or a
 * NullPointerException naming the first id that was absent. The RelativeLayout root stays private
 * behind getRoot.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityOthertopupAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benList;

  @NonNull
  public final ListView gridView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the only path to an instance runs through bind after each lookup has succeeded.
   */
  private ActivityOthertopupAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout benList,
      @NonNull ListView gridView, @NonNull TextView headerBen, @NonNull LinearLayout myTableY,
      @NonNull TextView noBen, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.myTableY = myTableY;
    this.noBen = noBen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthertopupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthertopupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout parameters, and attaching happens just
    // below.
    View root = inflater.inflate(R.layout.activity_othertopup_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthertopupAddBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both headerBen and noBen were absent the message would
      // name headerBen, the one checked first.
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

      // The cast requires the bound view to be a RelativeLayout; any other root type fails here
      // with ClassCastException even when all six children exist.
      return new ActivityOthertopupAddBinding((RelativeLayout) rootView, benList, gridView,
          headerBen, myTableY, noBen, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
