/*
 * Binds the five required views of layout R.layout.activity_credit_register_pending to final
 * fields. The inflate methods inflate the layout and pass its root to bind. bind checks each id in
 * turn and builds the object only when all five are found; otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterPendingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Typed as a plain EditText here, so the layout may use any EditText subclass under
   * R.id.edtInviteCode.
   */
  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final TextView txtDesc1;

  @NonNull
  public final TextView txtDesc2;

  private ActivityCreditRegisterPendingBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull EditText edtInviteCode,
      @NonNull ImageView iconClear, @NonNull TextView txtDesc1, @NonNull TextView txtDesc2) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtInviteCode = edtInviteCode;
    this.iconClear = iconClear;
    this.txtDesc1 = txtDesc1;
    this.txtDesc2 = txtDesc2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root, not the parent, is what bind receives;
    // attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_credit_register_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterPendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The last id written before a break identifies the missing view. For example, a missing
    // txtDesc1 leaves id = R.id.txtDesc1, and txtDesc2 is never searched.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.txtDesc1;
      TextView txtDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc1 == null) {
        break missingId;
      }

      id = R.id.txtDesc2;
      TextView txtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc2 == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws a ClassCastException.
      return new ActivityCreditRegisterPendingBinding((ScrollView) rootView, confirmRegisterBtn,
          edtInviteCode, iconClear, txtDesc1, txtDesc2);
    }
    // getResourceName turns the failed id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
