/*
 * Holds the views of the dialog_add_biometric layout: its root ConstraintLayout and ten named
 * child views, stored as final fields so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and then hand its root to bind, the only place that looks up child
 * views and constructs an instance. Because bind either returns a fully populated object or
 * throws, no field is null on any instance that exists.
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

public final class DialogAddBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final Button btAddNow;

  @NonNull
  public final Button btMore;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView textBottom;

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
   * Private so an instance can only come from bind, after every view has been found.
   */
  private DialogAddBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomAction, @NonNull Button btAddNow, @NonNull Button btMore,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView textBottom,
      @NonNull AppCompatTextView textTop, @NonNull AppCompatTextView tvTextOne,
      @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat viewDes,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.btAddNow = btAddNow;
    this.btMore = btMore;
    this.ivClose = ivClose;
    this.textBottom = textBottom;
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
  public static DialogAddBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent yet still return
    // the layout's own root; passing true would return parent, and bind would search the wrong
    // view. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_add_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBiometricBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view in
    // listed order; if btAddNow and tvTitle are both absent, the message names btAddNow.
    missingId: {
      id = R.id.bottomAction;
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textBottom;
      AppCompatTextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a root
      // from another layout.
      return new DialogAddBiometricBinding((ConstraintLayout) rootView, bottomAction, btAddNow,
          btMore, ivClose, textBottom, textTop, tvTextOne, tvTitle, viewDes, viewLine);
    }
    // Turns the integer id into its qualified resource name, so the message shows a name instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
