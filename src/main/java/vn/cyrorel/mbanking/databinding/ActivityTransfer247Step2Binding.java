/*
 * Inflates or wraps the activity_transfer_247_step2 layout and holds its RelativeLayout root and
 * twenty-one child views as typed final fields. The views include two EditTexts, a ScrollView and
 * a ProgressBar. Either inflate overload hands the new root to bind, which must find every id
 * before the private constructor stores the references. A missing id ends binding with a
 * NullPointerException that names it, so a caller never gets a partly filled instance. After
 * creation the object only hands out these references; it keeps no other state and needs no call
 * order.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityTransfer247Step2Binding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the exact view passed to bind, cast to RelativeLayout
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All twenty-one public fields are final and are set only from non-null lookup results, so they
   * stay valid references for the life of the binding.
   */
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
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtFee;

  /**
   * Only bind calls this, after checking all twenty-one views; argument order must match the field
   * order used in bind's return statement, since several parameters share a type and a swap would
   * still compile.
   */
  private ActivityTransfer247Step2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView desAccountDes, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull EditText txtAmount,
      @NonNull EditText txtDescription, @NonNull TextView txtFee) {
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
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
    this.txtFee = txtFee;
  }

  /**
   * Returns the root with its concrete RelativeLayout type instead of plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is inflated detached and gets no
   * container-derived LayoutParams.
   */
  @NonNull
  public static ActivityTransfer247Step2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the parent, when given, is used only to build
   * LayoutParams for the root.
   */
  @NonNull
  public static ActivityTransfer247Step2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_247_step2, parent, false);
    // Manual attachment calls parent.addView directly, so passing true with a null parent is not
    // supported by this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an existing view tree as well as a freshly inflated one; the twenty-one lookups run
   * in field order and the first absent id ends the whole binding.
   */
  @NonNull
  public static ActivityTransfer247Step2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null check breaks out of this block; falling past its end is impossible because the
    // block finishes with a return, so code after it runs only on a failed lookup.
    missingId: {
      id = R.id.desAccountDes;
      // The lookup's generic result takes the declared type here, so a view of a different class
      // under this id throws ClassCastException at this assignment instead of reaching the null
      // check.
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

      // line1 and line2 are bound as TextViews while line3 is a LinearLayout, so each must exist
      // in the layout with a matching widget class.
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

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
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

      id = R.id.txtFee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's top element
      // is any other type.
      return new ActivityTransfer247Step2Binding((RelativeLayout) rootView, desAccountDes,
          desAccountLayout, desAccountName, desAccountNo, desAcctBanner, desAccticon,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, line1, line2, line3, myTableY, progressBar, scrollView,
          txtAmount, txtDescription, txtFee);
    }
    // id keeps the value set just before the failing lookup; for example, if only scrollView is
    // missing, the seventeen earlier lookups pass and the message names scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
