/*
 * Binds the views of the activity_manager_intra layout to typed, non-null fields, including a
 * SwipeMenuListView, an EditText, a ProgressBar and several containers. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up nine ids in order and throws for the
 * first one missing, so a returned instance always has every field set. The layout root must be a
 * RelativeLayout, which getRoot returns.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerIntraBinding implements ViewBinding {
  /**
   * This field keeps the root passed to bind, cast to RelativeLayout. It is private and read only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benList;

  /**
   * This field is typed as the library's SwipeMenuListView, so the view with id gridView must be
   * that class or a subclass. A plain ListView there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView gridView;

  @NonNull
  public final TextView headerBen;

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

  private ActivityManagerIntraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout benList, @NonNull SwipeMenuListView gridView,
      @NonNull TextView headerBen, @NonNull RelativeLayout holderTimKiem,
      @NonNull ImageView imgClearText, @NonNull LinearLayout myTableY, @NonNull TextView noBen,
      @NonNull ProgressBar progressBar, @NonNull EditText txtFindBen) {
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
  public static ActivityManagerIntraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerIntraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // With a parent given, the root still gets layout params from it.
    View root = inflater.inflate(R.layout.activity_manager_intra, parent, false);
    // The attach branch needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerIntraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so on a miss id names exactly that view. If gridView and
      // progressBar were both absent, the message would name gridView, because it comes first.
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
      // findChildViewById searches the children under rootView, not rootView itself, so the root
      // cannot stand in for any of these ids.
      SwipeMenuListView gridView = ViewBindings.findChildViewById(rootView, id);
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

      // This line runs only after all nine views were found. Casting rootView throws if the layout
      // root is not a RelativeLayout.
      return new ActivityManagerIntraBinding((RelativeLayout) rootView, benList, gridView,
          headerBen, holderTimKiem, imgClearText, myTableY, noBen, progressBar, txtFindBen);
    }
    // getResourceName turns the failing id into its package:type/entry form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
