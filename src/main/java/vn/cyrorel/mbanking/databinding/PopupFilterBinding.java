/*
 * Binds the popup_filter layout, a LinearLayout root with an OK button, a ListView and a title.
 * inflate creates the tree and bind looks up the three children in order. bind builds the binding
 * when all exist, and otherwise throws a NullPointerException with the first missing id's resource
 * name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final ListView selList;

  /**
   * Bound to the layout id title_text.
   */
  @NonNull
  public final TextView titleText;

  private PopupFilterBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull ListView selList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.selList = selList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast only after all three lookups succeed.
   */
  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.selList;
      ListView selList = ViewBindings.findChildViewById(rootView, id);
      if (selList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopupFilterBinding((LinearLayout) rootView, OK, selList, titleText);
    }
    // For example, if OK is present but selList is absent, id is left at R.id.selList, so the
    // message names selList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
