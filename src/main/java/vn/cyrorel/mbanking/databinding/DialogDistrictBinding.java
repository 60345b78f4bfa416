/*
 * Binds the dialog_district layout to four typed fields. inflate builds the tree and always ends
 * in bind, which looks up each required view by id in field order. bind passes them, with the
 * LinearLayout root, to the private constructor. A view not found makes bind throw a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * Declared as ConstraintLayout, so the layout's view under this id must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final RecyclerView rcvDistrict;

  @NonNull
  public final TextView textView16;

  private DialogDistrictBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCloseDialog,
      @NonNull ConstraintLayout linearLayout4, @NonNull RecyclerView rcvDistrict,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.linearLayout4 = linearLayout4;
    this.rcvDistrict = rcvDistrict;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistrictBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rcvDistrict;
      RecyclerView rcvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rcvDistrict == null) {
        break missingId;
      }

      // Last lookup: if only textView16 is missing, id is R.id.textView16 at the break and the
      // message ends with that resource name.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new DialogDistrictBinding((LinearLayout) rootView, imgCloseDialog, linearLayout4,
          rcvDistrict, textView16);
    }
    // getResourceName turns the id recorded at the break into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
