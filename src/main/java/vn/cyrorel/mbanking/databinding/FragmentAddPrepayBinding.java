/*
 * Binds the fragment_add_prepay layout, rooted at a RelativeLayout, to typed fields for a
 * ToggleButton, four EditTexts, a ProgressBar and a ScrollView. Callers either inflate the layout
 * or bind an already inflated root. Either way, bind looks each view up by id and returns an
 * instance only when all seven are present; otherwise it throws with the name of the first one
 * missing. The public fields are final and assigned once, so a binding always refers to the views
 * of the tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentAddPrepayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final EditText edtCardHolder;

  @NonNull
  public final EditText edtCardNumber;

  @NonNull
  public final EditText edtCardType;

  @NonNull
  public final EditText edtNameMemory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments follow the same order as the fields and the lookups in bind; four are EditText, so a
   * swap among them would still compile but bind each field to the wrong view.
   */
  private FragmentAddPrepayBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull EditText edtCardHolder,
      @NonNull EditText edtCardNumber, @NonNull EditText edtCardType,
      @NonNull EditText edtNameMemory, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.edtCardHolder = edtCardHolder;
    this.edtCardNumber = edtCardNumber;
    this.edtCardType = edtCardType;
    this.edtNameMemory = edtNameMemory;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPrepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root rather than parent,
    // which is what bind needs; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_add_prepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrepayBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups start with chkState and follow field order, which decides which id is named when
      // several views are absent.
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.edtCardHolder;
      EditText edtCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolder == null) {
        break missingId;
      }

      id = R.id.edtCardNumber;
      EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edtCardType;
      EditText edtCardType = ViewBindings.findChildViewById(rootView, id);
      if (edtCardType == null) {
        break missingId;
      }

      id = R.id.edtNameMemory;
      EditText edtNameMemory = ViewBindings.findChildViewById(rootView, id);
      if (edtNameMemory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs rootView to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentAddPrepayBinding((RelativeLayout) rootView, chkState, edtCardHolder,
          edtCardNumber, edtCardType, edtNameMemory, progressBar, scrollView);
    }
    // id is reassigned before each lookup, so when control leaves the block it names the view
    // whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the full resource name, for
    // example "vn.cyrorel.mbanking:id/edtCardNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
