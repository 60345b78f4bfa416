/*
 * Gathers the eight required child views of the activity_cancel_auto_saving layout into final
 * fields: a button, an image, a list, a progress bar, two nested RelativeLayouts and two
 * TextViews. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind checks each id in turn and throws NullPointerException naming the first one not found.
 * Otherwise it casts the root to RelativeLayout and calls the private constructor, so every field
 * of a returned binding is set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCancelAutoSavingBinding implements ViewBinding {
  /**
   * The cast layout root, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgNoteTransfer;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAlert;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtNoteType;

  private ActivityCancelAutoSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgNoteTransfer, @NonNull ListView lvContent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAlert,
      @NonNull RelativeLayout rlBottom, @NonNull TextView txtLabel, @NonNull TextView txtNoteType) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgNoteTransfer = imgNoteTransfer;
    this.lvContent = lvContent;
    this.progressBar = progressBar;
    this.rlAlert = rlAlert;
    this.rlBottom = rlBottom;
    this.txtLabel = txtLabel;
    this.txtNoteType = txtNoteType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not added to any container and gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams of the parent's type,
    // while the return value stays the layout root that bind requires. Attaching is then done by
    // hand when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cancel_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAutoSavingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The id in the layout is img_note_transfer, and the field carries the camel-case form
      // imgNoteTransfer.
      id = R.id.img_note_transfer;
      ImageView imgNoteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgNoteTransfer == null) {
        break missingId;
      }

      id = R.id.lvContent;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAlert;
      RelativeLayout rlAlert = ViewBindings.findChildViewById(rootView, id);
      if (rlAlert == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtNoteType;
      TextView txtNoteType = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteType == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast fails with ClassCastException after every
      // child lookup has already passed.
      return new ActivityCancelAutoSavingBinding((RelativeLayout) rootView, btnConfirm,
          imgNoteTransfer, lvContent, progressBar, rlAlert, rlBottom, txtLabel, txtNoteType);
    }
    // Reached only by a break, with id set to the first id that was not found. For example, if
    // btnConfirm and img_note_transfer are found but lvContent is not, the message names
    // lvContent's resource whatever the later ids hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
