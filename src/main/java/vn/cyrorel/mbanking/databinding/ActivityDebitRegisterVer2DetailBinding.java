/*
 * Binds the five views of the activity_debit_register_ver2_detail layout, whose root is a
 * ConstraintLayout: a Button, a DiscreteScrollView, a ListView, a RecyclerView and a TextView.
 * inflate creates the layout and passes its root to bind. bind resolves each id in order and
 * either constructs the binding or throws an exception naming the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.discretescrollview.DiscreteScrollView;

public final class ActivityDebitRegisterVer2DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as the project's DiscreteScrollView, so the view with id item_picker must be that
   * class or a subclass. Otherwise the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final DiscreteScrollView itemPicker;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView txtCardName;

  private ActivityDebitRegisterVer2DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull DiscreteScrollView itemPicker,
      @NonNull ListView listViewGoodWill, @NonNull RecyclerView rvIndicator,
      @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itemPicker = itemPicker;
    this.listViewGoodWill = listViewGoodWill;
    this.rvIndicator = rvIndicator;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterVer2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterVer2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout parameters. Attaching happens below, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debit_register_ver2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnConfirm, item_picker, listViewGoodWill, rvIndicator and txtCardName in that order,
   * stopping at the first null.
   */
  @NonNull
  public static ActivityDebitRegisterVer2DetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The id is item_picker while the field is itemPicker. The error message uses the resource
      // name, so it would report item_picker.
      id = R.id.item_picker;
      DiscreteScrollView itemPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemPicker == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      ListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed, and it throws
      // ClassCastException if the root is some other type.
      return new ActivityDebitRegisterVer2DetailBinding((ConstraintLayout) rootView, btnConfirm,
          itemPicker, listViewGoodWill, rvIndicator, txtCardName);
    }
    // Example: if rvIndicator is absent, the first three lookups succeed and id is left at
    // R.id.rvIndicator. The views already found are dropped when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
