/*
 * Binds the fragment_active layout, whose root is a RelativeLayout, to typed fields for seven
 * required children: one EditText, one LinearLayout and five TextViews. inflate creates the view
 * tree and hands its root to bind. bind resolves the children by id in field order and either
 * returns a fully populated instance or throws a NullPointerException naming the first absent id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentActiveBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type is narrowed to RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtActiveCode;

  @NonNull
  public final TextView relConfirm;

  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final TextView txtActiveCode;

  @NonNull
  public final TextView txtActiveCodeAgain;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtActiveCode, @NonNull TextView relConfirm,
      @NonNull LinearLayout relContent, @NonNull TextView txtActiveCode,
      @NonNull TextView txtActiveCodeAgain, @NonNull TextView txtGuide,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.edtActiveCode = edtActiveCode;
    this.relConfirm = relConfirm;
    this.relContent = relContent;
    this.txtActiveCode = txtActiveCode;
    this.txtActiveCodeAgain = txtActiveCodeAgain;
    this.txtGuide = txtGuide;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; addView below
    // attaches the view when asked, and the same root is then bound.
    View root = inflater.inflate(R.layout.fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field declaration order. If both edtActiveCode and txtHeader were absent,
      // only edtActiveCode would be reported, because the block is left at the first failure.
      id = R.id.edtActiveCode;
      // The generic result is cast to EditText at this assignment, so a view of another type under
      // this id throws ClassCastException rather than leaving the block.
      EditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      id = R.id.relConfirm;
      TextView relConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relConfirm == null) {
        break missingId;
      }

      id = R.id.relContent;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextView txtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCode == null) {
        break missingId;
      }

      id = R.id.txtActiveCodeAgain;
      TextView txtActiveCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCodeAgain == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentActiveBinding((RelativeLayout) rootView, edtActiveCode, relConfirm,
          relContent, txtActiveCode, txtActiveCodeAgain, txtGuide, txtHeader);
    }
    // id still holds the last id assigned, which is the one that failed: if only txtGuide is
    // absent, the message ends in the full resource name of txtGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
