/*
 * Binds the item_fund_transfer layout, a LinearLayout root with a tooltip image, two text views
 * and a RelativeLayout, and exposes each as a final field. Callers get an instance through
 * inflate, which builds the tree from the resource and passes it on, or through bind on a tree
 * they already have. bind finds the four children by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemFundTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTooltip;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final RelativeLayout vItemLabel;

  private ItemFundTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTooltip,
      @NonNull TextView txtContent, @NonNull TextView txtLabel,
      @NonNull RelativeLayout vItemLabel) {
    this.rootView = rootView;
    this.imgTooltip = imgTooltip;
    this.txtContent = txtContent;
    this.txtLabel = txtLabel;
    this.vItemLabel = vItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand below and needs a
    // non-null parent when it is requested.
    View root = inflater.inflate(R.layout.item_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundTransferBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The lookup order decides which id an error reports. For example, with both txtLabel and
      // v_item_label missing, the message names txtLabel.
      id = R.id.img_tooltip;
      ImageView imgTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltip == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.v_item_label;
      RelativeLayout vItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (vItemLabel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ItemFundTransferBinding((LinearLayout) rootView, imgTooltip, txtContent, txtLabel,
          vItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
