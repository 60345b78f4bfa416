/*
 * Holds the views of the dialog_age_check layout: a LinearLayout root, one button and one text
 * view. inflate builds the tree and passes it to bind, which returns an instance only when both
 * children exist and otherwise throws.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogAgeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackDialogAgeCheck;

  @NonNull
  public final TextView tvContent;

  private DialogAgeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackDialogAgeCheck, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBackDialogAgeCheck = btnBackDialogAgeCheck;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent; parent is used only for layout params, and a
    // true attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_age_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeCheckBinding bind(@NonNull View rootView) {
    int id;
    // If the button is absent, the break happens before tvContent is searched, so the message
    // names btnBackDialogAgeCheck.
    missingId: {
      id = R.id.btnBackDialogAgeCheck;
      Button btnBackDialogAgeCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDialogAgeCheck == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAgeCheckBinding((LinearLayout) rootView, btnBackDialogAgeCheck, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
