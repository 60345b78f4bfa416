/*
 * Binds the activity_complete_auto_saving layout, whose RelativeLayout root must contain an image
 * view, two linear layouts, a list view, a scroll view and a text view. Both inflate overloads end
 * in bind, which checks the six ids in a fixed order and throws a NullPointerException naming the
 * first one missing. Otherwise bind builds the object through the private constructor, so every
 * field of an instance is non-null.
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

public final class ActivityCompleteAutoSavingBinding implements ViewBinding {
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

  /**
   * Called only from bind, after every lookup succeeded; it only stores references and sets
   * nothing on the views, such as the list's adapter.
   */
  private ActivityCompleteAutoSavingBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCompleteAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the tree stands alone until the caller places the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root; attaching is done below only
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteAutoSavingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name it.
    int id;
    // Labeled block: a null lookup breaks to the message code, while the last statement inside
    // returns the finished binding.
    missingId: {
      // Ids mix styles, such as icon_staging and layout_autodebit_register beside lvContent and
      // scrollView, so each lookup must use the exact resource name rather than the field name.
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
      // A ListView is required; a different widget under lvContent throws ClassCastException on
      // assignment.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCompleteAutoSavingBinding((RelativeLayout) rootView, iconStaging,
          layoutAutodebitRegister, lvContent, myTableY, scrollView, txtSuccessState);
    }
    // Example: if scrollView is absent after the first four lookups succeed, id holds
    // R.id.scrollView here and txt_success_state is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
