/*
 * Binds the fragment_creditcard_list layout: a LinearLayout root with a nested LinearLayout, an
 * ExpandableListView, two TextViews, an ImageView, a ProgressBar and an EditText. inflate inflates
 * the layout and, if asked, attaches it to a parent, then passes it to bind. bind looks up each of
 * the seven children by id in a fixed order, stops at the first missing one, and throws with its
 * resource name. Otherwise it returns an immutable holder whose getRoot gives back the root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentCreditcardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout benList;

  /**
   * Although it shares the name gridView with other bindings, this field is an ExpandableListView,
   * so code moved from those screens needs the type changed.
   */
  @NonNull
  public final ExpandableListView gridView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final TextView noBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtFindBen;

  private FragmentCreditcardListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benList, @NonNull ExpandableListView gridView,
      @NonNull TextView headerBen, @NonNull ImageView imgClearText, @NonNull TextView noBen,
      @NonNull ProgressBar progressBar, @NonNull EditText txtFindBen) {
    this.rootView = rootView;
    this.benList = benList;
    this.gridView = gridView;
    this.headerBen = headerBen;
    this.imgClearText = imgClearText;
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
  public static FragmentCreditcardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given; the parent only shapes layout params, and the
    // addView below performs any attach.
    View root = inflater.inflate(R.layout.fragment_creditcard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditcardListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // benList is checked first, so a missing benList is reported even if later views are also
      // missing.
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.gridView;
      // The assignment casts to ExpandableListView, so a view with this id of another type throws
      // ClassCastException rather than breaking out.
      ExpandableListView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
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
      // txtFindBen is the last lookup; passing it means all seven views exist and the constructor
      // call below runs.
      EditText txtFindBen = ViewBindings.findChildViewById(rootView, id);
      if (txtFindBen == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentCreditcardListBinding((LinearLayout) rootView, benList, gridView, headerBen,
          imgClearText, noBen, progressBar, txtFindBen);
    }
    // The name comes from the root's resources, e.g. "vn.cyrorel.mbanking:id/noBen" if noBen is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a resource error, so callers that catch it
    // see a missing view rather than a missing layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
