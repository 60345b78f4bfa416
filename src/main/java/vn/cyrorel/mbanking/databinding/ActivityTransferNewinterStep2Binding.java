/*
 * Binds the views of the activity_transfer_newinter_step2 layout to typed final fields so that
 * callers can reach them without repeated lookups. A caller can inflate the layout through either
 * inflate method, and both end in bind, or it can pass a root that is already inflated straight to
 * bind. bind resolves each of the 37 required child views in a fixed order and builds an instance
 * only once every one is found, so each public field of a returned binding refers to a real view.
 * The root must be a RelativeLayout, and getRoot hands that same view back.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds the views
 * of one inflated layout, so every inflate call yields a separate set of views.
 */
public final class ActivityTransferNewinterStep2Binding implements ViewBinding {
  /**
   * This field stays private and is exposed only through getRoot, which returns it typed as
   * RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountMaxInDay;

  @NonNull
  public final TextView amountMaxInOneTime;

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
  public final ImageView fromAcctselectArrow2;

  @NonNull
  public final RelativeLayout holderBranch;

  @NonNull
  public final LinearLayout holderTransferType;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final TextView lbBranchTransfer;

  @NonNull
  public final TextView lbContentTypeTransfer;

  @NonNull
  public final TextView lbHeaderTypeTransfer;

  @NonNull
  public final TextView lbNoteTransfer;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * radioCollectionMethod and rgExchangeRate are two separate RadioGroups. bind finds each
   * RadioButton on its own from rootView, so nothing in this class ties a button to either group.
   */
  @NonNull
  public final RadioGroup radioCollectionMethod;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioReveiver;

  @NonNull
  public final RadioButton radioSender;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup rgExchangeRate;

  @NonNull
  public final ScrollView scrollView;

