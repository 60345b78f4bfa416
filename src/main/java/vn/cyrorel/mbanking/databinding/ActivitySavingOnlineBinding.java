/*
 * Binds the views of the activity_saving_online layout to typed final fields, so callers reach
 * them without looking each one up themselves. Callers either inflate the layout with one of the
 * inflate methods, which pass the new root to bind, or call bind on a view already inflated from
 * that layout. bind looks up the nine required child ids one after another and builds the binding
 * only when all of them are present. The first id that is absent stops it with a
 * NullPointerException naming that view, and the fields never change after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySavingOnlineBinding implements ViewBinding {
  /**
   * The layout root, private and exposed only through getRoot; it is the view bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final ListView listViewSavingnline;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout myContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtListAutoSaving;

  @NonNull
  public final TextView txtNoSaving;

  /**
   * Private, so every instance comes from bind after all nine child views have been found; the
   * arguments are stored exactly as given.
   */
  private ActivitySavingOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearHeader, @NonNull ListView listViewSavingnline,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout myContent,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar, @NonNull TextView txtHeader,
      @NonNull TextView txtListAutoSaving, @NonNull TextView txtNoSaving) {
    this.rootView = rootView;
    this.linearHeader = linearHeader;
    this.listViewSavingnline = listViewSavingnline;
    this.llHistory = llHistory;
    this.myContent = myContent;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtHeader = txtHeader;
    this.txtListAutoSaving = txtListAutoSaving;
    this.txtNoSaving = txtNoSaving;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent, and the parent only supplies layout params; the view is then
    // added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saving_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the check order decides which view is reported: if
    // txtHeader and txtNoSaving were both absent, the message would name txtHeader.
    missingId: {
      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.listViewSavingnline;
      ListView listViewSavingnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewSavingnline == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.myContent;
      LinearLayout myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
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

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtListAutoSaving;
      TextView txtListAutoSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtListAutoSaving == null) {
        break missingId;
      }

      id = R.id.txtNoSaving;
      TextView txtNoSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSaving == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, which the missing-view check does not cover.
      return new ActivitySavingOnlineBinding((RelativeLayout) rootView, linearHeader,
          listViewSavingnline, llHistory, myContent, myTableY, progressBar, txtHeader,
          txtListAutoSaving, txtNoSaving);
    }
    // Reached only through a break; getResourceName turns the int id into its "package:id/name"
    // form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
