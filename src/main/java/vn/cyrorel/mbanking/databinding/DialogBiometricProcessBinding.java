/*
 * Holds the views of the dialog_biometric_process layout: a ConstraintLayout root and ten children
 * in final fields. The inflate overloads build the tree from that layout and delegate to bind,
 * which looks up each child in a fixed order. If any lookup comes back empty, bind throws instead
 * of returning a partly filled object. Callers can therefore rely on every field being non-null
 * for the life of the instance.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogBiometricProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final Button btAddNow;

  @NonNull
  public final Button btMore;

  @NonNull
  public final LinearLayoutCompat containerDes;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView textTop;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewDes;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, after every argument has been found.
   */
  private DialogBiometricProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomAction, @NonNull Button btAddNow, @NonNull Button btMore,
      @NonNull LinearLayoutCompat containerDes, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView textTop, @NonNull AppCompatTextView tvTextOne,
      @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat viewDes,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.btAddNow = btAddNow;
    this.btMore = btMore;
    this.containerDes = containerDes;
    this.ivClose = ivClose;
    this.textTop = textTop;
    this.tvTextOne = tvTextOne;
    this.tvTitle = tvTitle;
    this.viewDes = viewDes;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiometricProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiometricProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value as the inflated root instead of parent, which bind relies
    // on, while parent still shapes the layout params. Attaching happens afterwards and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_biometric_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiometricProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so after a break id identifies the failed
    // view; if containerDes is the first absent view, the error names containerDes even when later
    // views are also absent.
    missingId: {
      id = R.id.bottomAction;
      // Looks through rootView's descendants, excluding rootView, and gives null when the id
      // matches nothing.
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btAddNow;
      Button btAddNow = ViewBindings.findChildViewById(rootView, id);
      if (btAddNow == null) {
        break missingId;
      }

      id = R.id.btMore;
      Button btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.containerDes;
      LinearLayoutCompat containerDes = ViewBindings.findChildViewById(rootView, id);
      if (containerDes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textTop;
      AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      AppCompatTextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDes;
      LinearLayoutCompat viewDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogBiometricProcessBinding((ConstraintLayout) rootView, bottomAction, btAddNow,
          btMore, containerDes, ivClose, textTop, tvTextOne, tvTitle, viewDes, viewLine);
    }
    // Converts the failing integer id to its resource name, so the thrown message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
