/*
 * Binds the five required views of the fragment_mobilebenlist_add layout to final fields,
 * including the chkState ToggleButton and the txtName and txtPhoneNo EditTexts. inflate produces
 * the view tree and passes its root to bind. bind looks each id up and stops with a
 * NullPointerException naming the first one absent. Otherwise it returns a binding whose getRoot
 * is the RelativeLayout root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentMobilebenlistAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgPhoneBook;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final EditText txtPhoneNo;

  private FragmentMobilebenlistAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull TextView headerBen,
      @NonNull ImageView imgPhoneBook, @NonNull EditText txtName, @NonNull EditText txtPhoneNo) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.headerBen = headerBen;
    this.imgPhoneBook = imgPhoneBook;
    this.txtName = txtName;
    this.txtPhoneNo = txtPhoneNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilebenlistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilebenlistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind; the optional
    // add to parent follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mobilebenlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilebenlistAddBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is chkState, headerBen, imgPhoneBook, txtName, txtPhoneNo; a layout missing
    // both imgPhoneBook and txtName reports imgPhoneBook.
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.imgPhoneBook;
      ImageView imgPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneBook == null) {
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

      // Only reached when all five lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentMobilebenlistAddBinding((RelativeLayout) rootView, chkState, headerBen,
          imgPhoneBook, txtName, txtPhoneNo);
    }
    // id still holds the failing lookup, so getResourceName yields that view's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
