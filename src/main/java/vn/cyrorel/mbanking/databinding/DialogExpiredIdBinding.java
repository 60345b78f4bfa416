/*
 * Binds the dialog_expired_id layout, whose root is a ConstraintLayout. It exposes a bottom action
 * row, a close button, a close icon, three text views and a description container as typed fields.
 * Either inflate overload builds the tree and hands the root to bind, and callers that already
 * have the inflated tree can go straight to bind. bind fetches the seven children in field order
 * and either returns a binding holding all of them or throws, naming the first one it could not
 * find.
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

public final class DialogExpiredIdBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers need no cast when working with the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  /**
   * Both close controls, btnClose and ivClose, are required, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final AppCompatTextView tvTextTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewDes;

  private DialogExpiredIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomAction, @NonNull Button btnClose,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTextOne,
      @NonNull AppCompatTextView tvTextTwo, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayoutCompat viewDes) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.tvTextOne = tvTextOne;
    this.tvTextTwo = tvTextTwo;
    this.tvTitle = tvTitle;
    this.viewDes = viewDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiredIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiredIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and adding to it waits for the check below.
    // That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_expired_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiredIdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // bottomAction is looked up first, so if the layout lacks several ids the error names
      // bottomAction before any later one.
      id = R.id.bottomAction;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      AppCompatTextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tvTextTwo;
      AppCompatTextView tvTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTwo == null) {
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

      // The cast requires the root to be a ConstraintLayout.
      return new DialogExpiredIdBinding((ConstraintLayout) rootView, bottomAction, btnClose,
          ivClose, tvTextOne, tvTextTwo, tvTitle, viewDes);
    }
    // If tvTitle is absent, for example, id still holds R.id.tvTitle here and the message shows
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
