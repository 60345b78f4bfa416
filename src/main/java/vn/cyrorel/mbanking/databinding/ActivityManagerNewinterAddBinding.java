/*
 * Gives typed access to the views of the activity_manager_newinter_add layout. inflate builds the
 * view tree from that layout and passes it to bind. bind can also take a tree that already exists,
 * and looks up each required child by id. It finds all twenty-five children before calling the
 * private constructor, so an instance exists only when every view was found. Otherwise it throws
 * NullPointerException naming the first missing id. The object keeps no other state: getRoot
 * returns the top-level RelativeLayout, and the public final fields reach the children directly.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Final, with a private constructor, so the only way to get an instance is through bind, which
 * rejects layouts with missing views.
 */
public final class ActivityManagerNewinterAddBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the given root to RelativeLayout, so a layout whose
   * root is any other type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final, assigned once in the constructor, and never null on a built
   * binding, because bind refuses to construct when any lookup returns null.
   */
  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final TextView lbAccountName;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line12;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line22;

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
  public final EditText txtAccountAlias;

  @NonNull
  public final EditText txtAccountAlias2;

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
  public final EditText txtDescription;

  @NonNull
  public final EditText txtDescription2;

  @NonNull
  public final TextView txtPlace;

  /**
   * Only stores its arguments. All lookup and null checking happens in bind, which is the sole
   * caller.
   */
  private ActivityManagerNewinterAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content1, @NonNull LinearLayout content2, @NonNull TextView headerBen,
      @NonNull ImageView imgGo, @NonNull TextView lbAccountName, @NonNull TextView line1,
      @NonNull TextView line12, @NonNull TextView line2, @NonNull TextView line22,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RelativeLayout relChooseBank, @NonNull RadioGroup selType,
      @NonNull EditText txtAccountAlias, @NonNull EditText txtAccountAlias2,
      @NonNull EditText txtAccountNo, @NonNull EditText txtAcctName, @NonNull EditText txtAcctName2,
      @NonNull EditText txtBankName2, @NonNull EditText txtCardNumber,
      @NonNull EditText txtDescription, @NonNull EditText txtDescription2,
      @NonNull TextView txtPlace) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.headerBen = headerBen;
    this.imgGo = imgGo;
    this.lbAccountName = lbAccountName;
    this.line1 = line1;
    this.line12 = line12;
    this.line2 = line2;
    this.line22 = line22;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.relChooseBank = relChooseBank;
    this.selType = selType;
    this.txtAccountAlias = txtAccountAlias;
    this.txtAccountAlias2 = txtAccountAlias2;
    this.txtAccountNo = txtAccountNo;
    this.txtAcctName = txtAcctName;
    this.txtAcctName2 = txtAcctName2;
    this.txtBankName2 = txtBankName2;
    this.txtCardNumber = txtCardNumber;
    this.txtDescription = txtDescription;
    this.txtDescription2 = txtDescription2;
    this.txtPlace = txtPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as RelativeLayout rather
    // than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityManagerNewinterAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNewinterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout's root. parent still supplies layout params, and the attach is done separately below.
    View root = inflater.inflate(R.layout.activity_manager_newinter_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNewinterAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error path with id still holding the failed id. Lookups run in field order, so only the
    // first gap is reported. For example, with both content2 and txtPlace absent, the message
    // names content2.
    missingId: {
      id = R.id.content1;
      // findChildViewById searches the views beneath rootView, so a match on the root's own id is
      // not found here.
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

      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.lbAccountName;
      TextView lbAccountName = ViewBindings.findChildViewById(rootView, id);
      if (lbAccountName == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line12;
      TextView line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line22;
      TextView line22 = ViewBindings.findChildViewById(rootView, id);
      if (line22 == null) {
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

      // The lookup uses the layout id radio_one while the field is radioOne. Renaming the id in
      // the layout breaks this R.id reference, not the field name.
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

      id = R.id.txtAccountAlias;
      EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias == null) {
        break missingId;
      }

      id = R.id.txtAccountAlias2;
      EditText txtAccountAlias2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias2 == null) {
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

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescription2;
      EditText txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txtPlace;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      // Reached only when all twenty-five children exist. A root that is not a RelativeLayout
      // still fails here, with ClassCastException rather than the missing-view error.
      return new ActivityManagerNewinterAddBinding((RelativeLayout) rootView, content1, content2,
          headerBen, imgGo, lbAccountName, line1, line12, line2, line22, progressBar, progressBar2,
          radioOne, radioTwo, relChooseBank, selType, txtAccountAlias, txtAccountAlias2,
          txtAccountNo, txtAcctName, txtAcctName2, txtBankName2, txtCardNumber, txtDescription,
          txtDescription2, txtPlace);
    }
    // getResourceName yields the package:type/entry form, e.g. vn.cyrorel.mbanking:id/content1
    // when content1 is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so that callers relying on the @NonNull return never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
