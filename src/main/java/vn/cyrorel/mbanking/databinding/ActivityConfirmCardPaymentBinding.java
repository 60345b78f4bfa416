/*
 * Wraps the activity_confirm_card_payment layout, whose root is a LinearLayout, in an object
 * exposing eleven typed child views: a button, an edit field, a list, and several text and image
 * views. inflate produces the view tree and always hands its root to bind. bind resolves every
 * child by ID in a fixed order and throws on the first one absent, so a returned binding never has
 * a null field. The binding holds references only and adds no behaviour to the views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityConfirmCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCardPaymentConfirm;

  @NonNull
  public final EditText edtTxt;

  @NonNull
  public final ImageView imgNoteTransfer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvDlTitle;

  /**
   * Typed as RelativeLayout, so only layout-container methods are available on it. If the view
   * with this ID has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout txtAlert;

  @NonNull
  public final TextView txtNote2Type;

  @NonNull
  public final TextView txtNoteType;

  private ActivityConfirmCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCardPaymentConfirm, @NonNull EditText edtTxt,
      @NonNull ImageView imgNoteTransfer, @NonNull ImageView ivAvatar,
      @NonNull ListView listContent, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNum, @NonNull TextView tvDlTitle, @NonNull RelativeLayout txtAlert,
      @NonNull TextView txtNote2Type, @NonNull TextView txtNoteType) {
    this.rootView = rootView;
    this.btnCardPaymentConfirm = btnCardPaymentConfirm;
    this.edtTxt = edtTxt;
    this.imgNoteTransfer = imgNoteTransfer;
    this.ivAvatar = ivAvatar;
    this.listContent = listContent;
    this.tvAccountName = tvAccountName;
    this.tvAccountNum = tvAccountNum;
    this.tvDlTitle = tvDlTitle;
    this.txtAlert = txtAlert;
    this.txtNote2Type = txtNote2Type;
    this.txtNoteType = txtNoteType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_width and layout_height from the XML are not turned
    // into layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_card_payment, parent, false);
    // Attachment happens after inflating so that root is always the layout's LinearLayout. If
    // attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCardPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so id always names the latest lookup;
    // findChildViewById searches below rootView, not rootView itself. For example, if
    // btn_card_payment_confirm and edtTxt exist but img_note_transfer does not, the break leaves
    // id equal to R.id.img_note_transfer and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.btn_card_payment_confirm;
      Button btnCardPaymentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCardPaymentConfirm == null) {
        break missingId;
      }

      id = R.id.edtTxt;
      EditText edtTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtTxt == null) {
        break missingId;
      }

      id = R.id.img_note_transfer;
      ImageView imgNoteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteTransfer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.listContent;
      ListView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_dl_title;
      TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTitle == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      RelativeLayout txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txtNote2Type;
      TextView txtNote2Type = ViewBindings.findChildViewById(rootView, id);
      if (txtNote2Type == null) {
        break missingId;
      }

      id = R.id.txtNoteType;
      TextView txtNoteType = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteType == null) {
        break missingId;
      }

      return new ActivityConfirmCardPaymentBinding((LinearLayout) rootView, btnCardPaymentConfirm,
          edtTxt, imgNoteTransfer, ivAvatar, listContent, tvAccountName, tvAccountNum, tvDlTitle,
          txtAlert, txtNote2Type, txtNoteType);
    }
    // Converts the integer ID to its resource name, so the exception text reads Missing required
    // view with ID: followed by the package:id/img_note_transfer form instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
