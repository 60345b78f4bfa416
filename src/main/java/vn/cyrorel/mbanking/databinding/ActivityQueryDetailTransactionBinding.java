/*
 * Binds the activity_query_detail_transaction layout to a list view, a linear layout and a
 * progress bar under a RelativeLayout root. inflate loads the layout and passes its root to bind.
 * bind checks the three ids in order and either throws naming the first absent one or returns a
 * holder whose fields never change.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityQueryDetailTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id listView within this layout's root only, so the same id name in another layout
   * does not clash.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private ActivityQueryDetailTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryDetailTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryDetailTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_query_detail_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryDetailTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // id keeps the last id tried. Example: if listView is found but myTableY is not, id stays
    // R.id.myTableY for the message.
    missingId: {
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

      // Casting here throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityQueryDetailTransactionBinding((RelativeLayout) rootView, listView, myTableY,
          progressBar);
    }
    // Resolves the id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
