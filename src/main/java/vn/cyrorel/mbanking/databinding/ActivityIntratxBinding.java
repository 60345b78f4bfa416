/*
 * Gives typed access to twenty-one child views of the activity_intratx layout under a
 * relative-layout root: text views, image views, linear layouts, a nested relative layout, a
 * scroll view and two edit texts. inflate builds the tree from the layout and hands its root to
 * bind. bind checks each id in a fixed order and calls the private constructor only when all are
 * found, so a returned binding never has a null field. The binding holds nothing beyond these
 * final references to views in one inflated tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityIntratxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desAccountDes;

  @NonNull
  public final LinearLayout desAccountLayout;

  @NonNull
  public final TextView desAccountName;

  @NonNull
  public final TextView desAccountNo;

  @NonNull
  public final LinearLayout desAcctBanner;

  @NonNull
  public final ImageView desAccticon;

  @NonNull
  public final TextView fromAccountAvailBalance;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final TextView fromAccountNumber;

  @NonNull
  public final ImageView fromAccticon;

  @NonNull
  public final ImageView fromAcctselectArrow;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView sv;

  /**
   * Holds text typed by the user; this class only binds the view and never reads or writes its
   * content.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtNotice;

  /**
   * Private, so bind is the only way to create a binding. Many parameters share the TextView,
   * LinearLayout or ImageView type, so reordering them still compiles but binds fields to the
   * wrong views.
   */
  private ActivityIntratxBinding(@NonNull RelativeLayout rootView, @NonNull TextView desAccountDes,
      @NonNull LinearLayout desAccountLayout, @NonNull TextView desAccountName,
      @NonNull TextView desAccountNo, @NonNull LinearLayout desAcctBanner,
      @NonNull ImageView desAccticon, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull TextView headerBen,
      @NonNull RelativeLayout holder1, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull ScrollView sv, @NonNull EditText txtAmount,
      @NonNull EditText txtDescription, @NonNull TextView txtNotice) {
    this.rootView = rootView;
    this.desAccountDes = desAccountDes;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.headerBen = headerBen;
    this.holder1 = holder1;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.sv = sv;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntratxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntratxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when given a parent, so attaching happens at most
    // once, in the addView below, and parent only supplies layout params. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_intratx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so both paths run the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityIntratxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it still names the view that was not
      // found.
      id = R.id.desAccountDes;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      TextView desAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (desAccountDes == null) {
        break missingId;
      }

      id = R.id.desAccountLayout;
      LinearLayout desAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (desAccountLayout == null) {
        break missingId;
      }

      id = R.id.desAccountName;
      TextView desAccountName = ViewBindings.findChildViewById(rootView, id);
      if (desAccountName == null) {
        break missingId;
      }

      id = R.id.desAccountNo;
      TextView desAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (desAccountNo == null) {
        break missingId;
      }

      id = R.id.desAcctBanner;
      LinearLayout desAcctBanner = ViewBindings.findChildViewById(rootView, id);
      if (desAcctBanner == null) {
        break missingId;
      }

      id = R.id.desAccticon;
      ImageView desAccticon = ViewBindings.findChildViewById(rootView, id);
      if (desAccticon == null) {
        break missingId;
      }

      id = R.id.fromAccountAvailBalance;
      TextView fromAccountAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountAvailBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountBalance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountLayout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      id = R.id.fromAccountNumber;
      TextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      id = R.id.fromAccticon;
      ImageView fromAccticon = ViewBindings.findChildViewById(rootView, id);
      if (fromAccticon == null) {
        break missingId;
      }

      id = R.id.fromAcctselectArrow;
      ImageView fromAcctselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromAcctselectArrow == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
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
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // If only txtAmount is missing, the eighteen lookups above succeed, this one returns null,
      // and the break leaves id equal to R.id.txtAmount. If txtNotice were also missing, it would
      // go unreported, since only the first failure in this order is named.
      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast requires the layout's
      // root to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new ActivityIntratxBinding((RelativeLayout) rootView, desAccountDes, desAccountLayout,
          desAccountName, desAccountNo, desAcctBanner, desAccticon, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, headerBen, holder1, line1, line2, myTableY, sv, txtAmount,
          txtDescription, txtNotice);
    }
    // getResourceName turns the saved int id into its package:type/entry form, so the message
    // names the missing view, for instance ending in id/txtAmount, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
