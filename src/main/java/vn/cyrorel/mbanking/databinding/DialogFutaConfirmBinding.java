/*
 * Gives the dialog_futa_confirm layout a typed binding: its LinearLayout root, two Buttons, two
 * TextViews and a nested LinearLayout. inflate builds the view tree and passes it to bind, which
 * resolves the five descendants in order. bind calls the private constructor only when none is
 * missing; otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogFutaConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDialogEnterCard;

  @NonNull
  public final Button btnOKDialogEnterCard;

  @NonNull
  public final TextView txtEr;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout view4;

  /**
   * Called only from bind after all five lookups succeeded; it just stores the references.
   */
  private DialogFutaConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDialogEnterCard, @NonNull Button btnOKDialogEnterCard,
      @NonNull TextView txtEr, @NonNull TextView txtTitle, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.btnCancelDialogEnterCard = btnCancelDialogEnterCard;
    this.btnOKDialogEnterCard = btnOKDialogEnterCard;
    this.txtEr = txtEr;
    this.txtTitle = txtTitle;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFutaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFutaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params unless attachToParent is
    // true, in which case addView below needs it non-null.
    View root = inflater.inflate(R.layout.dialog_futa_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFutaConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first null. For example, if txtEr is missing, txtTitle and view4 are not
    // searched and the exception names txtEr.
    missingId: {
      id = R.id.btnCancelDialogEnterCard;
      Button btnCancelDialogEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogEnterCard == null) {
        break missingId;
      }

      id = R.id.btnOKDialogEnterCard;
      Button btnOKDialogEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOKDialogEnterCard == null) {
        break missingId;
      }

      id = R.id.txtEr;
      TextView txtEr = ViewBindings.findChildViewById(rootView, id);
      if (txtEr == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DialogFutaConfirmBinding((LinearLayout) rootView, btnCancelDialogEnterCard,
          btnOKDialogEnterCard, txtEr, txtTitle, view4);
    }
    // Only reached through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
