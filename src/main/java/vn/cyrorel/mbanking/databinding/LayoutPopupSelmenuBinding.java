/*
 * Binds the menu selection popup: a LinearLayout root with an OK button, a GridView of entries and
 * a title, laid out like the account selection binding but inflated from its own layout. Inflate
 * creates the tree and calls bind, which checks each child and throws on the first that is
 * missing.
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

public final class LayoutPopupSelmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  /**
   * The grid stays empty until an adapter is set on it.
   */
  @NonNull
  public final GridView selGrid;

  @NonNull
  public final TextView titleText;

  private LayoutPopupSelmenuBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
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
  public static LayoutPopupSelmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSelmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent triggers addView below, which throws on a null
    // parent.
    View root = inflater.inflate(R.layout.layout_popup_selmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSelmenuBinding bind(@NonNull View rootView) {
    int id;
    // With title_text absent, OK and selGrid are found, the break leaves id at R.id.title_text,
    // and the message names it.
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

      // Requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new LayoutPopupSelmenuBinding((LinearLayout) rootView, OK, selGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
