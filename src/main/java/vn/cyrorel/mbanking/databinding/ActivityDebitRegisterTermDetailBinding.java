/*
 * Binds the confirmation Button and the FrameLayout container of the
 * activity_debit_register_term_detail layout under its LinearLayout root. inflate builds the tree
 * from that resource and passes it to bind. bind looks up both ids in order. Only when both exist
 * does it construct the binding. Otherwise it throws an error naming the first id that was not
 * found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterTermDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Only its type and id are fixed here. The views placed inside it are left to the code using the
   * binding.
   */
  @NonNull
  public final FrameLayout pdfRootView;

  private ActivityDebitRegisterTermDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmRegisterBtn, @NonNull FrameLayout pdfRootView) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.pdfRootView = pdfRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterTermDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterTermDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false keeps the returned View as the
    // layout root.
    View root = inflater.inflate(R.layout.activity_debit_register_term_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterTermDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out to the throw, and id keeps the id that failed.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.pdfRootView;
      FrameLayout pdfRootView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRootView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Both children are known to be non-null at this
      // point.
      return new ActivityDebitRegisterTermDetailBinding((LinearLayout) rootView, confirmRegisterBtn,
          pdfRootView);
    }
    // If confirmRegisterBtn is missing, pdfRootView is never looked up, and the message names
    // confirmRegisterBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
