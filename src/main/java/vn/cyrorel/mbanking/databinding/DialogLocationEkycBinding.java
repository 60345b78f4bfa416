/*
 * Wraps the dialog_location_ekyc layout: a RelativeLayout root holding a toolbar, a search field,
 * a close image, a list, a progress bar, a select button and a LinearLayout named myTableY.
 * Instances come from inflate, which inflates and then calls bind, or from bind on an existing
 * tree. bind checks seven ids one after another and constructs the binding only if every one
 * resolves. The first miss ends the search and raises an exception that names the missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class DialogLocationEkycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText edtSearchPlace;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListLocation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored in the same order bind looks them up. The constructor does no checks of
   * its own and relies on bind to supply non-null views.
   */
  private DialogLocationEkycBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull EditText edtSearchPlace, @NonNull ImageView imgClose,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListLocation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.edtSearchPlace = edtSearchPlace;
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
  public static DialogLocationEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_ekyc, parent, false);
    // parent is dereferenced here with no null check, so attachToParent true needs a non-null
    // parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationEkycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.edt_search_place;
      EditText edtSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchPlace == null) {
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
      // The field's type is the androidx RecyclerView. A different view class under this id would
      // make the assignment fail at runtime with ClassCastException.
      RecyclerView rvListLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogLocationEkycBinding((RelativeLayout) rootView, btnSelect, edtSearchPlace,
          imgClose, myTableY, progressBar, rvListLocation, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so when the search
    // field is missing the message ends with id/edt_search_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
