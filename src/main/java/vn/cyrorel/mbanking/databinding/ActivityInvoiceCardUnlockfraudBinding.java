/*
 * Binds the activity_invoice_card_unlockfraud layout to its RelativeLayout root and seven required
 * children: an image, three linear layouts, a RecyclerView, a ScrollView and a text view. inflate
 * builds the tree and calls bind. bind checks each id in turn and either builds the binding or
 * throws naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityInvoiceCardUnlockfraudBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. The cast in bind requires the layout root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStaging;

  @NonNull
  public final LinearLayout layoutAutodebitCancel;

  @NonNull
  public final LinearLayout layoutAutodebitRegister;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtSuccessState;

  /**
   * Private, so only bind can create a binding, and only after all seven views are found.
   */
  private ActivityInvoiceCardUnlockfraudBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStaging, @NonNull LinearLayout layoutAutodebitCancel,
      @NonNull LinearLayout layoutAutodebitRegister, @NonNull LinearLayout myTableY,
      @NonNull RecyclerView recylerView, @NonNull ScrollView scrollView,
      @NonNull TextView txtSuccessState) {
    this.rootView = rootView;
    this.iconStaging = iconStaging;
    this.layoutAutodebitCancel = layoutAutodebitCancel;
    this.layoutAutodebitRegister = layoutAutodebitRegister;
    this.myTableY = myTableY;
    this.recylerView = recylerView;
    this.scrollView = scrollView;
    this.txtSuccessState = txtSuccessState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityInvoiceCardUnlockfraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The inflater only borrows the parent for
   * layout params, and addView does the single attach.
   */
  @NonNull
  public static ActivityInvoiceCardUnlockfraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_card_unlockfraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all seven fields set or throws. A layout lacking any id fails
   * here rather than later on use.
   */
  @NonNull
  public static ActivityInvoiceCardUnlockfraudBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the view that failed. If
    // icon_staging and layout_autodebit_cancel exist but layout_autodebit_register does not, id is
    // R.id.layout_autodebit_register at the throw.
    missingId: {
      id = R.id.icon_staging;
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_cancel;
      LinearLayout layoutAutodebitCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitCancel == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_register;
      LinearLayout layoutAutodebitRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitRegister == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_success_state;
      TextView txtSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessState == null) {
        break missingId;
      }

      return new ActivityInvoiceCardUnlockfraudBinding((RelativeLayout) rootView, iconStaging,
          layoutAutodebitCancel, layoutAutodebitRegister, myTableY, recylerView, scrollView,
          txtSuccessState);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/recylerView when
    // the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
