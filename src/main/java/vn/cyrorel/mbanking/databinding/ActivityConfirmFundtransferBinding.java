/*
 * Exposes the views of the activity_confirm_fundtransfer layout as typed final fields. Thirteen
 * are looked up by ID beneath the root, and one more, vRootview, is the LinearLayout root itself.
 * inflate creates the tree from the layout resource and passes its root to bind, which checks each
 * lookup in turn and throws on the first missing ID. Only when all are present is the constructor
 * called, so the binding always carries non-null views, and getRoot and vRootview return the same
 * object.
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

public final class ActivityConfirmFundtransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFundTransferConfirm;

  @NonNull
  public final EditText edtTxt;

  @NonNull
  public final ImageView imgNoteTransfer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvDlTitle;

  @NonNull
  public final RelativeLayout txtAlert;

  @NonNull
  public final TextView txtNote2Type;

  @NonNull
  public final TextView txtNoteType;

  @NonNull
  public final RelativeLayout vItemLabel;

  /**
   * Refers to the same view as rootView, so any change made through one is visible through the
   * other.
   */
  @NonNull
  public final LinearLayout vRootview;

  private ActivityConfirmFundtransferBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFundTransferConfirm, @NonNull EditText edtTxt,
      @NonNull ImageView imgNoteTransfer, @NonNull ImageView ivAvatar,
      @NonNull ListView listContent, @NonNull LinearLayout myTableY,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNum, @NonNull TextView tvDlTitle,
      @NonNull RelativeLayout txtAlert, @NonNull TextView txtNote2Type,
      @NonNull TextView txtNoteType, @NonNull RelativeLayout vItemLabel,
      @NonNull LinearLayout vRootview) {
    this.rootView = rootView;
    this.btnFundTransferConfirm = btnFundTransferConfirm;
    this.edtTxt = edtTxt;
    this.imgNoteTransfer = imgNoteTransfer;
    this.ivAvatar = ivAvatar;
    this.listContent = listContent;
    this.myTableY = myTableY;
    this.tvAccountName = tvAccountName;
    this.tvAccountNum = tvAccountNum;
    this.tvDlTitle = tvDlTitle;
    this.txtAlert = txtAlert;
    this.txtNote2Type = txtNote2Type;
    this.txtNoteType = txtNoteType;
    this.vItemLabel = vItemLabel;
    this.vRootview = vRootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller decides where it goes in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmFundtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; doing so would make it return the parent, and bind
    // would then look for children under the wrong view. Adding the root afterwards keeps root
    // pointing at the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_confirm_fundtransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmFundtransferBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order with id set before each one, so a break leaves id naming
    // the failed lookup. For instance, a layout missing only v_item_label passes the first twelve
    // checks and then reports v_item_label.
    missingId: {
      id = R.id.btn_fund_transfer_confirm;
      Button btnFundTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFundTransferConfirm == null) {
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

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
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

      id = R.id.v_item_label;
      RelativeLayout vItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (vItemLabel == null) {
        break missingId;
      }

      // The root layout itself is the vRootview view.
      LinearLayout vRootview = (LinearLayout) rootView;

      // vRootview comes straight from rootView because findChildViewById searches only the root's
      // descendants and so could never return the root. Both LinearLayout arguments are therefore
      // the same object, and a non-LinearLayout root fails the cast with ClassCastException.
      return new ActivityConfirmFundtransferBinding((LinearLayout) rootView,
          btnFundTransferConfirm, edtTxt, imgNoteTransfer, ivAvatar, listContent, myTableY,
          tvAccountName, tvAccountNum, tvDlTitle, txtAlert, txtNote2Type, txtNoteType, vItemLabel,
          vRootview);
    }
    // Reached only through a break. getResourceName turns id into a package:id/name string that
    // the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
