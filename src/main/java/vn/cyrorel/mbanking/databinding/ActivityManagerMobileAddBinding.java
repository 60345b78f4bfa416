/*
 * Binds the views of the activity_manager_mobile_add layout to typed, non-null fields, including
 * three EditTexts and an ImageView. The inflate overloads inflate that layout and pass its root to
 * bind. bind checks eight ids in order and builds the instance only if all are present; otherwise
 * it throws for the first absent one. The root must be a RelativeLayout, and getRoot returns it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerMobileAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final ImageView imgPhoneBook;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPhoneNo;

  /**
   * The constructor is only called from bind once every view has been found, so every field of an
   * instance is non-null.
   */
  private ActivityManagerMobileAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerBen, @NonNull RelativeLayout holder1, @NonNull ImageView imgPhoneBook,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull EditText txtDescription,
      @NonNull EditText txtName, @NonNull EditText txtPhoneNo) {
    this.rootView = rootView;
    this.headerBen = headerBen;
    this.holder1 = holder1;
    this.imgPhoneBook = imgPhoneBook;
    this.line1 = line1;
    this.line2 = line2;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtPhoneNo = txtPhoneNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerMobileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerMobileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs, while a given
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.activity_manager_mobile_add, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerMobileAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. If holder1 and
      // txtName were both missing, the message would name holder1.
      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.imgPhoneBook;
      // imgPhoneBook must be an ImageView. Another view class with this id makes this assignment
      // throw ClassCastException before the null check.
      ImageView imgPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneBook == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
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

      // This line is reached only when all eight lookups returned views. The root cast throws if
      // the layout root is not a RelativeLayout.
      return new ActivityManagerMobileAddBinding((RelativeLayout) rootView, headerBen, holder1,
          imgPhoneBook, line1, line2, txtDescription, txtName, txtPhoneNo);
    }
    // getResourceName turns the failing id into package:type/entry form, which is then appended to
    // the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
