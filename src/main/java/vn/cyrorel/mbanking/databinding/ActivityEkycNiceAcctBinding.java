/*
 * Creates and holds typed references into the R.layout.activity_ekyc_nice_acct view tree: a
 * ConstraintLayout root, fourteen required children, and a nested ViewLineFooterBinding for the
 * footer. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind resolves every child before building the instance. If any child is absent,
 * bind throws instead of returning a partial binding, and the resulting fields are final and never
 * change.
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

public final class ActivityEkycNiceAcctBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Nested binding built in bind from the raw view found under R.id.viewFooter, so callers reach
   * the footer's children through it rather than through a plain View.
   */
  @NonNull
  public final ViewLineFooterBinding viewFooter;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument here
   * can be null.
   */
  private ActivityEkycNiceAcctBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clLoadMore,
      @NonNull EditText edtNumber, @NonNull ImageView imvArrow, @NonNull RecyclerView lvAcct,
      @NonNull ProgressBar prgLoadMore, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcyListNumber, @NonNull ConstraintLayout rlSpinBar,
      @NonNull Spinner spinner, @NonNull AppCompatTextView tvDescriptionMore,
      @NonNull TextView txtSavingAccount, @NonNull TextView txtShowMore,
      @NonNull ViewLineFooterBinding viewFooter) {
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

  /**
   * Overload with no parent: the root is created detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityEkycNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkycNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a non-null parent only lets the inflater build layout
    // params for the root; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.activity_ekyc_nice_acct, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every child lookup, so a tree inflated here and one inflated elsewhere pass
    // through the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityEkycNiceAcctBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block works as a forward jump: id always holds the id of the lookup in progress,
    // so a break leaves the failing id for the message below. For example, if edtNumber is absent,
    // btnContinue and clLoadMore are found, id becomes R.id.edtNumber, the lookup returns null,
    // and control skips past the return.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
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
      // Fetched as a plain View because it is only handed on; typed access comes from the footer
      // binding built next.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer's own bind runs only after all fourteen lookups succeed, and any exception it
      // throws propagates out of this method uncaught.
      ViewLineFooterBinding binding_viewFooter = ViewLineFooterBinding.bind(viewFooter);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityEkycNiceAcctBinding((ConstraintLayout) rootView, btnContinue, clLoadMore,
          edtNumber, imvArrow, lvAcct, prgLoadMore, progressBar, rcyListNumber, rlSpinBar, spinner,
          tvDescriptionMore, txtSavingAccount, txtShowMore, binding_viewFooter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
