/*
 * Binds the eighteen views of the activity_qpay_input layout under a RelativeLayout root: three
 * EditTexts, a CheckBox, six TextViews, two ImageViews and six nested layouts. inflate produces
 * the view tree and passes it to bind. bind resolves ids one at a time, in the order the fields
 * are declared and the constructor takes them. The binding is built only after every id has been
 * found, so a caller never receives a partly filled instance.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityQpayInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDienGiai;

  @NonNull
  public final EditText edtSoTien;

  @NonNull
  public final EditText edtTaiKhoan;

  @NonNull
  public final TextView fromAccountAvailBalance;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final TextView fromAccountNumber;

  @NonNull
  public final ImageView fromAccticon;

  @NonNull
  public final ImageView fromAcctselectArrow;

  @NonNull
  public final LinearLayout holder1;

  @NonNull
  public final LinearLayout holder2;

  /**
   * holder3 is looked up by id like the other views; the root is not looked up at all, it is
   * simply the view passed to bind.
   */
  @NonNull
  public final RelativeLayout holder3;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final CheckBox rabSave;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null. The
   * parameters must stay in the same order as the arguments passed at the end of bind.
   */
  private ActivityQpayInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtDienGiai,
      @NonNull EditText edtSoTien, @NonNull EditText edtTaiKhoan,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull LinearLayout holder1, @NonNull LinearLayout holder2,
      @NonNull RelativeLayout holder3, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout myTableY,
      @NonNull CheckBox rabSave) {
    this.rootView = rootView;
    this.edtDienGiai = edtDienGiai;
    this.edtSoTien = edtSoTien;
    this.edtTaiKhoan = edtTaiKhoan;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.holder3 = holder3;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.rabSave = rabSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQpayInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQpayInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added to parent
    // by the explicit addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_qpay_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated layout root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityQpayInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // A labeled block replaces eighteen nested ifs. Each failed lookup breaks straight to the
    // error path below and skips the remaining lookups.
    missingId: {
      id = R.id.edtDienGiai;
      EditText edtDienGiai = ViewBindings.findChildViewById(rootView, id);
      if (edtDienGiai == null) {
        break missingId;
      }

      id = R.id.edtSoTien;
      EditText edtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (edtSoTien == null) {
        break missingId;
      }

      id = R.id.edtTaiKhoan;
      EditText edtTaiKhoan = ViewBindings.findChildViewById(rootView, id);
      if (edtTaiKhoan == null) {
        break missingId;
      }

      id = R.id.fromAccountAvailBalance;
      TextView fromAccountAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountAvailBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountBalance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountLayout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      id = R.id.fromAccountNumber;
      TextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      id = R.id.fromAccticon;
      ImageView fromAccticon = ViewBindings.findChildViewById(rootView, id);
      if (fromAccticon == null) {
        break missingId;
      }

      id = R.id.fromAcctselectArrow;
      ImageView fromAcctselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromAcctselectArrow == null) {
        break missingId;
      }

      id = R.id.holder1;
      LinearLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      LinearLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.holder3;
      RelativeLayout holder3 = ViewBindings.findChildViewById(rootView, id);
      if (holder3 == null) {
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

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.rabSave;
      CheckBox rabSave = ViewBindings.findChildViewById(rootView, id);
      if (rabSave == null) {
        break missingId;
      }

      // Reached only if none of the eighteen checks broke out of the block.
      return new ActivityQpayInputBinding((RelativeLayout) rootView, edtDienGiai, edtSoTien,
          edtTaiKhoan, fromAccountAvailBalance, fromAccountBalance, fromAccountLayout,
          fromAccountNumber, fromAccticon, fromAcctselectArrow, holder1, holder2, holder3, line1,
          line2, line3, linearLayout, myTableY, rabSave);
    }
    // Example: with every view present except line2, the checks pass through line1 and break at
    // line2. id then holds R.id.line2, getResourceName yields its full name in package:id/line2
    // form, and the exception reports that view rather than later ones such as rabSave.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
