/*
 * Binds the nineteen required child views of the activity_card_service_balance layout to final
 * fields of one object. These are seven TextViews, three ImageViews, three LinearLayouts, a
 * RadioGroup, three RadioButtons and two EditTexts. Either inflate overload inflates that layout
 * and passes its root to bind. bind looks the ids up one by one in a fixed order and throws
 * NullPointerException with the first missing id's resource name; otherwise it casts the root to
 * RelativeLayout and builds the binding through the private constructor. A returned binding
 * therefore has every field non-null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCardServiceBalanceBinding implements ViewBinding {
  /**
   * The layout root, already cast to RelativeLayout by bind and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * radioOne, radioThree and radioTwo are kept as separate fields alongside selType; the binding
   * stores no selection, so the checked state must be read from the views themselves.
   */
  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup selType;

  /**
   * Despite the txt prefix, txtAmount and txtDescription are EditTexts that take input, while
   * txtDuNoHienTai, txtDuNoSaoKe, txtLoaiThe and txtSoThe are TextViews.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtDuNoHienTai;

  @NonNull
  public final TextView txtDuNoSaoKe;

  @NonNull
  public final TextView txtLoaiThe;

  @NonNull
  public final TextView txtSoThe;

  /**
   * Parameter order matches the field order and the argument order in bind. Since many parameters
   * share a type, swapping two of the same type would still compile but assign views to the wrong
   * fields.
   */
  private ActivityCardServiceBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull ImageView imgThe, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioTwo, @NonNull RadioGroup selType,
      @NonNull EditText txtAmount, @NonNull EditText txtDescription, @NonNull TextView txtDuNoHienTai,
      @NonNull TextView txtDuNoSaoKe, @NonNull TextView txtLoaiThe, @NonNull TextView txtSoThe) {
    this.rootView = rootView;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.imgThe = imgThe;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.selType = selType;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
    this.txtDuNoHienTai = txtDuNoHienTai;
    this.txtDuNoSaoKe = txtDuNoSaoKe;
    this.txtLoaiThe = txtLoaiThe;
    this.txtSoThe = txtSoThe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and receives no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ActivityCardServiceBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardServiceBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which
    // bind expects; the parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_card_service_balance, parent, false);
    // Attaching happens by hand here, so attachToParent true requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceBalanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id naming the lookup
    // that failed; falling through to the return means all nineteen views were found.
    missingId: {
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

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // Ids use underscores (radio_one) while fields are camel case (radioOne). The lookup order
      // is one, three, two, so if both radio_two and radio_three are missing, the error names
      // radio_three.
      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_three;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      // selType is looked up on its own, like the three buttons above, and nothing here checks
      // that they sit inside it.
      id = R.id.selType;
      RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
      if (selType == null) {
        break missingId;
      }

      // The EditText type is inferred from the variable, so a view with this id but of another
      // class fails with ClassCastException instead of reaching the null check.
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

      id = R.id.txtDuNoHienTai;
      TextView txtDuNoHienTai = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoHienTai == null) {
        break missingId;
      }

      id = R.id.txtDuNoSaoKe;
      TextView txtDuNoSaoKe = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoSaoKe == null) {
        break missingId;
      }

      id = R.id.txtLoaiThe;
      TextView txtLoaiThe = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaiThe == null) {
        break missingId;
      }

      id = R.id.txtSoThe;
      TextView txtSoThe = ViewBindings.findChildViewById(rootView, id);
      if (txtSoThe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails here with
      // ClassCastException, after every child lookup has already passed.
      return new ActivityCardServiceBalanceBinding((RelativeLayout) rootView,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, imgThe, linearLayout, myTableY, radioOne, radioThree,
          radioTwo, selType, txtAmount, txtDescription, txtDuNoHienTai, txtDuNoSaoKe, txtLoaiThe,
          txtSoThe);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
