/*
 * Gives typed access to the views of the activity_beneficiary_list_topup_prepay_vc layout. inflate
 * builds the tree from that resource and passes its root to bind, and bind finds each required
 * child by id before passing them to the private constructor. If any child is missing, bind throws
 * a NullPointerException that names that id instead of returning a partly filled object, so every
 * public field is non-null once an instance exists.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityBeneficiaryListTopupPrepayVcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClearEditText;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvPrepay;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as a plain View, so the lookup for this id accepts any view class and cannot throw
   * ClassCastException.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private and is called only from bind, with arguments in the same order as
   * the fields.
   */
  private ActivityBeneficiaryListTopupPrepayVcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClearEditText, @NonNull EditText edtSearch,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvPrepay, @NonNull TextView tvNoData, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClearEditText = btnClearEditText;
    this.edtSearch = edtSearch;
    this.progressBar = progressBar;
    this.rlSearch = rlSearch;
    this.rvPrepay = rvPrepay;
    this.tvNoData = tvNoData;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeneficiaryListTopupPrepayVcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes take effect only when the caller attaches the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflation always passes false, and addView
   * does the attach, so the binding wraps the layout's root rather than parent.
   */
  @NonNull
  public static ActivityBeneficiaryListTopupPrepayVcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beneficiary_list_topup_prepay_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeneficiaryListTopupPrepayVcBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view, keeping its id for the error message.
    int id;
    // Lookups run in field order and only the first missing id is reported, so fixing one mismatch
    // can reveal the next.
    missingId: {
      id = R.id.btnClearEditText;
      Button btnClearEditText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEditText == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvPrepay;
      RecyclerView rvPrepay = ViewBindings.findChildViewById(rootView, id);
      if (rvPrepay == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityBeneficiaryListTopupPrepayVcBinding((RelativeLayout) rootView,
          btnClearEditText, edtSearch, progressBar, rlSearch, rvPrepay, tvNoData, viewLine);
    }
    // For a missing tvNoData, the message ends with the resource name of R.id.tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
