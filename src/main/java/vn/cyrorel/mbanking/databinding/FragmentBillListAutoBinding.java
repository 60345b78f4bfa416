/*
 * Binds the fragment_bill_list_auto layout: a LinearLayout root holding a SwipeMenuListView, a
 * ProgressBar and a TextView. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three children by id in a fixed order and throws on the first one it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import vn.cyrorel.mbanking.R;

public final class FragmentBillListAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuListView gridView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoBill;

  private FragmentBillListAutoBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView gridView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvNoBill) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.progressBar = progressBar;
    this.tvNoBill = tvNoBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does that, and only when asked.
    View root = inflater.inflate(R.layout.fragment_bill_list_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListAutoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.gridView;
      // The list is looked up first, so a layout that lacks both it and tv_no_bill reports
      // gridView.
      SwipeMenuListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field tvNoBill corresponds to the snake_case id tv_no_bill.
      id = R.id.tv_no_bill;
      TextView tvNoBill = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBill == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentBillListAutoBinding((LinearLayout) rootView, gridView, progressBar,
          tvNoBill);
    }
    // The message carries the resource name rather than the raw integer, so a crash log shows
    // which id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
