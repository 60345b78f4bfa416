/*
 * Holds typed references to the views of the activity_complete_change_cashback layout. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up the six
 * required children by ID and fails fast if any is absent. Once built, the binding only keeps
 * references; the views belong to whatever hierarchy holds the root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCompleteChangeCashbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStaging;

  @NonNull
  public final LinearLayout layoutAutodebitRegister;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSuccessState;

  private ActivityCompleteChangeCashbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStaging, @NonNull LinearLayout layoutAutodebitRegister,
      @NonNull ListView lvContent, @NonNull LinearLayout myTableY, @NonNull ScrollView scrollView,
      @NonNull TextView txtSuccessState) {
    this.rootView = rootView;
    this.iconStaging = iconStaging;
    this.layoutAutodebitRegister = layoutAutodebitRegister;
    this.lvContent = lvContent;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.txtSuccessState = txtSuccessState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteChangeCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteChangeCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_complete_change_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteChangeCashbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so on a break id still names the view that was
    // not found. For example, if icon_staging is present but layout_autodebit_register is not,
    // layout_autodebit_register is reported and the later IDs are never checked.
    missingId: {
      id = R.id.icon_staging;
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_register;
      LinearLayout layoutAutodebitRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitRegister == null) {
        break missingId;
      }

      id = R.id.lvContent;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_success_state;
      TextView txtSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessState == null) {
        break missingId;
      }

      return new ActivityCompleteChangeCashbackBinding((RelativeLayout) rootView, iconStaging,
          layoutAutodebitRegister, lvContent, myTableY, scrollView, txtSuccessState);
    }
    // Turns the integer ID into its package:id/name form, so the message names the missing entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
