/*
 * Binds the item_electric layout: a LinearLayout root holding a check box, a nested LinearLayout
 * and five text views, all exposed as final fields. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up the seven children one by one in a fixed order,
 * stops at the first missing id and throws a NullPointerException that names it. Every field is
 * set once in the private constructor, so none is null on a returned binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final LinearLayout llItemElectric;

  @NonNull
  public final TextView txtAmounPriod;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountMonth;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPaidAmount;

  private ItemElectricBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbItem,
      @NonNull LinearLayout llItemElectric, @NonNull TextView txtAmounPriod,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountMonth, @NonNull TextView txtName,
      @NonNull TextView txtPaidAmount) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.llItemElectric = llItemElectric;
    this.txtAmounPriod = txtAmounPriod;
    this.txtAmount = txtAmount;
    this.txtAmountMonth = txtAmountMonth;
    this.txtName = txtName;
    this.txtPaidAmount = txtPaidAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached inflate with no parent, so the root receives no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectricBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides which id is reported. For example, if
      // both txtAmount and txtName are missing, the exception names txtAmount.
      id = R.id.cbItem;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.llItemElectric;
      LinearLayout llItemElectric = ViewBindings.findChildViewById(rootView, id);
      if (llItemElectric == null) {
        break missingId;
      }

      id = R.id.txtAmounPriod;
      TextView txtAmounPriod = ViewBindings.findChildViewById(rootView, id);
      if (txtAmounPriod == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountMonth;
      TextView txtAmountMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountMonth == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPaidAmount;
      TextView txtPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidAmount == null) {
        break missingId;
      }

      // This line runs only once all seven views were found. The cast throws a ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new ItemElectricBinding((LinearLayout) rootView, cbItem, llItemElectric, txtAmounPriod,
          txtAmount, txtAmountMonth, txtName, txtPaidAmount);
    }
    // getResourceName maps the stored int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
