/*
 * Maps an inflated layout whose root is a LinearLayout onto eight public final fields, including a
 * plain ListView and two LinearLayout children, so callers use typed views. inflate creates the
 * view tree from the layout resource and passes its root to bind. bind resolves each child by ID
 * in declaration order and constructs the object only when none is missing. No state is shared
 * beyond the views themselves, and nothing is cached between calls to bind.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Each call to bind or inflate returns a new instance, and the private constructor closes off
 * every other way of creating one.
 */
public final class FragmentListShsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benList;

  @NonNull
  public final ListView gridView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final RelativeLayout holderTimKiem;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtFindBen;

  private FragmentListShsAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benList, @NonNull ListView gridView, @NonNull TextView headerBen,
      @NonNull RelativeLayout holderTimKiem, @NonNull LinearLayout myTableY,
      @NonNull TextView noBen, @NonNull ProgressBar progressBar, @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.holderTimKiem = holderTimKiem;
    this.myTableY = myTableY;
    this.noBen = noBen;
    this.progressBar = progressBar;
    this.txtFindBen = txtFindBen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListShsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root ends up detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListShsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation so the returned view is this layout's root; the parent
    // argument only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_list_shs_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListShsAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks begin with benList and end with txtFindBen, and whichever absent view comes first
      // in that order is the one named in the exception.
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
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

      // Reaching this line means all eight lookups returned non-null; the cast then requires
      // rootView to be a LinearLayout.
      return new FragmentListShsAccountBinding((LinearLayout) rootView, benList, gridView, headerBen,
          holderTimKiem, myTableY, noBen, progressBar, txtFindBen);
    }
    // Converts the ID left by the break into its resource name, so a layout lacking holderTimKiem
    // reports that entry name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
