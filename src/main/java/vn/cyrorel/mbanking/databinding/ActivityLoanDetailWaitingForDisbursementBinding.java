/*
 * Holds typed references to the views of one inflated screen layout, so callers can read fields
 * instead of searching the tree by id each time. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource, can add it to a parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order and then either
 * passes all of them to the constructor or throws, naming the first id it could not find. Every
 * field is final and set once, and getRoot returns the same root that bind received.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Instances come only from bind, directly or through inflate, so any instance that exists has
 * every field non-null; a layout missing any listed id fails in bind and never yields a
 * half-filled object.
 */
public final class ActivityLoanDetailWaitingForDisbursementBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Card containers; like every public field they are fixed at construction, so callers can attach
   * listeners or change visibility but cannot swap the view itself.
   */
  @NonNull
  public final CardView cardChangeTransactionLocation;

  @NonNull
  public final CardView cardLoanCancellation;

  /**
   * Guideline views are resolved and kept like any other child, so removing one from the layout
   * makes bind throw even if no caller touches the field.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline7;

  /**
   * Image views are looked up the same way as the text views; the declared type here decides the
   * cast made when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imgChangeTransactionLocation;

  @NonNull
  public final ImageView imgLoanCancellation;

  /**
   * Plain LinearLayout containers; they are required ids, so renaming them in the layout breaks
   * bind at runtime rather than at compile time of callers.
   */
  @NonNull
  public final LinearLayout layout67;

  @NonNull
  public final LinearLayout layout71;

  @NonNull
  public final LinearLayout layout72;

  @NonNull
  public final LinearLayout layout80;

  /**
   * Constraint-layout sections inside the root; these are separate views from rootView even though
   * they share its type.
   */
  @NonNull
  public final ConstraintLayout layoutChangeTransactionLocation;

  @NonNull
  public final ConstraintLayout layoutLoanCancellation;

  /**
   * Declared as CardView despite the layout prefix in its name; the layout must hold a CardView
   * under this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView layoutLoanDetail;

  @NonNull
  public final ConstraintLayout layoutSeeMore;

  /**
   * Text views named by number are as required as the descriptively named ones below; bind gives
   * them no special handling.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView84;

  /**
   * Text views meant for values the screen fills in; bind only finds them and sets no text, so
   * their initial content is whatever the layout resource defines.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBookValue;

  @NonNull
  public final TextView tvBorrowedFrom;

  @NonNull
  public final TextView tvBorrowedTime;

  @NonNull
  public final TextView tvCancelLoanAmount;

  @NonNull
  public final TextView tvCompact;

  @NonNull
  public final TextView tvDebtCollectionFrom;

  @NonNull
  public final TextView tvDisbursementToTheAccount;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvExpectedProfit;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvLoanInterestRate;

  @NonNull
  public final TextView tvOverdraftOnline;

  @NonNull
  public final TextView tvProposedAmount;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionPoint;

  /**
   * Typed only as View, so bind accepts any view class under these ids without a narrowing cast.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view6;

  @NonNull
  public final View view9;

  /**
   * Only stores the references; it does no lookup or checking of its own, which is why it stays
   * private and bind does the validation first.
   */
  private ActivityLoanDetailWaitingForDisbursementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChangeTransactionLocation, @NonNull CardView cardLoanCancellation,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline7,
      @NonNull ImageView imageView24, @NonNull ImageView imgChangeTransactionLocation,
      @NonNull ImageView imgLoanCancellation, @NonNull LinearLayout layout67,
      @NonNull LinearLayout layout71, @NonNull LinearLayout layout72, @NonNull LinearLayout layout80,
      @NonNull ConstraintLayout layoutChangeTransactionLocation,
      @NonNull ConstraintLayout layoutLoanCancellation,
      @NonNull CardView layoutLoanDetail, @NonNull ConstraintLayout layoutSeeMore,
      @NonNull TextView textView17, @NonNull TextView textView24, @NonNull TextView textView26,
      @NonNull TextView textView47, @NonNull TextView textView67, @NonNull TextView textView68,
      @NonNull TextView textView69, @NonNull TextView textView70, @NonNull TextView textView71,
      @NonNull TextView textView72, @NonNull TextView textView78, @NonNull TextView textView79,
      @NonNull TextView textView80, @NonNull TextView textView84, @NonNull TextView tvAddress,
      @NonNull TextView tvBookValue, @NonNull TextView tvBorrowedFrom,
      @NonNull TextView tvBorrowedTime, @NonNull TextView tvCancelLoanAmount,
      @NonNull TextView tvCompact, @NonNull TextView tvDebtCollectionFrom,
      @NonNull TextView tvDisbursementToTheAccount, @NonNull TextView tvDueDate,
      @NonNull TextView tvExpectedProfit, @NonNull TextView tvLoanAmount,
      @NonNull TextView tvLoanInterestRate, @NonNull TextView tvOverdraftOnline,
      @NonNull TextView tvProposedAmount, @NonNull TextView tvSeeMore,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionPoint, @NonNull View view13, @NonNull View view6,
      @NonNull View view9) {
    // Assignment order mirrors the parameter list; since several parameters share a type, swapping
    // two arguments in bind would compile and silently bind the wrong views.
    this.rootView = rootView;
    this.cardChangeTransactionLocation = cardChangeTransactionLocation;
    this.cardLoanCancellation = cardLoanCancellation;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline7 = guideline7;
    this.imageView24 = imageView24;
    this.imgChangeTransactionLocation = imgChangeTransactionLocation;
    this.imgLoanCancellation = imgLoanCancellation;
    this.layout67 = layout67;
    this.layout71 = layout71;
    this.layout72 = layout72;
    this.layout80 = layout80;
    this.layoutChangeTransactionLocation = layoutChangeTransactionLocation;
    this.layoutLoanCancellation = layoutLoanCancellation;
    this.layoutLoanDetail = layoutLoanDetail;
    this.layoutSeeMore = layoutSeeMore;
    this.textView17 = textView17;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView47 = textView47;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView78 = textView78;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView84 = textView84;
    this.tvAddress = tvAddress;
    this.tvBookValue = tvBookValue;
    this.tvBorrowedFrom = tvBorrowedFrom;
    this.tvBorrowedTime = tvBorrowedTime;
    this.tvCancelLoanAmount = tvCancelLoanAmount;
    this.tvCompact = tvCompact;
    this.tvDebtCollectionFrom = tvDebtCollectionFrom;
    this.tvDisbursementToTheAccount = tvDisbursementToTheAccount;
    this.tvDueDate = tvDueDate;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvLoanAmount = tvLoanAmount;
    this.tvLoanInterestRate = tvLoanInterestRate;
    this.tvOverdraftOnline = tvOverdraftOnline;
    this.tvProposedAmount = tvProposedAmount;
    this.tvSeeMore = tvSeeMore;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionPoint = tvTransactionPoint;
    this.view13 = view13;
    this.view6 = view6;
    this.view9 = view9;
  }

  /**
   * Satisfies ViewBinding with the covariant ConstraintLayout type, so callers such as
   * setContentView get the exact root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoanDetailWaitingForDisbursementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch below is
    // never reached from this overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly; with a null parent, pass false.
   */
  @NonNull
  public static ActivityLoanDetailWaitingForDisbursementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: LayoutInflater then returns the inflated layout
    // root rather than the parent, which bind needs, while a non-null parent still supplies
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_loan_detail_waiting_for_disbursement, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both cases; the
    // view is added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw here, after the view may already have been added to
    // parent in the step above.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by an activity or fragment, and validates it
   * against this layout's ids; the view passed in must itself be a ConstraintLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityLoanDetailWaitingForDisbursementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing; without it the message would name a stale id.
      id = R.id.cardChangeTransactionLocation;
      // The lookup result is generic and takes its type from the variable, so a view found under
      // this id but of another class throws ClassCastException at this assignment instead of
      // breaking out of the block.
      CardView cardChangeTransactionLocation = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the constructor call to the error path, so later lookups are
      // skipped; with two missing ids, only the earlier one in this sequence is reported.
      if (cardChangeTransactionLocation == null) {
        break missingId;
      }

      id = R.id.cardLoanCancellation;
      CardView cardLoanCancellation = ViewBindings.findChildViewById(rootView, id);
      if (cardLoanCancellation == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imgChangeTransactionLocation;
      ImageView imgChangeTransactionLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeTransactionLocation == null) {
        break missingId;
      }

      id = R.id.imgLoanCancellation;
      ImageView imgLoanCancellation = ViewBindings.findChildViewById(rootView, id);
      if (imgLoanCancellation == null) {
        break missingId;
      }

      id = R.id.layout67;
      LinearLayout layout67 = ViewBindings.findChildViewById(rootView, id);
      if (layout67 == null) {
        break missingId;
      }

      id = R.id.layout71;
      LinearLayout layout71 = ViewBindings.findChildViewById(rootView, id);
      if (layout71 == null) {
        break missingId;
      }

      id = R.id.layout72;
      LinearLayout layout72 = ViewBindings.findChildViewById(rootView, id);
      if (layout72 == null) {
        break missingId;
      }

      id = R.id.layout80;
      LinearLayout layout80 = ViewBindings.findChildViewById(rootView, id);
      if (layout80 == null) {
        break missingId;
      }

      id = R.id.layoutChangeTransactionLocation;
      ConstraintLayout layoutChangeTransactionLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeTransactionLocation == null) {
        break missingId;
      }

      id = R.id.layoutLoanCancellation;
      ConstraintLayout layoutLoanCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoanCancellation == null) {
        break missingId;
      }

      id = R.id.layoutLoanDetail;
      CardView layoutLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoanDetail == null) {
        break missingId;
      }

      id = R.id.layoutSeeMore;
      ConstraintLayout layoutSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeMore == null) {
        break missingId;
      }

      // From here on the checks repeat the same pattern; their order only decides which id gets
      // reported when several are missing.
      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      // Descriptively named text views are checked after the numbered ones, so when both kinds are
      // missing the numbered id is the one reported.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBookValue;
      TextView tvBookValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookValue == null) {
        break missingId;
      }

      id = R.id.tvBorrowedFrom;
      TextView tvBorrowedFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowedFrom == null) {
        break missingId;
      }

      id = R.id.tvBorrowedTime;
      TextView tvBorrowedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowedTime == null) {
        break missingId;
      }

      id = R.id.tvCancelLoanAmount;
      TextView tvCancelLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvCompact;
      TextView tvCompact = ViewBindings.findChildViewById(rootView, id);
      if (tvCompact == null) {
        break missingId;
      }

      id = R.id.tvDebtCollectionFrom;
      TextView tvDebtCollectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtCollectionFrom == null) {
        break missingId;
      }

      id = R.id.tvDisbursementToTheAccount;
      TextView tvDisbursementToTheAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbursementToTheAccount == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvExpectedProfit;
      TextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tvLoanAmount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvLoanInterestRate;
      TextView tvLoanInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanInterestRate == null) {
        break missingId;
      }

      id = R.id.tvOverdraftOnline;
      TextView tvOverdraftOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdraftOnline == null) {
        break missingId;
      }

      id = R.id.tvProposedAmount;
      TextView tvProposedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProposedAmount == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionPoint;
      TextView tvTransactionPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionPoint == null) {
        break missingId;
      }

      // The last three checks accept any View subclass, so a null result is the only way they can
      // fail.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Final check; reaching the constructor call below means every lookup above returned a
      // non-null view.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children were found, so a root of the
      // wrong type is reported as a cast failure, not a missing view.
      return new ActivityLoanDetailWaitingForDisbursementBinding((ConstraintLayout) rootView,
          cardChangeTransactionLocation, cardLoanCancellation, guideline12, guideline13, guideline7,
          imageView24, imgChangeTransactionLocation, imgLoanCancellation, layout67, layout71,
          layout72, layout80, layoutChangeTransactionLocation, layoutLoanCancellation,
          layoutLoanDetail, layoutSeeMore, textView17, textView24, textView26, textView47,
          textView67, textView68, textView69, textView70, textView71, textView72, textView78,
          textView79, textView80, textView84, tvAddress, tvBookValue, tvBorrowedFrom,
          tvBorrowedTime, tvCancelLoanAmount, tvCompact, tvDebtCollectionFrom,
          tvDisbursementToTheAccount, tvDueDate, tvExpectedProfit, tvLoanAmount, tvLoanInterestRate,
          tvOverdraftOnline, tvProposedAmount, tvSeeMore, tvStatus, tvTransactionId,
          tvTransactionPoint, view13, view6, view9);
    }
    // Reached only through a break, when id still holds the failed lookup's id; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch it, and a layout that does not match these fields fails on first inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
