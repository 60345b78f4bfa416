/*
 * Binds the dialog_debit_inviation_info layout to typed fields, including a Material
 * ShapeableImageView for imageBanner. inflate builds the tree and always ends in bind, which looks
 * up six required views by id in field order. bind passes them, with the LinearLayout root, to the
 * private constructor. A missing view makes bind throw a NullPointerException naming the first id
 * not found, so a returned binding never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;

import vn.cyrorel.mbanking.R;

public final class DialogDebitInviationInfoBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It comes from bind's cast, so a non-LinearLayout root fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final ShapeableImageView imageBanner;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtDialogTitle;

  @NonNull
  public final TextView txtSubTitle;

  private DialogDebitInviationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowMore, @NonNull ShapeableImageView imageBanner,
      @NonNull ImageView imgCloseBtn, @NonNull ListView listViewGoodWill,
      @NonNull TextView txtDialogTitle, @NonNull TextView txtSubTitle) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.imageBanner = imageBanner;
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
  public static DialogDebitInviationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and its layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebitInviationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the code below, where attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_debit_inviation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebitInviationInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      // A view with this id that is not a ShapeableImageView makes the cast of the generic return
      // throw ClassCastException here. That happens before the missing-id exception can be
      // reached.
      ShapeableImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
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

      return new DialogDebitInviationInfoBinding((LinearLayout) rootView, btnShowMore, imageBanner,
          imgCloseBtn, listViewGoodWill, txtDialogTitle, txtSubTitle);
    }
    // Example: with every view present except txtDialogTitle, the break leaves id at
    // R.id.txtDialogTitle and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
