/*
 * Binds the popup_list_cancel_button layout, a LinearLayout root with a cancel button, a ListView
 * and a title. inflate builds the tree, and bind resolves btn_cancel, selList and title_text in
 * that order. bind builds the binding when all three are found and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class PopupListCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the layout id btn_cancel.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView selList;

  /**
   * Bound to the layout id title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind creates every instance, after checking that all three views are present.
   */
  private PopupListCancelButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView selList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.selList = selList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the root is added below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_list_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast happens only after every lookup succeeds.
   */
  @NonNull
  public static PopupListCancelButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      return new PopupListCancelButtonBinding((LinearLayout) rootView, btnCancel, selList,
          titleText);
    }
    // id still holds the failed lookup; for example, it is R.id.selList if only btn_cancel was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
