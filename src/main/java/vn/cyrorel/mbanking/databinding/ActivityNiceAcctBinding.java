/*
 * Exposes the activity_nice_acct layout, rooted at a ConstraintLayout, through fourteen public
 * final fields: a button, an edit text, an image, two recycler views, two progress bars, a
 * spinner, two nested ConstraintLayouts, three text views and an included footer wrapped in
 * ViewLineFooterBinding. Instances come only from bind, reached either directly with an existing
 * view or through inflate, which creates the tree from the layout first. bind walks the required
 * IDs in order and throws on the first one that is absent, so a returned binding never has a null
 * field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityNiceAcctBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named in camel case while its layout ID is btn_continue; bind looks it up by that
   * ID.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clLoadMore;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final RecyclerView lvAcct;

  @NonNull
  public final ProgressBar prgLoadMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcyListNumber;

  @NonNull
  public final ConstraintLayout rlSpinBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final AppCompatTextView tvDescriptionMore;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final ViewLineFooterBinding viewFooter;

  /**
   * The constructor is private, so bind is the only way an instance is built. Each argument has
   * already been checked for null there.
   */
  private ActivityNiceAcctBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull ConstraintLayout clLoadMore, @NonNull EditText edtNumber, @NonNull ImageView imvArrow,
      @NonNull RecyclerView lvAcct, @NonNull ProgressBar prgLoadMore,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcyListNumber,
      @NonNull ConstraintLayout rlSpinBar, @NonNull Spinner spinner,
      @NonNull AppCompatTextView tvDescriptionMore, @NonNull TextView txtSavingAccount,
      @NonNull TextView txtShowMore, @NonNull ViewLineFooterBinding viewFooter) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clLoadMore = clLoadMore;
    this.edtNumber = edtNumber;
    this.imvArrow = imvArrow;
    this.lvAcct = lvAcct;
    this.prgLoadMore = prgLoadMore;
    this.progressBar = progressBar;
    this.rcyListNumber = rcyListNumber;
    this.rlSpinBar = rlSpinBar;
    this.spinner = spinner;
    this.tvDescriptionMore = tvDescriptionMore;
    this.txtSavingAccount = txtSavingAccount;
    this.txtShowMore = txtShowMore;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the optional parent only provides layout params. The
    // explicit addView below does the attaching, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_nice_acct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNiceAcctBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left at the missing view's ID,
    // which the code after the block turns into the exception message.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clLoadMore;
      ConstraintLayout clLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (clLoadMore == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.imvArrow;
      ImageView imvArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvArrow == null) {
        break missingId;
      }

      id = R.id.lvAcct;
      RecyclerView lvAcct = ViewBindings.findChildViewById(rootView, id);
      if (lvAcct == null) {
        break missingId;
      }

      id = R.id.prgLoadMore;
      ProgressBar prgLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcyListNumber;
      RecyclerView rcyListNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcyListNumber == null) {
        break missingId;
      }

      id = R.id.rlSpinBar;
      ConstraintLayout rlSpinBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMore;
      AppCompatTextView tvDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMore == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtShowMore;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // The included footer is looked up as a plain View, then bound to its own binding class on
      // the next line. An exception thrown by that bind is not caught here and skips the missingId
      // message.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      ViewLineFooterBinding binding_viewFooter = ViewLineFooterBinding.bind(viewFooter);

      // The root cast succeeds only if the layout's top view is a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new ActivityNiceAcctBinding((ConstraintLayout) rootView, btnContinue, clLoadMore,
          edtNumber, imvArrow, lvAcct, prgLoadMore, progressBar, rcyListNumber, rlSpinBar, spinner,
          tvDescriptionMore, txtSavingAccount, txtShowMore, binding_viewFooter);
    }
    // For example, if spinner is absent, every lookup up to rlSpinBar succeeded and id equals
    // R.id.spinner, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
