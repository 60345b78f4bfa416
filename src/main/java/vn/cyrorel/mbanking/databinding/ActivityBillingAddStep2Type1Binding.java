/*
 * Binds the views of the activity_billing_add_step2_type1 layout to typed final fields. inflate
 * builds the tree from that resource and passes the root to bind. bind looks up each child by id,
 * stopping at the first one it cannot find and throwing a NullPointerException that names that id.
 * When all are found, the private constructor stores them, so every public field is non-null for
 * the life of the object.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityBillingAddStep2Type1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ToggleButton, so the view with this id must be a ToggleButton or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final EditText edtSoTien;

  @NonNull
  public final ImageView imgPhoneBook;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * txtName and txtPhoneNo are EditText fields, so both hold user-editable text.
   */
  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPhoneNo;

  /**
   * Only bind calls this constructor, and it passes each argument after that argument's null check
   * has passed.
   */
  private ActivityBillingAddStep2Type1Binding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull EditText edtSoTien, @NonNull ImageView imgPhoneBook,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar, @NonNull EditText txtName,
      @NonNull EditText txtPhoneNo) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.edtSoTien = edtSoTien;
    this.imgPhoneBook = imgPhoneBook;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtName = txtName;
    this.txtPhoneNo = txtPhoneNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingAddStep2Type1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation always passes false, so parent
   * only supplies the root's LayoutParams until addView attaches the root.
   */
  @NonNull
  public static ActivityBillingAddStep2Type1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billing_add_step2_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingAddStep2Type1Binding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.edtSoTien;
      EditText edtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (edtSoTien == null) {
        break missingId;
      }

      id = R.id.imgPhoneBook;
      ImageView imgPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneBook == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPhoneNo;
      EditText txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNo == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new ActivityBillingAddStep2Type1Binding((RelativeLayout) rootView, chkState, edtSoTien,
          imgPhoneBook, myTableY, progressBar, txtName, txtPhoneNo);
    }
    // id still holds the failed lookup's id; for example, an absent txtPhoneNo produces a message
    // with the resource name of R.id.txtPhoneNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
