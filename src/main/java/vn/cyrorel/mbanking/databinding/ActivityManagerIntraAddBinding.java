/*
 * Binds the views of the activity_manager_intra_add layout to eight typed, non-null fields plus
 * the root. Both inflate overloads inflate that layout and pass the root to bind. bind checks each
 * id in turn and either builds the instance or throws for the first id it could not find. The
 * layout root must be a RelativeLayout, and getRoot returns it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerIntraAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountAlias;

  @NonNull
  public final EditText txtAccountName;

  @NonNull
  public final EditText txtAccountNo;

  @NonNull
  public final EditText txtDescription;

  /**
   * This constructor is reachable only from bind, after every view has been found, so no field is
   * ever null.
   */
  private ActivityManagerIntraAddBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerBen, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull EditText txtAccountAlias,
      @NonNull EditText txtAccountName, @NonNull EditText txtAccountNo,
      @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.headerBen = headerBen;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.txtAccountAlias = txtAccountAlias;
    this.txtAccountName = txtAccountName;
    this.txtAccountNo = txtAccountNo;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerIntraAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent layout params, and the caller
    // decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerIntraAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. Attaching, if
    // requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_manager_intra_add, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerIntraAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first miss stops the rest. If line2 and
      // txtAccountNo were both missing, only line2 would be reported.
      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      // myTableY is typed as LinearLayout here. A different view class under that id throws
      // ClassCastException at this assignment, not the missing-view exception.
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAccountAlias;
      EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      EditText txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast fails if the inflated
      // root is not a RelativeLayout.
      return new ActivityManagerIntraAddBinding((RelativeLayout) rootView, headerBen, line1, line2,
          myTableY, txtAccountAlias, txtAccountName, txtAccountNo, txtDescription);
    }
    // id holds the first id that was not found. Its resource name, in package:type/entry form,
    // goes into the message of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
