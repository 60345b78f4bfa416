/*
 * Binds the item_radio_setting layout, a RelativeLayout row containing one CheckBox, to typed
 * fields. bind needs only the CheckBox to be found, because the row itself is the root view, so
 * there is a single way for binding to fail.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemRadioSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox radioStatus;

  /**
   * Same object as rootView; unlike rootView, it is a public field.
   */
  @NonNull
  public final RelativeLayout viewItem;

  private ItemRadioSettingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox radioStatus,
      @NonNull RelativeLayout viewItem) {
    this.rootView = rootView;
    this.radioStatus = radioStatus;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.radioStatus;
      CheckBox radioStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioStatus == null) {
        break missingId;
      }

      // Taken from rootView instead of being searched for among the children; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewItem = (RelativeLayout) rootView;

      return new ItemRadioSettingBinding((RelativeLayout) rootView, radioStatus, viewItem);
    }
    // Only the radioStatus lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
