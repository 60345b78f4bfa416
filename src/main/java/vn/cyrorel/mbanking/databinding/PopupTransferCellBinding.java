/*
 * Binds the popup_transfer_cell layout: inflate loads it with its LinearLayout root, and bind
 * looks up the txtContent and txtLabel children by id, returning a binding that holds both or
 * throwing when either is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupTransferCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLabel;

  private PopupTransferCellBinding(@NonNull LinearLayout rootView, @NonNull TextView txtContent,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTransferCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTransferCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but adding the view is left to addView
    // so that attachToParent controls it; true with a null parent throws.
    View root = inflater.inflate(R.layout.popup_transfer_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTransferCellBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.txtContent;
      // txtContent is checked before txtLabel, so if both are missing the message names
      // txtContent.
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when both
      // children were found.
      return new PopupTransferCellBinding((LinearLayout) rootView, txtContent, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
