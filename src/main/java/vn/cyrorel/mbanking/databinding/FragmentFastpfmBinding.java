/*
 * Holds typed references to the three required views of the fragment_fastpfm layout: a pie chart,
 * a text view and a progress bar under a RelativeLayout root. inflate inflates the layout and
 * optionally attaches it; bind checks each id and constructs the binding only when all three are
 * present.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import vn.cyrorel.mbanking.R;

public final class FragmentFastpfmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * PieChart comes from the MPAndroidChart library; being a View subclass, it is found by id like
   * the platform widgets.
   */
  @NonNull
  public final PieChart chart1;

  @NonNull
  public final TextView mytext2;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFastpfmBinding(@NonNull RelativeLayout rootView, @NonNull PieChart chart1,
      @NonNull TextView mytext2, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.mytext2 = mytext2;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastpfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentFastpfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fastpfm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastpfmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; if chart1 and
    // mytext2 resolve but progressBar does not, id is R.id.progressBar.
    missingId: {
      id = R.id.chart1;
      PieChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.mytext2;
      TextView mytext2 = ViewBindings.findChildViewById(rootView, id);
      if (mytext2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentFastpfmBinding((RelativeLayout) rootView, chart1, mytext2, progressBar);
    }
    // The failing id is turned into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
