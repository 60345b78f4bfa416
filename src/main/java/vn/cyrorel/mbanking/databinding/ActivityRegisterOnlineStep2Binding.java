/*
 * Binds the activity_register_online_step2 layout, exposing two EditText fields and a LinearLayout
 * beneath a RelativeLayout root. Both inflate overloads pass the new root to bind, which searches
 * for each id in turn and builds the binding only when all three views exist, so no public field
 * is ever null. A missing view ends the search and is reported by resource name in a
 * NullPointerException.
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

public final class ActivityRegisterOnlineStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtRegMobileNo;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Typed as EditText, so the lookup for this id fails with a ClassCastException if the layout
   * holds a plain TextView or another class there.
   */
  @NonNull
  public final EditText txtAmount;

  private ActivityRegisterOnlineStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtRegMobileNo, @NonNull LinearLayout myTableY,
      @NonNull EditText txtAmount) {
    this.rootView = rootView;
    this.edtRegMobileNo = edtRegMobileNo;
    this.myTableY = myTableY;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterOnlineStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterOnlineStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root, and the optional attach
    // happens by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_register_online_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOnlineStep2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run edtRegMobileNo, then myTableY, then txtAmount. If only txtAmount is missing, two
    // lookups succeed, id becomes R.id.txtAmount, and the message names txtAmount.
    missingId: {
      id = R.id.edtRegMobileNo;
      EditText edtRegMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtRegMobileNo == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      return new ActivityRegisterOnlineStep2Binding((RelativeLayout) rootView, edtRegMobileNo,
          myTableY, txtAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
