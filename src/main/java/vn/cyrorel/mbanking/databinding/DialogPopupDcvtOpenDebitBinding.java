/*
 * Binds the dialog_popup_dcvt_open_debit layout, a LinearLayout root, to fields for an
 * AppCompatButton, two AppCompatImageViews and a RecyclerView. The inflate overloads feed bind,
 * which resolves the four ids in order. It throws naming the first id that is absent, and
 * otherwise returns an instance whose fields all hold non-null views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogPopupDcvtOpenDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenTheCardNow;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcList;

  private DialogPopupDcvtOpenDebitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnOpenTheCardNow, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rcList) {
    this.rootView = rootView;
    this.btnOpenTheCardNow = btnOpenTheCardNow;
    this.img = img;
    this.imgClose = imgClose;
    this.rcList = rcList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDcvtOpenDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDcvtOpenDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned view is the layout root that bind
    // needs. Any attaching happens in the following step, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_popup_dcvt_open_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDcvtOpenDebitBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnOpenTheCardNow;
      AppCompatButton btnOpenTheCardNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTheCardNow == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded. The root must be a LinearLayout for the cast
      // to hold.
      return new DialogPopupDcvtOpenDebitBinding((LinearLayout) rootView, btnOpenTheCardNow, img,
          imgClose, rcList);
    }
    // For example, if rcList alone is absent, id equals R.id.rcList and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
