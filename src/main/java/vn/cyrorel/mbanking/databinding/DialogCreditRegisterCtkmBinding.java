/*
 * Binds the dialog_credit_register_ctkm layout to typed fields. inflate builds the view tree from
 * that layout and hands it to bind, which looks up six required child views by id in a fixed
 * order. bind then passes them, with the LinearLayout root, to the private constructor. Because
 * every path ends in bind, an instance only exists when all six views were found; otherwise bind
 * throws a NullPointerException naming the first id that failed. The fields hold references into
 * the inflated tree and are never reassigned.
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

import vn.cyrorel.mbanking.R;

public final class DialogCreditRegisterCtkmBinding implements ViewBinding {
  /**
   * Top of the tree returned by getRoot. bind casts its argument to LinearLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtSubTitle;

  private DialogCreditRegisterCtkmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowMore, @NonNull ImageView imageView, @NonNull ImageView imgCloseBtn,
      @NonNull ListView listViewGoodWill, @NonNull TextView txtDialogTitle,
      @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.imageView = imageView;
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
  public static DialogCreditRegisterCtkmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditRegisterCtkmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Adding happens on
    // the next lines, where a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_credit_register_ctkm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditRegisterCtkmBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Example: if btnShowMore and imageView are found but imgCloseBtn is not, id holds
    // R.id.imgCloseBtn when the break jumps below. The message then ends with that id's resource
    // name.
    missingId: {
      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      return new DialogCreditRegisterCtkmBinding((LinearLayout) rootView, btnShowMore, imageView,
          imgCloseBtn, listViewGoodWill, txtDialogTitle, txtSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
