/*
 * Binds the item_endow layout, whose RelativeLayout root also serves as rltClick and holds the
 * text view txtTitle. inflate builds the tree and passes it to bind. bind looks up only txtTitle
 * by id and throws a NullPointerException naming it when it is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemEndowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view, set in bind without an id lookup.
   */
  @NonNull
  public final RelativeLayout rltClick;

  @NonNull
  public final TextView txtTitle;

  private ItemEndowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rltClick,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rltClick = rltClick;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEndowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEndowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_endow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEndowBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // rltClick is taken from the root by a cast rather than by id, so it cannot be missing. A
      // root that is not a RelativeLayout throws a ClassCastException here, before any lookup
      // runs.
      RelativeLayout rltClick = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemEndowBinding((RelativeLayout) rootView, rltClick, txtTitle);
    }
    // Only a missing txtTitle can lead here, so id is always assigned before the break and the
    // message always names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
