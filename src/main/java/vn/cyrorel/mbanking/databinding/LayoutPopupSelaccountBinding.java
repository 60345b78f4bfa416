/*
 * Binds the account selection popup: a LinearLayout root with an OK button, a GridView for choices
 * and a title. Inflate builds the tree and calls bind. Bind fetches the three children in order
 * and throws with the first missing ID instead of returning.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupSelaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  /**
   * The grid holds no items until the caller gives it an adapter.
   */
  @NonNull
  public final GridView selGrid;

  @NonNull
  public final TextView titleText;

  private LayoutPopupSelaccountBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull GridView selGrid, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.selGrid = selGrid;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupSelaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSelaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does when asked, throwing if parent is null.
    View root = inflater.inflate(R.layout.layout_popup_selaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSelaccountBinding bind(@NonNull View rootView) {
    int id;
    // Order is OK, selGrid, title_text; a missing selGrid stops the search before title_text is
    // looked up, and the error names selGrid.
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.selGrid;
      GridView selGrid = ViewBindings.findChildViewById(rootView, id);
      if (selGrid == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Needs a LinearLayout root or the cast throws ClassCastException.
      return new LayoutPopupSelaccountBinding((LinearLayout) rootView, OK, selGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
