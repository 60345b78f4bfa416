/*
 * Binds the popup_transfer_new layout, which has eleven required children under a LinearLayout
 * root, among them a ListView, an ImageView and two RelativeLayouts (holderError and txtAlert).
 * inflate builds the view hierarchy and passes it to bind. bind resolves each child by id,
 * type-checks it through the assignment, and constructs the binding once all eleven are present. A
 * missing child stops the chain and raises NullPointerException with that id's resource name, so a
 * partly filled binding is never returned.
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

public final class PopupTransferNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final RelativeLayout holderError;

  @NonNull
  public final ImageView imgNoteTransfer;

  @NonNull
  public final ListView listContent;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a RelativeLayout, so the view with id txtAlert must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout txtAlert;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtNote2Type;

  @NonNull
  public final TextView txtNoteType;

  @NonNull
  public final EditText txtPwd;

  /**
   * Arguments follow the same order as the lookups in bind and the field declarations.
   */
  private PopupTransferNewBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull ImageView imgNoteTransfer,
      @NonNull ListView listContent, @NonNull TextView titleText, @NonNull RelativeLayout txtAlert,
      @NonNull TextView txtError, @NonNull TextView txtNote2Type, @NonNull TextView txtNoteType,
      @NonNull EditText txtPwd) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.holderError = holderError;
    this.imgNoteTransfer = imgNoteTransfer;
    this.listContent = listContent;
    this.titleText = titleText;
    this.txtAlert = txtAlert;
    this.txtError = txtError;
    this.txtNote2Type = txtNote2Type;
    this.txtNoteType = txtNoteType;
    this.txtPwd = txtPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTransferNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params, so the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTransferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout_ attributes into LayoutParams
    // for that parent without adding the view; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_transfer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTransferNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.CANCEL;
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.holderError;
      RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
      if (holderError == null) {
        break missingId;
      }

      // Layout ids use underscores here and in title_text, while the fields use camel case.
      id = R.id.img_note_transfer;
      ImageView imgNoteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteTransfer == null) {
        break missingId;
      }

      id = R.id.listContent;
      // A ListView is required, so a layout that puts another AdapterView type under this id fails
      // the assignment with ClassCastException.
      ListView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      RelativeLayout txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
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

      id = R.id.txtPwd;
      EditText txtPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd == null) {
        break missingId;
      }

      // Built only after all eleven lookups pass; the root cast is the last point that can fail.
      return new PopupTransferNewBinding((LinearLayout) rootView, CANCEL, OK, holderError,
          imgNoteTransfer, listContent, titleText, txtAlert, txtError, txtNote2Type, txtNoteType,
          txtPwd);
    }
    // If only txtNoteType is missing, the first nine lookups succeed, id ends at R.id.txtNoteType,
    // and the message names it; the txtPwd lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
