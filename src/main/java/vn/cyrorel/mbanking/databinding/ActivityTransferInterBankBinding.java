/*
 * Binds the views of the activity_transfer_inter_bank layout, a search field with a clear icon, a
 * list, a progress bar and bank and city selectors, to typed final fields. Either inflate overload
 * inflates the layout and hands its root to bind, which can also be called on a root the caller
 * already holds. bind checks the ten child ids one after another and constructs the binding only
 * if each one resolves; otherwise it throws with the name of the first id not found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * The private constructor means instances come only from bind, so no field of a returned binding
 * is null.
 */
public final class ActivityTransferInterBankBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearCity;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout myTableX;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtChooseBank;

  @NonNull
  public final TextView txtChooseCity;

  private ActivityTransferInterBankBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView imgClearText,
      @NonNull LinearLayout linearBank, @NonNull LinearLayout linearCity, @NonNull ListView listView,
      @NonNull LinearLayout myTableX, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull TextView txtChooseBank,
      @NonNull TextView txtChooseCity) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgClearText = imgClearText;
    this.linearBank = linearBank;
    this.linearCity = linearCity;
    this.listView = listView;
    this.myTableX = myTableX;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtChooseBank = txtChooseBank;
    this.txtChooseCity = txtChooseCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferInterBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferInterBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, since with attaching on it returns the parent
    // rather than the inflated root; the parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_transfer_inter_bank, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferInterBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw with id still set to the failed lookup. Example: if
    // listView is absent, id holds R.id.listView, and myTableX and the ids after it are never
    // looked up.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearCity;
      LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.myTableX;
      LinearLayout myTableX = ViewBindings.findChildViewById(rootView, id);
      if (myTableX == null) {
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

      id = R.id.txtChooseBank;
      TextView txtChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseBank == null) {
        break missingId;
      }

      id = R.id.txtChooseCity;
      TextView txtChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseCity == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityTransferInterBankBinding((RelativeLayout) rootView, edtSearch,
          imgClearText, linearBank, linearCity, listView, myTableX, myTableY, progressBar,
          txtChooseBank, txtChooseCity);
    }
    // Converts the id to its package:type/entry resource name so the exception message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
