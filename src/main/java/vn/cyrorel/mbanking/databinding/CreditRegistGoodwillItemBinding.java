/*
 * Binds the credit_regist_goodwill_item layout, a LinearLayout holding a title text and a
 * NonScrollListView, to final typed fields. Both inflate overloads lead to bind, which resolves
 * the two children by id in order. It then either builds the binding or throws, naming the first
 * id that was not found.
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

public final class CreditRegistGoodwillItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NonScrollListView, so the view with id listView in this layout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NonScrollListView listView;

  @NonNull
  public final TextView txtTitle;

  private CreditRegistGoodwillItemBinding(@NonNull LinearLayout rootView,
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
  public static CreditRegistGoodwillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRegistGoodwillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation only; the view is attached afterwards, and
    // only on request.
    View root = inflater.inflate(R.layout.credit_regist_goodwill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRegistGoodwillItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // listView is checked before txtTitle, so if both are missing only listView is reported.
      id = R.id.listView;
      NonScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; it is cast, not looked up.
      return new CreditRegistGoodwillItemBinding((LinearLayout) rootView, listView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
