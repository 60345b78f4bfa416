/*
 * Binds the activity_register_shb_mobile layout, a RelativeLayout root with fourteen required
 * child views: three CheckBoxes, two EditTexts, two LinearLayouts, a ProgressBar and six
 * TextViews. The inflate overloads build the tree and pass it to bind. bind checks the ids one by
 * one in the order the constructor receives them and returns a binding only if every view is
 * present. Callers therefore never see a partly filled binding; a missing id surfaces immediately
 * as a NullPointerException naming it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterShbMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CheckBox cbSMS;

  @NonNull
  public final EditText edtCmnd;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCmnd;

  @NonNull
  public final TextView txtHoten;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtNgaySinh;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtSDT;

  /**
   * The argument order must match the call at the end of bind. Several neighbouring parameters
   * share a type (three CheckBoxes, six TextViews), so a swapped pair would still compile but
   * point a field at the wrong view.
   */
  private ActivityRegisterShbMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbEmail, @NonNull CheckBox cbPolicy, @NonNull CheckBox cbSMS,
      @NonNull EditText edtCmnd, @NonNull EditText edtEmail, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar, @NonNull TextView txtCmnd,
      @NonNull TextView txtHoten, @NonNull TextView txtNext, @NonNull TextView txtNgaySinh,
      @NonNull TextView txtPolicy, @NonNull TextView txtSDT) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.cbPolicy = cbPolicy;
    this.cbSMS = cbSMS;
    this.edtCmnd = edtCmnd;
    this.edtEmail = edtEmail;
    this.llEmail = llEmail;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtCmnd = txtCmnd;
    this.txtHoten = txtHoten;
    this.txtNext = txtNext;
    this.txtNgaySinh = txtNgaySinh;
    this.txtPolicy = txtPolicy;
    this.txtSDT = txtSDT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterShbMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params; attaching happens through addView, so
   * attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ActivityRegisterShbMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_shb_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterShbMobileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. Example: if cbEmail through edtEmail
    // are found but llEmail is not, id is R.id.llEmail and myTableY, progressBar and the six
    // TextViews are never searched.
    missingId: {
      id = R.id.cbEmail;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.cbSMS;
      CheckBox cbSMS = ViewBindings.findChildViewById(rootView, id);
      if (cbSMS == null) {
        break missingId;
      }

      id = R.id.edtCmnd;
      EditText edtCmnd = ViewBindings.findChildViewById(rootView, id);
      if (edtCmnd == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // The progress bar is required like every other view here; a lookup by id finds a view
      // whatever its visibility.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCmnd;
      TextView txtCmnd = ViewBindings.findChildViewById(rootView, id);
      if (txtCmnd == null) {
        break missingId;
      }

      id = R.id.txtHoten;
      TextView txtHoten = ViewBindings.findChildViewById(rootView, id);
      if (txtHoten == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtNgaySinh;
      TextView txtNgaySinh = ViewBindings.findChildViewById(rootView, id);
      if (txtNgaySinh == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtSDT;
      TextView txtSDT = ViewBindings.findChildViewById(rootView, id);
      if (txtSDT == null) {
        break missingId;
      }

      // Fourteen successful lookups lead here; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new ActivityRegisterShbMobileBinding((RelativeLayout) rootView, cbEmail, cbPolicy,
          cbSMS, edtCmnd, edtEmail, llEmail, myTableY, progressBar, txtCmnd, txtHoten, txtNext,
          txtNgaySinh, txtPolicy, txtSDT);
    }
    // id is the first id whose lookup returned null, converted to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
