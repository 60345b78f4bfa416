/*
 * Wraps the voucher-list screen's layout: the static inflate methods create the view tree, bind
 * checks that the list, the table container and the no-data text are all present and casts the
 * root, and the private constructor stores the references in final fields. Callers go through
 * inflate or bind, then read the public fields or getRoot, and nothing changes after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.ExRecyclerView;

public final class ActivityVoucherListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExRecyclerView lvVoucherList;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtNoData;

  private ActivityVoucherListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExRecyclerView lvVoucherList, @NonNull LinearLayout myTableY,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.lvVoucherList = lvVoucherList;
    this.myTableY = myTableY;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens just below, and attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.lvVoucherList;
      ExRecyclerView lvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (lvVoucherList == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityVoucherListBinding((RelativeLayout) rootView, lvVoucherList, myTableY,
          txtNoData);
    }
    // id still holds the failed lookup's id, so a missing txtNoData gives a message ending in
    // ":id/txtNoData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
