package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holds the views of the activity_open_acct_activity layout; each field is non-null once bind
 * returns.
 */
public final class ActivityOpenAcctActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerFPT;

  @NonNull
  public final LinearLayout containerVNPT;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtSkip;

  private ActivityOpenAcctActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerFPT, @NonNull LinearLayout containerVNPT,
      @NonNull ImageView ivSkip, @NonNull TextView txtRegister, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.containerFPT = containerFPT;
    this.containerVNPT = containerVNPT;
    this.ivSkip = ivSkip;
    this.txtRegister = txtRegister;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params and the adding
    // happens below. With a null parent, the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.activity_open_acct_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Every view is required. A null from any lookup ends binding with the exception below,
      // never a partly filled binding.
      id = R.id.containerFPT;
      LinearLayout containerFPT = ViewBindings.findChildViewById(rootView, id);
      if (containerFPT == null) {
        break missingId;
      }

      id = R.id.containerVNPT;
      LinearLayout containerVNPT = ViewBindings.findChildViewById(rootView, id);
      if (containerVNPT == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOpenAcctActivityBinding((RelativeLayout) rootView, containerFPT,
          containerVNPT, ivSkip, txtRegister, txtSkip);
    }
    // The message names the missing view in package:type/name form rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
