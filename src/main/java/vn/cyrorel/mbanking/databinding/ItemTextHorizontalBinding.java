/*
 * Connects the inflated R.layout.item_text_horizontal view tree, a LinearLayout root holding two
 * TextViews, to typed fields. inflate builds the tree and passes its root to bind, which looks up
 * tv_lable and then tv_value. A binding is returned only when both are found. Otherwise bind
 * throws a NullPointerException naming the first absent id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemTextHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvValue;

  private ItemTextHorizontalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLable,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLable = tvLable;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines so the inflater returns the LinearLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.item_text_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextHorizontalBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id still set to that lookup. For example, if tv_lable is
    // found but tv_value is not, id is R.id.tv_value.
    missingId: {
      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException and not as a missing-view error.
      return new ItemTextHorizontalBinding((LinearLayout) rootView, tvLable, tvValue);
    }
    // Translates the stored numeric id into its resource name so the exception says which element
    // of the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
