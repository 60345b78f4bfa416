/*
 * Holds typed references for the item_content_dcvt layout, a LinearLayout containing a TextView
 * and a plain View named viewDot. inflate builds the tree and passes the root to bind. bind looks
 * up both children by ID and either returns the binding or throws an exception naming the missing
 * ID.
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

public final class ItemContentDcvtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewContent;

  /**
   * A plain View; bind fails if the layout lacks it, just as it does for the TextView.
   */
  @NonNull
  public final View viewDot;

  private ItemContentDcvtBinding(@NonNull LinearLayout rootView, @NonNull TextView txtViewContent,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.txtViewContent = txtViewContent;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemContentDcvtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentDcvtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the item root. Passing attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_content_dcvt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentDcvtBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If only viewDot is missing, the txtViewContent lookup succeeds first and id is then
    // overwritten, so the message names viewDot.
    missingId: {
      id = R.id.txtViewContent;
      TextView txtViewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtViewContent == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemContentDcvtBinding((LinearLayout) rootView, txtViewContent, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
