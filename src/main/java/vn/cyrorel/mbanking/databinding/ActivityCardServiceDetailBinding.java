/*
 * Holds typed references to the views of the activity_card_service_detail layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind. bind checks each required
 * child id in turn and either builds the instance or throws, naming the first id it could not
 * find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.BackAwareEditText;

public final class ActivityCardServiceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout content1;

  @NonNull
  public final BackAwareEditText editText;

  @NonNull
  public final ScrollView linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  private ActivityCardServiceDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout content1, @NonNull BackAwareEditText editText,
      @NonNull ScrollView linearLayout, @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.button = button;
    this.content1 = content1;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, and addView does the
    // attach afterwards. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_card_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. If
    // edit_text is absent, the message names it and myTableY is never checked.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      RelativeLayout content1 = (RelativeLayout) rootView;

      id = R.id.edit_text;
      BackAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ScrollView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      return new ActivityCardServiceDetailBinding((RelativeLayout) rootView, button, content1,
          editText, linearLayout, myTableY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
