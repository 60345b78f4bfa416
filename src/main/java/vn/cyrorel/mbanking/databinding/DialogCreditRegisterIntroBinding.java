/*
 * Binds the dialog_credit_register_intro layout to typed fields, one of which is a Lottie
 * LottieAnimationView. inflate builds the tree and always ends in bind, which looks up six
 * required views by id. bind hands them, with the LinearLayout root, to the private constructor.
 * Lookup order matches field order, starting with animationView. The first id not found makes bind
 * throw a NullPointerException with that id's resource name, so no instance exists with a missing
 * view. No state is kept beyond these final references into the tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;

public final class DialogCreditRegisterIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only from bind's cast, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtSubTitle;

  private DialogCreditRegisterIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnShowMore,
      @NonNull ImageView imgCloseBtn, @NonNull ListView listViewGoodWill,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnShowMore = btnShowMore;
    this.imgCloseBtn = imgCloseBtn;
    this.listViewGoodWill = listViewGoodWill;
    this.txtDialogTitle = txtDialogTitle;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditRegisterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditRegisterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_register_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditRegisterIntroBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.animationView;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LottieAnimationView fails here with ClassCastException. It does not take the missing-id
      // path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.imgCloseBtn;
      ImageView imgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBtn == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      ListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      return new DialogCreditRegisterIntroBinding((LinearLayout) rootView, animationView,
          btnShowMore, imgCloseBtn, listViewGoodWill, txtDialogTitle, txtSubTitle);
    }
    // getResourceName gives the package:type/entry form; for example, when only the last lookup
    // failed, the name ends in id/txtSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
