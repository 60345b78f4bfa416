/*
 * Holds typed references to the views of the activity_query_account layout so callers avoid
 * repeated id lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * finds the seven required children by id, throws on the first absent one, and otherwise builds an
 * instance whose getRoot returns the RelativeLayout root. The instance keeps no other state, and
 * every field is final and set once in the private constructor.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import vn.cyrorel.mbanking.R;

public final class ActivityQueryAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PieChart chartQueryAccountActivity;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final ExpandableListView listViewAccount;

  @NonNull
  public final ListView listViewQueryAccountCase;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewQueryAccountHolder;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityQueryAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull PieChart chartQueryAccountActivity, @NonNull RelativeLayout line1,
      @NonNull ExpandableListView listViewAccount, @NonNull ListView listViewQueryAccountCase,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollViewQueryAccountHolder) {
    this.rootView = rootView;
    this.chartQueryAccountActivity = chartQueryAccountActivity;
    this.line1 = line1;
    this.listViewAccount = listViewAccount;
    this.listViewQueryAccountCase = listViewQueryAccountCase;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.scrollViewQueryAccountHolder = scrollViewQueryAccountHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the addView
    // below does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_query_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // id always holds the last id tried, so breaking out of this labeled block leaves it naming
    // the absent view. Example: if the chart is found but line1 is not, the break at the line1
    // check leaves id equal to R.id.line1, and the message names that entry.
    missingId: {
      id = R.id.chartQueryAccountActivity;
      PieChart chartQueryAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (chartQueryAccountActivity == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listViewAccount;
      ExpandableListView listViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (listViewAccount == null) {
        break missingId;
      }

      id = R.id.listViewQueryAccountCase;
      ListView listViewQueryAccountCase = ViewBindings.findChildViewById(rootView, id);
      if (listViewQueryAccountCase == null) {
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

      id = R.id.scrollViewQueryAccountHolder;
      ScrollView scrollViewQueryAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQueryAccountHolder == null) {
        break missingId;
      }

      return new ActivityQueryAccountBinding((RelativeLayout) rootView, chartQueryAccountActivity,
          line1, listViewAccount, listViewQueryAccountCase, myTableY, progressBar,
          scrollViewQueryAccountHolder);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
