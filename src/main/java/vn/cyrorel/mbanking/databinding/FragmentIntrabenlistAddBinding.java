/*
 * Turns one inflated layout into an object whose public final fields point at its required child
 * views, so callers reach them without calling findViewById. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each required child in a fixed order, then either
 * calls the private constructor with all of them or throws. The object holds no other state, and
 * its fields never change after bind returns.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentIntrabenlistAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final EditText txtAccountNo;

  @NonNull
  public final EditText txtAcctName;

  private FragmentIntrabenlistAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull TextView headerBen,
      @NonNull ProgressBar progressBar, @NonNull ScrollView sv, @NonNull EditText txtAccountNo,
      @NonNull EditText txtAcctName) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.headerBen = headerBen;
    this.progressBar = progressBar;
    this.sv = sv;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntrabenlistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntrabenlistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false because LayoutInflater would otherwise return
    // the parent rather than the new root, and bind must receive the layout's own root. The parent
    // is still passed so the root's layout params fit that container.
    View root = inflater.inflate(R.layout.fragment_intrabenlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntrabenlistAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.chkState;
      // The first null lookup stops bind, so when several views are absent only the earliest in
      // this order is reported.
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtAcctName;
      EditText txtAcctName = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctName == null) {
        break missingId;
      }

      return new FragmentIntrabenlistAddBinding((RelativeLayout) rootView, chkState, headerBen,
          progressBar, sv, txtAccountNo, txtAcctName);
    }
    // Reached only by a break. The numeric ID becomes its resource name for the message, and a
    // NullPointerException is thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
