/*
 * Holds thirteen typed references into one layout whose root is a RelativeLayout. inflate creates
 * the tree from the layout resource, and bind, which inflate calls, resolves each child id in a
 * fixed sequence. Only when all thirteen are found does bind call the private constructor, so each
 * public field is non-null for the life of the binding. On the first missing id, bind stops
 * looking, turns that id into its resource name and throws NullPointerException. No later lookups
 * run and no binding is built.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityAddPrepayActitivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCardHolder;

  @NonNull
  public final EditText edtCardNumber;

  @NonNull
  public final EditText edtCardType;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtNameMemory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardNameMemory;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCountDesciption;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private, so the only way to build a binding is through bind, after every reference has been
   * checked for null.
   */
  private ActivityAddPrepayActitivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCardHolder, @NonNull EditText edtCardNumber,
      @NonNull EditText edtCardType, @NonNull EditText edtDescription,
      @NonNull EditText edtNameMemory, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView tvCardHolder,
      @NonNull TextView tvCardNameMemory, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardType, @NonNull TextView tvCountDesciption,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.edtCardHolder = edtCardHolder;
    this.edtCardNumber = edtCardNumber;
    this.edtCardType = edtCardType;
    this.edtDescription = edtDescription;
    this.edtNameMemory = edtNameMemory;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tvCardHolder = tvCardHolder;
    this.tvCardNameMemory = tvCardNameMemory;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvCountDesciption = tvCountDesciption;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrepayActitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent and no attaching, so the returned root
    // stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrepayActitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the returned view is the RelativeLayout root and
    // not the parent, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_add_prepay_actitivity, parent, false);
    if (attachToParent) {
      // addView runs only after inflation, and parent must be non-null when attachToParent is
      // true, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrepayActitivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The block runs the lookups one after another; any null breaks out to the error path with id
    // left at the failing lookup, and reaching the end returns a complete binding.
    missingId: {
      id = R.id.edtCardHolder;
      EditText edtCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolder == null) {
        break missingId;
      }

      id = R.id.edtCardNumber;
      EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edtCardType;
      EditText edtCardType = ViewBindings.findChildViewById(rootView, id);
      if (edtCardType == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtNameMemory;
      EditText edtNameMemory = ViewBindings.findChildViewById(rootView, id);
      if (edtNameMemory == null) {
        break missingId;
      }

      // For example, if the five EditText lookups above succeed but progressBar is absent, the
      // block exits here and the message names progressBar, even if views checked later are also
      // missing.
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

      id = R.id.tvCardHolder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tvCardNameMemory;
      TextView tvCardNameMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameMemory == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCountDesciption;
      TextView tvCountDesciption = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesciption == null) {
        break missingId;
      }

      // This is the last of the thirteen checks; passing it is the only way to reach the
      // constructor call.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires that the layout root has that type; otherwise
      // ClassCastException is thrown after all child lookups have passed.
      return new ActivityAddPrepayActitivityBinding((RelativeLayout) rootView, edtCardHolder,
          edtCardNumber, edtCardType, edtDescription, edtNameMemory, progressBar, scrollView,
          tvCardHolder, tvCardNameMemory, tvCardNumber, tvCardType, tvCountDesciption,
          tvDescription);
    }
    // Reached only by a break, so id is the first lookup that returned null, and getResourceName
    // turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers such as inflate need no throws clause, and a layout that lacks a view
    // fails when it is bound instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
