/*
 * Binds the overdraft_text_list_item layout, a LinearLayout root holding a sub-text TextView and a
 * content TextView. inflate builds the tree, optionally attaches it and hands it to bind. bind
 * looks up both children in a fixed order and builds the binding only when every lookup succeeds.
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

public final class OverdraftTextListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSubText;

  @NonNull
  public final TextView txtViewContent;

  /**
   * Private, so an instance exists only once bind has found every required view.
   */
  private OverdraftTextListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSubText, @NonNull TextView txtViewContent) {
    this.rootView = rootView;
    this.txtSubText = txtSubText;
    this.txtViewContent = txtViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverdraftTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdraftTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overdraft_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdraftTextListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run txtSubText then txtViewContent; when both are missing, the reported id is
    // txtSubText, because the block exits at the first failure.
    missingId: {
      id = R.id.txtSubText;
      TextView txtSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtSubText == null) {
        break missingId;
      }

      id = R.id.txtViewContent;
      TextView txtViewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtViewContent == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another type throws ClassCastException
      // only once both children are found.
      return new OverdraftTextListItemBinding((LinearLayout) rootView, txtSubText, txtViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