  /**
   * txtAmount and txtDescription are the only EditText fields here; txtFee is a plain TextView.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtFee;

  /**
   * There is one parameter per field, in the same order as bind's final call. Many parameters
   * share a type such as TextView, so swapping two of them would still compile but would store the
   * wrong view in each field; this list and that call must change together.
   */
  private ActivityTransferNewinterStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountMaxInDay, @NonNull TextView amountMaxInOneTime,
      @NonNull TextView desAccountDes, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull ImageView fromAcctselectArrow2, @NonNull RelativeLayout holderBranch,
      @NonNull LinearLayout holderTransferType, @NonNull ImageView imgGo,
      @NonNull TextView lbBranchTransfer, @NonNull TextView lbContentTypeTransfer,
      @NonNull TextView lbHeaderTypeTransfer, @NonNull TextView lbNoteTransfer,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup radioCollectionMethod, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioReveiver, @NonNull RadioButton radioSender,
      @NonNull RadioButton radioTwo, @NonNull RadioGroup rgExchangeRate,
      @NonNull ScrollView scrollView, @NonNull EditText txtAmount, @NonNull EditText txtDescription,
      @NonNull TextView txtFee) {
    // Only references are stored; the views are not modified.
    this.rootView = rootView;
    this.amountMaxInDay = amountMaxInDay;
    this.amountMaxInOneTime = amountMaxInOneTime;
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
    this.fromAcctselectArrow2 = fromAcctselectArrow2;
    this.holderBranch = holderBranch;
    this.holderTransferType = holderTransferType;
    this.imgGo = imgGo;
    this.lbBranchTransfer = lbBranchTransfer;
    this.lbContentTypeTransfer = lbContentTypeTransfer;
    this.lbHeaderTypeTransfer = lbHeaderTypeTransfer;
    this.lbNoteTransfer = lbNoteTransfer;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.radioCollectionMethod = radioCollectionMethod;
    this.radioOne = radioOne;
    this.radioReveiver = radioReveiver;
    this.radioSender = radioSender;
    this.radioTwo = radioTwo;
    this.rgExchangeRate = rgExchangeRate;
    this.scrollView = scrollView;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
    this.txtFee = txtFee;
  }

  /**
   * Returns the same root that was given to bind. For the one-argument inflate, that root is the
   * freshly inflated layout, not yet attached to any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * resolve the root's XML layout parameters against any container.
   */
  @NonNull
  public static ActivityTransferNewinterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTransferNewinterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means inflate returns the layout root itself,
    // which bind needs. Passing true would make LayoutInflater.inflate return parent instead. A
    // non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_transfer_newinter_step2, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so it stays in parent even if bind then throws for
      // a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout and is a RelativeLayout. The cast in the
   * final call throws ClassCastException otherwise, but only after all 37 lookups have succeeded.
   */
  @NonNull
  public static ActivityTransferNewinterStep2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump to the error code after it with a plain break.
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that came back
      // null. For example, if amount_max_in_day is found but amount_max_in_one_time is not, the
      // second check breaks with id equal to R.id.amount_max_in_one_time, and the exception names
      // that resource.
      id = R.id.amount_max_in_day;
      // findChildViewById returns null when no view with this id is found under rootView. The
      // generic result is assigned to TextView, so a view of an unrelated type under this id fails
      // here with ClassCastException instead of taking the null branch.
      TextView amountMaxInDay = ViewBindings.findChildViewById(rootView, id);
      if (amountMaxInDay == null) {
        break missingId;
      }

      id = R.id.amount_max_in_one_time;
      TextView amountMaxInOneTime = ViewBindings.findChildViewById(rootView, id);
      if (amountMaxInOneTime == null) {
        break missingId;
      }

      id = R.id.desAccountDes;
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

      id = R.id.fromAcctselectArrow2;
      ImageView fromAcctselectArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (fromAcctselectArrow2 == null) {
        break missingId;
      }

      id = R.id.holderBranch;
      RelativeLayout holderBranch = ViewBindings.findChildViewById(rootView, id);
      if (holderBranch == null) {
        break missingId;
      }

      id = R.id.holderTransferType;
      LinearLayout holderTransferType = ViewBindings.findChildViewById(rootView, id);
      if (holderTransferType == null) {
        break missingId;
      }

      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.lbBranchTransfer;
      TextView lbBranchTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbBranchTransfer == null) {
        break missingId;
      }

      id = R.id.lbContentTypeTransfer;
      TextView lbContentTypeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbContentTypeTransfer == null) {
        break missingId;
      }

      id = R.id.lbHeaderTypeTransfer;
      TextView lbHeaderTypeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbHeaderTypeTransfer == null) {
        break missingId;
      }

      id = R.id.lbNoteTransfer;
      TextView lbNoteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbNoteTransfer == null) {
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

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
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

      // The two RadioGroups and four RadioButtons below are each looked up directly from rootView.
      // bind therefore requires only that they exist under the root, not that they sit inside a
      // particular group.
      id = R.id.radio_collection_method;
      RadioGroup radioCollectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioCollectionMethod == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_reveiver;
      RadioButton radioReveiver = ViewBindings.findChildViewById(rootView, id);
      if (radioReveiver == null) {
        break missingId;
      }

      id = R.id.radio_sender;
      RadioButton radioSender = ViewBindings.findChildViewById(rootView, id);
      if (radioSender == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.rgExchangeRate;
      RadioGroup rgExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rgExchangeRate == null) {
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

      // Reached only when all 37 lookups returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new ActivityTransferNewinterStep2Binding((RelativeLayout) rootView, amountMaxInDay,
          amountMaxInOneTime, desAccountDes, desAccountLayout, desAccountName, desAccountNo,
          desAcctBanner, desAccticon, fromAccountAvailBalance, fromAccountBalance,
          fromAccountLayout, fromAccountNumber, fromAccticon, fromAcctselectArrow,
          fromAcctselectArrow2, holderBranch, holderTransferType, imgGo, lbBranchTransfer,
          lbContentTypeTransfer, lbHeaderTypeTransfer, lbNoteTransfer, line1, line2, line3,
          myTableY, progressBar, radioCollectionMethod, radioOne, radioReveiver, radioSender,
          radioTwo, rgExchangeRate, scrollView, txtAmount, txtDescription, txtFee);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. If the
    // id is not a known resource, it throws Resources.NotFoundException before the exception below
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
