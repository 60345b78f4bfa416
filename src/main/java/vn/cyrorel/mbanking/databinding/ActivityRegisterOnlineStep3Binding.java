/*
 * Wraps the activity_register_online_step3 layout so callers get its root LinearLayout and seven
 * child views as typed, non-null fields. Both inflate overloads end in bind, which is the only
 * path to an instance because the constructor is private. bind resolves every required id in a
 * fixed order and throws if any is absent, so a returned binding always has all fields set and
 * stays tied to one inflated view tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterOnlineStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtRegActiveCode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAuthType;

  @NonNull
  public final TextView txtRegGuide;

  @NonNull
  public final TextView txtRegMobileNo;

  @NonNull
  public final TextView txtRegNoteTime;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance; the
   * arguments are stored as given.
   */
  private ActivityRegisterOnlineStep3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtRegActiveCode, @NonNull TextView textView,
      @NonNull TextView tvAuthType, @NonNull TextView txtRegGuide, @NonNull TextView txtRegMobileNo,
      @NonNull TextView txtRegNoteTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtRegActiveCode = edtRegActiveCode;
    this.textView = textView;
    this.tvAuthType = tvAuthType;
    this.txtRegGuide = txtRegGuide;
    this.txtRegMobileNo = txtRegMobileNo;
    this.txtRegNoteTime = txtRegNoteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOnlineStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself: parent only supplies layout params for the root,
   * and when attachToParent is true parent must be non-null because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityRegisterOnlineStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_online_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOnlineStep3Binding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding exactly the view that
    // was not found; if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edtRegActiveCode;
      EditText edtRegActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRegActiveCode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_auth_type;
      TextView tvAuthType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthType == null) {
        break missingId;
      }

      id = R.id.txtRegGuide;
      TextView txtRegGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtRegGuide == null) {
        break missingId;
      }

      id = R.id.txtRegMobileNo;
      TextView txtRegMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegMobileNo == null) {
        break missingId;
      }

      id = R.id.txtRegNoteTime;
      TextView txtRegNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRegNoteTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is raised here.
      return new ActivityRegisterOnlineStep3Binding((LinearLayout) rootView, btnConfirm,
          edtRegActiveCode, textView, tvAuthType, txtRegGuide, txtRegMobileNo, txtRegNoteTime);
    }
    // Example: if btn_confirm is found but edtRegActiveCode is not, id is R.id.edtRegActiveCode
    // and the message ends with that resource's full name, ending in ":id/edtRegActiveCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
