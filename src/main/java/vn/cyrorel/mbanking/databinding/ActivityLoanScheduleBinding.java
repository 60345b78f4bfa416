/*
 * Binds the five child views of the activity_loan_schedule layout to non-null fields under a
 * RelativeLayout root: a ListView, a ProgressBar, a TextView and two LinearLayouts. The inflate
 * methods load the layout and pass its root to bind. bind looks up each view in order and either
 * builds the binding or throws naming the first ID it could not find.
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

public final class ActivityLoanScheduleBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the given root to that class; a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView lvSchedule;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNoData;

  private ActivityLoanScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ListView lvSchedule,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lvSchedule = lvSchedule;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root rather than the
    // parent; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_loan_schedule, parent, false);
    // Passing attachToParent true with a null parent reaches addView on null, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order. A layout missing both lvSchedule and txtNoData therefore reports
    // only lvSchedule, because the break at the first null skips the later lookups.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lvSchedule;
      ListView lvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (lvSchedule == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // All five lookups returned non-null. The root is cast, never looked up, because
      // findChildViewById searches only below it.
      return new ActivityLoanScheduleBinding((RelativeLayout) rootView, linearLayout, lvSchedule,
          myTableY, progressBar, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
