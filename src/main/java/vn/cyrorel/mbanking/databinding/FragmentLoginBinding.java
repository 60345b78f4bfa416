/*
 * Gives typed access to the thirteen required views of the fragment_login layout, among them the
 * user-name and password EditTexts and the showPass CheckBox. inflate builds the tree under an
 * optional parent and passes its root to bind. bind resolves each id in turn and either returns a
 * binding holding all of them or throws a NullPointerException naming the first id it could not
 * find. All fields are final and set once by the private constructor.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final RelativeLayout relLogin;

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

  /**
   * Only bind calls this, after its null checks, so the thirteen view fields and rootView are
   * non-null once the instance exists.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtPassword,
      @NonNull EditText edtUserName, @NonNull LinearLayout line1, @NonNull ImageView line2,
      @NonNull LinearLayout line3, @NonNull RelativeLayout relLogin, @NonNull CheckBox showPass,
      @NonNull TextView txt1, @NonNull TextView txtContent1, @NonNull TextView txtContent2,
      @NonNull TextView txtContent3, @NonNull TextView txtForgetPwd,
      @NonNull TextView txtRegister) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtUserName = edtUserName;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.relLogin = relLogin;
    this.showPass = showPass;
    this.txt1 = txt1;
    this.txtContent1 = txtContent1;
    this.txtContent2 = txtContent2;
    this.txtContent3 = txtContent3;
    this.txtForgetPwd = txtForgetPwd;
    this.txtRegister = txtRegister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and attachToParent false; the returned root is left
   * detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view as the layout root, which is the view bind searches.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the missing view for the error
    // message.
    int id;
    // Checks run in declaration order, edtPassword first and txtRegister last, and the first null
    // ends the block and skips the return; a layout lacking line2 fails there even if every later
    // view is present.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.relLogin;
      RelativeLayout relLogin = ViewBindings.findChildViewById(rootView, id);
      if (relLogin == null) {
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

      // Casting to RelativeLayout assumes the layout's outermost view has that type; any other
      // root throws ClassCastException here.
      return new FragmentLoginBinding((RelativeLayout) rootView, edtPassword, edtUserName, line1,
          line2, line3, relLogin, showPass, txt1, txtContent1, txtContent2, txtContent3,
          txtForgetPwd, txtRegister);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
