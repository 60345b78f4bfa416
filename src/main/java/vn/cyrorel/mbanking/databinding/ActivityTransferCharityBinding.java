/*
 * Inflates or wraps the activity_transfer_charity layout and holds its RelativeLayout root plus
 * nine child views as typed final fields. The children include a ListView, an EditText, a nested
 * RelativeLayout and a ProgressBar. Each inflate overload hands its root to bind, which must
 * resolve all nine ids before the private constructor stores them. If any id is missing, bind
 * throws a NullPointerException naming the first one not found.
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

public final class ActivityTransferCharityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benList;

  @NonNull
  public final ListView gridView;

  @NonNull
  public final TextView headerBen;

  /**
   * A RelativeLayout child found by id beneath the root; it is separate from the root, which is
   * the only view bind casts.
   */
  @NonNull
  public final RelativeLayout holderTimKiem;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtFindBen;

  /**
   * Reached only from bind with every view already checked, so no argument here can be null.
   */
  private ActivityTransferCharityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout benList, @NonNull ListView gridView, @NonNull TextView headerBen,
      @NonNull RelativeLayout holderTimKiem, @NonNull ImageView imgClearText,
      @NonNull LinearLayout myTableY, @NonNull TextView noBen, @NonNull ProgressBar progressBar,
      @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.holderTimKiem = holderTimKiem;
    this.imgClearText = imgClearText;
    this.myTableY = myTableY;
    this.noBen = noBen;
    this.progressBar = progressBar;
    this.txtFindBen = txtFindBen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferCharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by parent.addView after inflating, so attachToParent true needs a non-null
   * parent; the parent otherwise only shapes the root's LayoutParams.
   */
  @NonNull
  public static ActivityTransferCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCharityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run benList, gridView, headerBen, holderTimKiem, imgClearText, myTableY, noBen,
    // progressBar, txtFindBen, and the first null stops the rest.
    missingId: {
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
      // gridView is typed as ListView; a view of another class under this id fails with
      // ClassCastException on this assignment, before the null check.
      ListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.holderTimKiem;
      RelativeLayout holderTimKiem = ViewBindings.findChildViewById(rootView, id);
      if (holderTimKiem == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.noBen;
      TextView noBen = ViewBindings.findChildViewById(rootView, id);
      if (noBen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtFindBen;
      EditText txtFindBen = ViewBindings.findChildViewById(rootView, id);
      if (txtFindBen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a RelativeLayout.
      return new ActivityTransferCharityBinding((RelativeLayout) rootView, benList, gridView,
          headerBen, holderTimKiem, imgClearText, myTableY, noBen, progressBar, txtFindBen);
    }
    // id still holds the id of the lookup that returned null, so the message names exactly that
    // view; for example, if noBen is absent, six lookups pass first and the message names noBen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
