/*
 * Gives typed access to the views of the activity_account_details layout: a RelativeLayout root
 * with one LinearLayout and three EditText children. Callers either inflate the layout through an
 * inflate overload or hand an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and builds the holder only once all are found, so every public
 * field is non-null after construction.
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

/**
 * A view binding class for the layout file {@code activity_account_details.xml}.
 */
public final class ActivityAccountDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountNum;

  @NonNull
  public final EditText txtPhoneNo;

  @NonNull
  public final EditText txtVerificationId;

  /**
   * Private so instances come only from bind, after each view has been found.
   */
  private ActivityAccountDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout myTableY, @NonNull EditText txtAccountNum,
      @NonNull EditText txtPhoneNo, @NonNull EditText txtVerificationId) {
    this.rootView = rootView;
    this.myTableY = myTableY;
    this.txtAccountNum = txtAccountNum;
    this.txtPhoneNo = txtPhoneNo;
    this.txtVerificationId = txtVerificationId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so attachment happens in addView below; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the labeled block leaves it naming the first
    // missing view; ids are checked in field order, so with both txtPhoneNo and txtVerificationId
    // absent, txtPhoneNo is reported.
    int id;
    missingId: {
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAccountNum;
      EditText txtAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNum == null) {
        break missingId;
      }

      id = R.id.txtPhoneNo;
      EditText txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNo == null) {
        break missingId;
      }

      id = R.id.txtVerificationId;
      EditText txtVerificationId = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationId == null) {
        break missingId;
      }

      // The root is cast, not looked up by id; a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view exception.
      return new ActivityAccountDetailsBinding((RelativeLayout) rootView, myTableY, txtAccountNum,
          txtPhoneNo, txtVerificationId);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
