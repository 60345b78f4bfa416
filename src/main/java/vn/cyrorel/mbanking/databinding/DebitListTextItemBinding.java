/*
 * Turns the debit_list_text_item layout, with a LinearLayout root, into an object with a title
 * TextView and a NonScrollListView. bind looks up the list first and the title second, and throws
 * a NullPointerException naming the first one missing. Both inflate overloads inflate without
 * attaching, add the view to the parent only when asked to, and then call bind.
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

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

/**
 * Binding for debit_list_text_item, a title over a NonScrollListView from com.ralleza.custom.
 */
public final class DebitListTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded.
   */
  private DebitListTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollListView listView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitListTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitListTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachToParent is carried out by hand in the
    // next step.
    View root = inflater.inflate(R.layout.debit_list_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitListTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      // The view with this id must be a NonScrollListView, because the result is typed to that
      // class.
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new DebitListTextItemBinding((LinearLayout) rootView, listView, txtTitle);
    }
    // id holds R.id.listView if the list was missing, or R.id.txtTitle if the list was found but
    // the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
