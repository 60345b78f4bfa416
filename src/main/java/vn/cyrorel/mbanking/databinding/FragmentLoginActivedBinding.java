/*
 * Holds typed references to the views of the fragment_login_actived layout, so callers need no
 * findViewById casts. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up fifteen required child views by id in a fixed order and wraps them, with the root, in
 * one immutable instance. A missing view stops bind with a NullPointerException naming that id, so
 * a half-filled binding is never returned. Compared with FragmentLoginBinding, this layout has no
 * user-name EditText, since txtUserName is a TextView, and it adds mypic, relTouchLogin,
 * relContent and rlTop.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pkmmte.view.CircularImageView;

import vn.cyrorel.mbanking.R;

public final class FragmentLoginActivedBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to RelativeLayout and stores it
   * here, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final CircularImageView mypic;

  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final RelativeLayout relLogin;

  @NonNull
  public final RelativeLayout relTouchLogin;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final CheckBox showPass;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtContent1;

  @NonNull
  public final TextView txtContent2;

  @NonNull
  public final TextView txtContent3;

  @NonNull
  public final TextView txtForgetPwd;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtUserName;

  private FragmentLoginActivedBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPassword, @NonNull LinearLayout line3, @NonNull CircularImageView mypic,
      @NonNull LinearLayout relContent, @NonNull RelativeLayout relLogin,
      @NonNull RelativeLayout relTouchLogin, @NonNull LinearLayout rlTop,
      @NonNull CheckBox showPass, @NonNull TextView txt1, @NonNull TextView txtContent1,
      @NonNull TextView txtContent2, @NonNull TextView txtContent3, @NonNull TextView txtForgetPwd,
      @NonNull TextView txtRegister, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.line3 = line3;
    this.mypic = mypic;
    this.relContent = relContent;
    this.relLogin = relLogin;
    this.relTouchLogin = relTouchLogin;
    this.rlTop = rlTop;
    this.showPass = showPass;
    this.txt1 = txt1;
    this.txtContent1 = txtContent1;
    this.txtContent2 = txtContent2;
    this.txtContent3 = txtContent3;
    this.txtForgetPwd = txtForgetPwd;
    this.txtRegister = txtRegister;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoginActivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginActivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than the parent;
    // passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.fragment_login_actived, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginActivedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each lookup leaves this labeled block on the first null, and only when all fifteen views are
    // found does control reach the return; if both showPass and txt1 were missing, the error would
    // name showPass, as it is checked first.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.mypic;
      CircularImageView mypic = ViewBindings.findChildViewById(rootView, id);
      if (mypic == null) {
        break missingId;
      }

      id = R.id.relContent;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relLogin;
      RelativeLayout relLogin = ViewBindings.findChildViewById(rootView, id);
      if (relLogin == null) {
        break missingId;
      }

      id = R.id.relTouchLogin;
      RelativeLayout relTouchLogin = ViewBindings.findChildViewById(rootView, id);
      if (relTouchLogin == null) {
        break missingId;
      }

      id = R.id.rlTop;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.showPass;
      CheckBox showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtContent1;
      TextView txtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent1 == null) {
        break missingId;
      }

      id = R.id.txtContent2;
      TextView txtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent2 == null) {
        break missingId;
      }

      id = R.id.txtContent3;
      TextView txtContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent3 == null) {
        break missingId;
      }

      id = R.id.txtForgetPwd;
      TextView txtForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtForgetPwd == null) {
        break missingId;
      }

      id = R.id.txtRegister;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails this cast with a ClassCastException even
      // though every child was found.
      return new FragmentLoginActivedBinding((RelativeLayout) rootView, edtPassword, line3, mypic,
          relContent, relLogin, relTouchLogin, rlTop, showPass, txt1, txtContent1, txtContent2,
          txtContent3, txtForgetPwd, txtRegister, txtUserName);
    }
    // getResourceName gives the qualified form, such as vn.cyrorel.mbanking:id/edtPassword, which
    // ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
