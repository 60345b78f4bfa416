/*
 * Binds the activity_register_online_step1 layout, exposing two EditText fields and a LinearLayout
 * beneath a RelativeLayout root. Inflating hands the new root to bind, which checks each id in
 * turn and builds the binding only when all are found, so its public fields are never null. The
 * first absent id is turned into a resource name and thrown as a NullPointerException.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterOnlineStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtRegPwd;

  @NonNull
  public final EditText edtRegUserName;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ActivityRegisterOnlineStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtRegPwd, @NonNull EditText edtRegUserName,
      @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.edtRegPwd = edtRegPwd;
    this.edtRegUserName = edtRegUserName;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOnlineStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterOnlineStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root that bind
    // expects. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_register_online_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOnlineStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Example: if edtRegUserName is absent, edtRegPwd is found first and id then holds
    // R.id.edtRegUserName. The null result breaks out, so myTableY is never searched.
    missingId: {
      id = R.id.edtRegPwd;
      EditText edtRegPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtRegPwd == null) {
        break missingId;
      }

      id = R.id.edtRegUserName;
      EditText edtRegUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtRegUserName == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      return new ActivityRegisterOnlineStep1Binding((RelativeLayout) rootView, edtRegPwd,
          edtRegUserName, myTableY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
