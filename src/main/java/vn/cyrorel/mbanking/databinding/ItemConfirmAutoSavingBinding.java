/*
 * Binds the item_confirm_auto_saving layout to final typed fields: a LinearLayout root holding a
 * tooltip ImageView, two TextViews and a RelativeLayout. inflate produces the tree and hands the
 * root to bind. bind resolves the four children by ID in the order listed and either constructs
 * the binding with all of them or throws with the first missing ID.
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

public final class ItemConfirmAutoSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTooltip;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLabel;

  /**
   * A container rather than a leaf view, but it is found and required by ID exactly like the other
   * children.
   */
  @NonNull
  public final RelativeLayout vItemLabel;

  private ItemConfirmAutoSavingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTooltip, @NonNull TextView txtContent, @NonNull TextView txtLabel,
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
  public static ItemConfirmAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflater returns the item itself. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_confirm_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmAutoSavingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource IDs such as img_tooltip and v_item_label use underscores while the fields use
      // camel case. Renaming an ID in the layout changes which R.id constant this lookup must
      // read.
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

      return new ItemConfirmAutoSavingBinding((LinearLayout) rootView, imgTooltip, txtContent,
          txtLabel, vItemLabel);
    }
    // Only reached through a break, so id holds the one failed lookup. For example, if img_tooltip
    // and txtContent were found but txtLabel was not, the message names txtLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
