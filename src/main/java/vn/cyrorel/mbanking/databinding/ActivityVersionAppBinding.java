/*
 * Binds a small layout whose RelativeLayout root contains a LinearLayout and a TextView, exposing
 * both as final fields. inflate creates the tree and defers to bind. bind requires both ids to be
 * present and otherwise throws NullPointerException naming the first one absent; myTableY is
 * checked before txtVerionApp.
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

public final class ActivityVersionAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtVerionApp;

  private ActivityVersionAppBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myTableY, @NonNull TextView txtVerionApp) {
    this.rootView = rootView;
    this.myTableY = myTableY;
    this.txtVerionApp = txtVerionApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching happens separately
    // below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_version_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only two lookups. If myTableY is missing, the block is left at once with its id and
    // txtVerionApp is never searched. If both exist, the binding is returned from inside the
    // block.
    missingId: {
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtVerionApp;
      TextView txtVerionApp = ViewBindings.findChildViewById(rootView, id);
      if (txtVerionApp == null) {
        break missingId;
      }

      return new ActivityVersionAppBinding((RelativeLayout) rootView, myTableY, txtVerionApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
