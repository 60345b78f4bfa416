/*
 * Binds the dialog_pin_entry layout, whose root is a ScrollView, to typed fields for two buttons,
 * a close image, four TextViews and a PinEntryEditText. The inflate overloads inflate the layout
 * and hand it to bind. bind looks up the eight child ids in order, throws a NullPointerException
 * naming the first that is absent, and otherwise returns a binding. The root is exposed twice,
 * through getRoot and through the public vScrollview field, and both refer to the same ScrollView.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.PinEntryEditText;

public final class DialogPinEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvDlContent;

  @NonNull
  public final TextView tvDlGuide;

  @NonNull
  public final TextView tvDlTitle;

  @NonNull
  public final TextView tvDlWarning;

  @NonNull
  public final PinEntryEditText txtPinEntry;

  /**
   * This view is not a child found by id: bind sets it to the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ScrollView vScrollview;

  private DialogPinEntryBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
      @NonNull Button btnBack, @NonNull ImageView imgClose, @NonNull TextView tvDlContent,
      @NonNull TextView tvDlGuide, @NonNull TextView tvDlTitle, @NonNull TextView tvDlWarning,
      @NonNull PinEntryEditText txtPinEntry, @NonNull ScrollView vScrollview) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnBack = btnBack;
    this.imgClose = imgClose;
    this.tvDlContent = tvDlContent;
    this.tvDlGuide = tvDlGuide;
    this.tvDlTitle = tvDlTitle;
    this.tvDlWarning = tvDlWarning;
    this.txtPinEntry = txtPinEntry;
    this.vScrollview = vScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the ScrollView root as the return value. Attaching
    // is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinEntryBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_dl_content;
      TextView tvDlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlContent == null) {
        break missingId;
      }

      id = R.id.tv_dl_guide;
      TextView tvDlGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDlGuide == null) {
        break missingId;
      }

      id = R.id.tv_dl_title;
      TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTitle == null) {
        break missingId;
      }

      id = R.id.tv_dl_warning;
      TextView tvDlWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDlWarning == null) {
        break missingId;
      }

      // The lookup result is assigned to the app's PinEntryEditText type, so a view with this id
      // of any other type fails with ClassCastException rather than with the missing-id error.
      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot trigger the missing-id path. The cast does
      // require the root to be a ScrollView.
      ScrollView vScrollview = (ScrollView) rootView;

      return new DialogPinEntryBinding((ScrollView) rootView, btnAccept, btnBack, imgClose,
          tvDlContent, tvDlGuide, tvDlTitle, tvDlWarning, txtPinEntry, vScrollview);
    }
    // For example, if every view except txt_pin_entry is found, id is R.id.txt_pin_entry here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
