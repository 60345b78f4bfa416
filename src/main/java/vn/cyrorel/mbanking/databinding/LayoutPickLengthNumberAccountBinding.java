/*
 * Binds the account-number-length picker item, a ConstraintLayout root holding a content-length
 * text and a title text. inflate builds the tree and calls bind, which finds the two texts by id
 * in that order. It throws with the first missing id's name, so a returned binding always has
 * every field set. viewItem and the root are the same view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPickLengthNumberAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContentLength;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout viewItem;

  private LayoutPickLengthNumberAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContentLength, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout viewItem) {
    this.rootView = rootView;
    this.tvContentLength = tvContentLength;
    this.tvTitle = tvTitle;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickLengthNumberAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickLengthNumberAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root instead of parent. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_pick_length_number_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickLengthNumberAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvContentLength;
      // Looks only among the root's descendants, returning null when no view has this id.
      AppCompatTextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both text lookups have
      // passed.
      ConstraintLayout viewItem = (ConstraintLayout) rootView;

      return new LayoutPickLengthNumberAccountBinding((ConstraintLayout) rootView, tvContentLength,
          tvTitle, viewItem);
    }
    // Reached only by a break, so id is the missing view's id. For example, if tvTitle is absent,
    // id is R.id.tvTitle and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
