/*
 * Holds typed references to the views of the fragment_fast247benlist_add layout, so callers need
 * no per-view id lookups. Both inflate overloads lead into bind, which searches the inflated tree
 * for each of seventeen required ids in a fixed order and passes every match to the private
 * constructor. getRoot then returns the top RelativeLayout. The fields are final and set once, so
 * a binding reflects only the tree it was bound to and must be rebuilt if that tree is replaced.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentFast247benlistAddBinding implements ViewBinding {
  /**
   * Kept private with getRoot as its only accessor; it is typed RelativeLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These public fields are never null after construction, because bind refuses to construct while
   * any lookup is missing.
   */
  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final ToggleButton chkState2;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RelativeLayout relChooseBank;

  @NonNull
  public final RadioGroup selType;

  @NonNull
  public final EditText txtAccountNo;

  @NonNull
  public final EditText txtAcctName;

  @NonNull
  public final EditText txtAcctName2;

  @NonNull
  public final EditText txtBankName2;

  @NonNull
  public final EditText txtCardNumber;

  @NonNull
  public final TextView txtPlace;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentFast247benlistAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull ToggleButton chkState2,
      @NonNull LinearLayout content1, @NonNull LinearLayout content2, @NonNull TextView headerBen,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RelativeLayout relChooseBank, @NonNull RadioGroup selType,
      @NonNull EditText txtAccountNo, @NonNull EditText txtAcctName, @NonNull EditText txtAcctName2,
      @NonNull EditText txtBankName2, @NonNull EditText txtCardNumber, @NonNull TextView txtPlace) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.chkState2 = chkState2;
    this.content1 = content1;
    this.content2 = content2;
    this.headerBen = headerBen;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.relChooseBank = relChooseBank;
    this.selType = selType;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
    this.txtAcctName2 = txtAcctName2;
    this.txtBankName2 = txtBankName2;
    this.txtCardNumber = txtCardNumber;
    this.txtPlace = txtPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentFast247benlistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFast247benlistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_fast247benlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the cast at construction throws
   * ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentFast247benlistAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so on break it still holds the id that failed. For
    // example, if chkState resolves but chkState2 does not, the block exits with id equal to
    // R.id.chkState2 and the later fifteen lookups are skipped.
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.chkState2;
      ToggleButton chkState2 = ViewBindings.findChildViewById(rootView, id);
      if (chkState2 == null) {
        break missingId;
      }

      id = R.id.content1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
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

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The resource id is radio_one, spelled differently from the field radioOne, so a search for
      // the field name will not find this id; radio_two below works the same way.
      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.relChooseBank;
      RelativeLayout relChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (relChooseBank == null) {
        break missingId;
      }

      id = R.id.selType;
      RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
      if (selType == null) {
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

      id = R.id.txtAcctName2;
      EditText txtAcctName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctName2 == null) {
        break missingId;
      }

      id = R.id.txtBankName2;
      EditText txtBankName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName2 == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      EditText txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtPlace;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, so every constructor argument
      // is non-null.
      return new FragmentFast247benlistAddBinding((RelativeLayout) rootView, chkState, chkState2,
          content1, content2, headerBen, progressBar, progressBar2, radioOne, radioTwo,
          relChooseBank, selType, txtAccountNo, txtAcctName, txtAcctName2, txtBankName2,
          txtCardNumber, txtPlace);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message, so the text names the missing view, for example ending in id/chkState2.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a mismatch between this class and the layout shows up
    // at bind time rather than as a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
