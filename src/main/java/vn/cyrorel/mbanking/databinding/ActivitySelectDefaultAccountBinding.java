/*
 * Binds the three required children of the activity_select_default_account layout to typed final
 * fields under a RelativeLayout root. inflate passes the inflated root to bind, which looks up
 * each id in order and constructs the binding only when all three are present.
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

public final class ActivitySelectDefaultAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listActivitySelectDefaultAccount;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySelectDefaultAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listActivitySelectDefaultAccount, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listActivitySelectDefaultAccount = listActivitySelectDefaultAccount;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDefaultAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDefaultAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_select_default_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDefaultAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result leaves it naming the absent view. For
    // example, a missing progressBar makes the exception name progressBar after the list and
    // myTableY were found.
    missingId: {
      id = R.id.listActivitySelectDefaultAccount;
      ListView listActivitySelectDefaultAccount = ViewBindings.findChildViewById(rootView, R.id.listActivitySelectDefaultAccount);
      if (listActivitySelectDefaultAccount == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, R.id.myTableY);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivitySelectDefaultAccountBinding((RelativeLayout) rootView,
          listActivitySelectDefaultAccount, myTableY, progressBar);
    }
    // Reports only the first missing id in lookup order, even if later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
