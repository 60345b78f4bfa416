/*
 * Binds the item_layout_customer_class layout to three typed fields: a progress bar, a
 * NestedWebView from the app's fragment package and a title text. inflate builds the view tree,
 * optionally attaches it and hands it to bind. bind resolves each child by ID and fails fast,
 * naming the first missing one.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.fragment.customerClass.NestedWebView;

public final class ItemLayoutCustomerClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The generic lookup in bind is assigned to this NestedWebView type, so a view of another class
   * under txtContent fails there with ClassCastException.
   */
  @NonNull
  public final NestedWebView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemLayoutCustomerClassBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull NestedWebView txtContent,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCustomerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCustomerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A given parent only supplies layout params, and
    // attaching below then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_customer_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCustomerClassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressBar, txtContent, txtTitle, and the first null breaks out
    // with id still holding that view's ID.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      NestedWebView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws.
      return new ItemLayoutCustomerClassBinding((LinearLayout) rootView, progressBar, txtContent,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
