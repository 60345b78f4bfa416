/*
 * Binds the dialog_forgot_pwd_warning layout, whose top view is a ScrollView, to a class exposing
 * two TextViews and the scroll view. Only the two TextViews are looked up by ID in bind. The
 * scroll view field is the root itself, so rootView and vScrollview hold the same object. A
 * missing TextView makes bind throw a NullPointerException naming its ID.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogForgotPwdWarningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDlContent;

  @NonNull
  public final TextView tvDlTitle;

  @NonNull
  public final ScrollView vScrollview;

  private DialogForgotPwdWarningBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvDlContent, @NonNull TextView tvDlTitle,
      @NonNull ScrollView vScrollview) {
    this.rootView = rootView;
    this.tvDlContent = tvDlContent;
    this.tvDlTitle = tvDlTitle;
    this.vScrollview = vScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPwdWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPwdWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_forgot_pwd_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPwdWarningBinding bind(@NonNull View rootView) {
    int id;
    // If tv_dl_content is absent, tv_dl_title is never searched and the error names tv_dl_content.
    missingId: {
      id = R.id.tv_dl_content;
      TextView tvDlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlContent == null) {
        break missingId;
      }

      id = R.id.tv_dl_title;
      TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTitle == null) {
        break missingId;
      }

      // The root view doubles as the scroll view.
      ScrollView vScrollview = (ScrollView) rootView;

      // Both ScrollView arguments are the same root. For a non-ScrollView root, the cast on the
      // line above has already thrown ClassCastException.
      return new DialogForgotPwdWarningBinding((ScrollView) rootView, tvDlContent, tvDlTitle,
          vScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
