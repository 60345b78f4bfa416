/*
 * Binds the credit_regist_text_list_item layout, a LinearLayout with a content text and a dot
 * view, to typed fields. inflate creates the tree and calls bind. bind finds both children by id
 * and builds the binding only when both exist; otherwise it throws with the name of the first
 * missing id.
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

public final class CreditRegistTextListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewContent;

  /**
   * Kept as a plain View, so without a cast only View members such as visibility or background are
   * available.
   */
  @NonNull
  public final View viewDot;

  private CreditRegistTextListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtViewContent, @NonNull View viewDot) {
    this.rootView = rootView;
    this.txtViewContent = txtViewContent;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRegistTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRegistTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params when parent is non-null. A true attachToParent with a
    // null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.credit_regist_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRegistTextListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtViewContent;
      TextView txtViewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtViewContent == null) {
        break missingId;
      }

      // Reached only if txtViewContent was found. id now holds viewDot, so a null here is reported
      // under that name.
      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new CreditRegistTextListItemBinding((LinearLayout) rootView, txtViewContent, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
