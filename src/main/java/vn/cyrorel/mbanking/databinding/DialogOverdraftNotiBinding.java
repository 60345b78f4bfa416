/*
 * Wraps the dialog_overdraft_noti layout, whose root is a LinearLayout, and exposes eight of its
 * child views as final public fields. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated tree straight to bind.
 * bind looks up each required child by id in a fixed order. On the first id that is absent it
 * throws a NullPointerException naming it; otherwise it returns one immutable instance holding the
 * root and every child.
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
import com.google.android.material.imageview.ShapeableImageView;

import vn.cyrorel.mbanking.R;

public final class DialogOverdraftNotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ShapeableImageView imgViewBg;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtLater;

  @NonNull
  public final TextView txtSubTitle;

  private DialogOverdraftNotiBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnShowMore,
      @NonNull ImageView imgCloseBtn, @NonNull ShapeableImageView imgViewBg,
      @NonNull ListView listViewGoodWill, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtLater, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnShowMore = btnShowMore;
    this.imgCloseBtn = imgCloseBtn;
    this.imgViewBg = imgViewBg;
    this.listViewGoodWill = listViewGoodWill;
    this.txtDialogTitle = txtDialogTitle;
    this.txtLater = txtLater;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverdraftNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverdraftNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root instead of parent, which is
    // the view bind expects. parent still lets the root's layout params be resolved. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_overdraft_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverdraftNotiBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was just tried, so the error below names the view
    // that was missing.
    int id;
    // Any break from this labelled block skips the constructor call and falls through to the throw
    // after it.
    missingId: {
      id = R.id.animationView;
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

      id = R.id.imgViewBg;
      ShapeableImageView imgViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBg == null) {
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

      id = R.id.txtLater;
      TextView txtLater = ViewBindings.findChildViewById(rootView, id);
      if (txtLater == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root of the tree is not a LinearLayout.
      return new DialogOverdraftNotiBinding((LinearLayout) rootView, animationView, btnShowMore,
          imgCloseBtn, imgViewBg, listViewGoodWill, txtDialogTitle, txtLater, txtSubTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry string. For example, if
    // animationView is found but btnShowMore is not, id still holds R.id.btnShowMore and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
