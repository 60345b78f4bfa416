/*
 * Binds the fragment_bottomsheet_coupon layout, whose RelativeLayout root holds a select button, a
 * close image, a LinearLayout, a progress bar, a RecyclerView and a Toolbar. The one-argument
 * inflate passes no parent. The three-argument inflate inflates, attaches if asked, then calls
 * bind. bind can also take a tree inflated elsewhere. It either returns a binding with all six
 * fields set or throws, so callers never receive a partial binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentBottomsheetCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListLocation;

  /**
   * This is the androidx appcompat Toolbar; a platform android.widget.Toolbar under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentBottomsheetCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelect, @NonNull ImageView imgClose, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvListLocation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.imgClose = imgClose;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rvListLocation = rvListLocation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is fixed at false, and attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_bottomsheet_coupon, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order: btn_select, img_close, myTableY, progressBar, rv_list_location,
    // toolbar. The first null ends the block and leaves id pointing at that view.
    missingId: {
      // Snake_case ids such as btn_select are held in camelCase locals and fields such as
      // btnSelect.
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_location;
      // A view with id rv_list_location that is not a RecyclerView fails here with
      // ClassCastException.
      RecyclerView rvListLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout or this cast
      // throws.
      return new FragmentBottomsheetCouponBinding((RelativeLayout) rootView, btnSelect, imgClose,
          myTableY, progressBar, rvListLocation, toolbar);
    }
    // If img_close were missing, the message would name that id's resource, not btn_select,
    // because btn_select was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
