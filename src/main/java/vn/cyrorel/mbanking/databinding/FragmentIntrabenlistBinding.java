/*
 * Wraps an inflated layout whose root is a LinearLayout in an object that exposes eight required
 * child views as public final fields, one of them a SwipeMenuListView from the swipemenulistview
 * library. Callers get it through inflate, which creates the tree from the layout resource and
 * passes its root to bind, or through bind directly when the view already exists. bind resolves
 * every field before the private constructor runs, so a returned object never carries a null
 * field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Only bind constructs instances, because the constructor is private; code that holds one may use
 * any field without a null check.
 */
public final class FragmentIntrabenlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benList;

  @NonNull
  public final SwipeMenuListView gridView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtFindBen;

  private FragmentIntrabenlistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benList, @NonNull SwipeMenuListView gridView,
      @NonNull TextView headerBen, @NonNull RelativeLayout holder1,
      @NonNull ImageView imgClearText, @NonNull TextView noBen, @NonNull ProgressBar progressBar,
      @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.holder1 = holder1;
    this.imgClearText = imgClearText;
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
  public static FragmentIntrabenlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntrabenlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intrabenlist, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own root, which is what bind
      // casts and stores.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntrabenlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any check below skips the return and lands on the error path, with id set to
      // the view that was absent.
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
      SwipeMenuListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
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

      // Casts without a check: bind expects the layout's root, and a root of another type throws
      // ClassCastException here even when every child was found.
      return new FragmentIntrabenlistBinding((LinearLayout) rootView, benList, gridView, headerBen,
          holder1, imgClearText, noBen, progressBar, txtFindBen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
