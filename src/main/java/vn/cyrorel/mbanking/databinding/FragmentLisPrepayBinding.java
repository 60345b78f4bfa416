/*
 * Exposes six required child views of an inflated layout with a RelativeLayout root as public
 * final fields, among them a SwipeMenuListView. inflate builds the tree and defers to bind, which
 * must find every child before it calls the private constructor. When a child is absent, bind
 * throws instead of returning. Holders of the result may then read any field directly.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import vn.cyrorel.mbanking.R;

/**
 * Instances can only come from bind, and all fields are final, so a binding keeps the views it was
 * built with.
 */
public final class FragmentLisPrepayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeMenuListView gridView;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final EditText txtFindBen;

  private FragmentLisPrepayBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuListView gridView, @NonNull RelativeLayout holder1,
      @NonNull ImageView imgClearText, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNoData, @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.holder1 = holder1;
    this.imgClearText = imgClearText;
    this.progressBar = progressBar;
    this.tvNoData = tvNoData;
    this.txtFindBen = txtFindBen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLisPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the new root is attached nowhere until the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLisPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lis_prepay, parent, false);
    // attachToParent is applied here after inflation; LayoutInflater itself always gets false so
    // that it returns the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLisPrepayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the search and later IDs are not checked. Once one
      // missing view is added back, the next absent one becomes the one reported.
      id = R.id.gridView;
      SwipeMenuListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtFindBen;
      EditText txtFindBen = ViewBindings.findChildViewById(rootView, id);
      if (txtFindBen == null) {
        break missingId;
      }

      // The cast relies on rootView being the layout's RelativeLayout root; passing some other
      // view type fails here with ClassCastException.
      return new FragmentLisPrepayBinding((RelativeLayout) rootView, gridView, holder1,
          imgClearText, progressBar, tvNoData, txtFindBen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
