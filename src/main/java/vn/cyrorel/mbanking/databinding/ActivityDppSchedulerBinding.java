/*
 * Binds the activity_dpp_scheduler layout. inflate builds the tree, and bind looks up four
 * children by id in order, then constructs the binding. A missing id aborts with an exception
 * naming it, so callers never receive a binding with null fields.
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

public final class ActivityDppSchedulerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDppRegisterPolicy;

  /**
   * Private; only bind calls it, after confirming all four views exist, and it stores them without
   * further checks.
   */
  private ActivityDppSchedulerBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDppRegisterPolicy) {
    this.rootView = rootView;
    this.listView = listView;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.tvDppRegisterPolicy = tvDppRegisterPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDppSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDppSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; attachment, when requested,
    // is done next through parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_dpp_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDppSchedulerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so if every id were missing, the exception would name listView.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.tv_dpp_register_policy;
      TextView tvDppRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDppRegisterPolicy == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all lookups pass; a root of another type throws
      // ClassCastException here.
      return new ActivityDppSchedulerBinding((RelativeLayout) rootView, listView, myTableY,
          progressBar, tvDppRegisterPolicy);
    }
    // At this point id holds the first id whose lookup returned null, which becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
