/*
 * Gives typed, non-null access to seven child views of an inflated layout whose root is a
 * RelativeLayout. Work flows one way: inflate creates the tree, bind finds each child by ID, and
 * the private constructor stores what bind found. getRoot returns the same root that bind
 * received.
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

public final class FragmentIntrabenlistEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgOK;

  @NonNull
  public final EditText txtAccountNo;

  @NonNull
  public final EditText txtAcctAlias;

  @NonNull
  public final EditText txtAcctName;

  /**
   * Stores its arguments unchanged; bind has already checked each one for null, so no check
   * repeats here.
   */
  private FragmentIntrabenlistEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerBen, @NonNull ImageView imgCancel, @NonNull ImageView imgDel,
      @NonNull ImageView imgOK, @NonNull EditText txtAccountNo, @NonNull EditText txtAcctAlias,
      @NonNull EditText txtAcctName) {
    this.rootView = rootView;
    this.headerBen = headerBen;
    this.imgCancel = imgCancel;
    this.imgDel = imgDel;
    this.imgOK = imgOK;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctAlias = txtAcctAlias;
    this.txtAcctName = txtAcctName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntrabenlistEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntrabenlistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachment off lets the inflater size the root for that
    // container, yet it still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_intrabenlist_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntrabenlistEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path below. Its name does not
    // clash with the local String declared after it, since labels and variables live in different
    // namespaces.
    missingId: {
      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDel;
      // Worked case: if the layout lacks imgDel, the two lookups before it succeed, this break
      // fires with id equal to R.id.imgDel, and the message ends with a name such as
      // vn.cyrorel.mbanking:id/imgDel.
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.imgOK;
      ImageView imgOK = ViewBindings.findChildViewById(rootView, id);
      if (imgOK == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtAcctAlias;
      EditText txtAcctAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctAlias == null) {
        break missingId;
      }

      id = R.id.txtAcctName;
      EditText txtAcctName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctName == null) {
        break missingId;
      }

      return new FragmentIntrabenlistEditBinding((RelativeLayout) rootView, headerBen, imgCancel,
          imgDel, imgOK, txtAccountNo, txtAcctAlias, txtAcctName);
    }
    // getResourceName yields the package:type/entry form of the ID, so the exception names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
