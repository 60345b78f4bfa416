/*
 * Binds the activity_news_list layout: a RelativeLayout root holding an ExRecyclerView list, a
 * LinearLayout and a TextView. Callers get an instance either from inflate, which creates the view
 * tree and hands it to bind, or from bind on an existing tree. bind resolves every child by ID and
 * throws rather than return a partial binding.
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

public final class ActivityNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExRecyclerView lvNewsList;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtNoData;

  private ActivityNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExRecyclerView lvNewsList, @NonNull LinearLayout myTableY,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.lvNewsList = lvNewsList;
    this.myTableY = myTableY;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvNewsList;
      ExRecyclerView lvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (lvNewsList == null) {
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

      // The cast needs the bound view to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ActivityNewsListBinding((RelativeLayout) rootView, lvNewsList, myTableY,
          txtNoData);
    }
    // This is reached only when a lookup above broke out. getResourceName turns the numeric ID
    // into its name for the message, so a missing txtNoData is reported by its resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
