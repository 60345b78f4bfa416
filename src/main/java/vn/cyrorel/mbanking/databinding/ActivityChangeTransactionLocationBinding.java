/*
 * Collects the nineteen required views of the activity_change_transaction_location layout into one
 * object under a ConstraintLayout root: a button, image views, a card, a linear layout, text views
 * and plain views. Callers use either inflate overload or pass an existing root to bind, and both
 * paths end in bind. Bind looks each id up in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. When every lookup succeeds, it calls the private constructor.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * The constructor is private and only bind calls it, so an instance exists only when all nineteen
 * lookups succeeded.
 */
public final class ActivityChangeTransactionLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterNowOnlineLoanMortgage;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imgCityProvince;

  @NonNull
  public final ImageView imgDistrictTown;

  @NonNull
  public final ImageView imgTransactionPoint;

  /**
   * Typed as CardView, so the view with this id must be a CardView or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView layoutCityProvince;

  @NonNull
  public final LinearLayout layoutTransactionPoint;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCityProvince;

  @NonNull
  public final TextView tvDistrictTown;

  @NonNull
  public final TextView tvTransactionPoint;

  /**
   * view10, view11 and view12 are typed as plain View, so any widget under these ids passes the
   * lookup with no type constraint.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  /**
   * Parameter order matches the call at the end of bind; adding or removing a view means changing
   * the field, this signature, the assignment and that call together.
   */
  private ActivityChangeTransactionLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterNowOnlineLoanMortgage, @NonNull ImageView imageView25,
      @NonNull ImageView imgCityProvince, @NonNull ImageView imgDistrictTown,
      @NonNull ImageView imgTransactionPoint, @NonNull CardView layoutCityProvince,
      @NonNull LinearLayout layoutTransactionPoint, @NonNull TextView textView33,
      @NonNull TextView textView39, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView5, @NonNull TextView tvAddress, @NonNull TextView tvCityProvince,
      @NonNull TextView tvDistrictTown, @NonNull TextView tvTransactionPoint, @NonNull View view10,
      @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.btnRegisterNowOnlineLoanMortgage = btnRegisterNowOnlineLoanMortgage;
    this.imageView25 = imageView25;
    this.imgCityProvince = imgCityProvince;
    this.imgDistrictTown = imgDistrictTown;
    this.imgTransactionPoint = imgTransactionPoint;
    this.layoutCityProvince = layoutCityProvince;
    this.layoutTransactionPoint = layoutTransactionPoint;
    this.textView33 = textView33;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView5 = textView5;
    this.tvAddress = tvAddress;
    this.tvCityProvince = tvCityProvince;
    this.tvDistrictTown = tvDistrictTown;
    this.tvTransactionPoint = tvTransactionPoint;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityChangeTransactionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTransactionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root; when parent is non-null it
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_change_transaction_location, parent, false);
    // Attachment happens here instead, after inflation, so a true attachToParent needs a non-null
    // parent; bind then runs on the attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTransactionLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so the failure path after the block can name it.
    int id;
    // Any null lookup breaks to the error code after this block; reaching the end of the block
    // means every view was found and the method has already returned.
    missingId: {
      id = R.id.btnRegisterNowOnlineLoanMortgage;
      // A match of a class other than Button throws ClassCastException on this assignment rather
      // than taking the null branch.
      Button btnRegisterNowOnlineLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNowOnlineLoanMortgage == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imgCityProvince;
      ImageView imgCityProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgCityProvince == null) {
        break missingId;
      }

      id = R.id.imgDistrictTown;
      ImageView imgDistrictTown = ViewBindings.findChildViewById(rootView, id);
      if (imgDistrictTown == null) {
        break missingId;
      }

      id = R.id.imgTransactionPoint;
      ImageView imgTransactionPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionPoint == null) {
        break missingId;
      }

      id = R.id.layoutCityProvince;
      CardView layoutCityProvince = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityProvince == null) {
        break missingId;
      }

      id = R.id.layoutTransactionPoint;
      LinearLayout layoutTransactionPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionPoint == null) {
        break missingId;
      }

      // These ids carry the same names as their fields, so renaming an id in the layout requires
      // renaming the R.id reference here as well.
      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCityProvince;
      TextView tvCityProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvCityProvince == null) {
        break missingId;
      }

      id = R.id.tvDistrictTown;
      TextView tvDistrictTown = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictTown == null) {
        break missingId;
      }

      id = R.id.tvTransactionPoint;
      TextView tvTransactionPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionPoint == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind on any other root type throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityChangeTransactionLocationBinding((ConstraintLayout) rootView,
          btnRegisterNowOnlineLoanMortgage, imageView25, imgCityProvince, imgDistrictTown,
          imgTransactionPoint, layoutCityProvince, layoutTransactionPoint, textView33, textView39,
          textView40, textView41, textView5, tvAddress, tvCityProvince, tvDistrictTown,
          tvTransactionPoint, view10, view11, view12);
    }
    // Example: with tvAddress missing but all twelve earlier views present, id equals
    // R.id.tvAddress here and the message names that resource; tvCityProvince and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
