/*
 * Maps the dialog_new_fee_sms layout to fourteen typed child fields plus its RelativeLayout root:
 * two buttons, a ConstraintLayout, three AppCompatImageView and eight AppCompatTextView
 * references. Both inflate paths inflate the layout and call bind, and bind can also be used
 * directly on an existing tree. bind resolves the fourteen ids strictly in the order they appear,
 * storing each in id before searching. It then either passes all results to the private
 * constructor or throws on the first one that is absent. Nothing is mutable after construction, so
 * a binding always reflects the tree it was created from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogNewFeeSmsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as RelativeLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRegisterNow;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final AppCompatImageView imageView17;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView90;

  @NonNull
  public final AppCompatTextView tvNoteOne;

  @NonNull
  public final AppCompatTextView tvNoteTwo;

  @NonNull
  public final AppCompatTextView tvRecommend1;

  @NonNull
  public final AppCompatTextView tvRecommend2;

  @NonNull
  public final AppCompatTextView tvTitleFormat;

  /**
   * Eight parameters share the AppCompatTextView type, so the compiler cannot catch two of them
   * being swapped. The call in bind must list them in exactly this order.
   */
  private DialogNewFeeSmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btRegisterNow,
      @NonNull Button btnLater, @NonNull ConstraintLayout constraintLayout5,
      @NonNull AppCompatImageView imageView17, @NonNull AppCompatImageView imageView18,
      @NonNull AppCompatImageView imgTop, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView90,
      @NonNull AppCompatTextView tvNoteOne, @NonNull AppCompatTextView tvNoteTwo,
      @NonNull AppCompatTextView tvRecommend1, @NonNull AppCompatTextView tvRecommend2,
      @NonNull AppCompatTextView tvTitleFormat) {
    this.rootView = rootView;
    this.btRegisterNow = btRegisterNow;
    this.btnLater = btnLater;
    this.constraintLayout5 = constraintLayout5;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imgTop = imgTop;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView90 = textView90;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteTwo = tvNoteTwo;
    this.tvRecommend1 = tvRecommend1;
    this.tvRecommend2 = tvRecommend2;
    this.tvTitleFormat = tvTitleFormat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFeeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, which is what bind
    // needs; the optional attach is done next by addView.
    View root = inflater.inflate(R.layout.dialog_new_fee_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFeeSmsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search and left unchanged on a miss. For example, if the first
    // eight lookups succeed and textView90 is absent, id equals R.id.textView90 at the break and
    // the message names it. tvNoteOne through tvTitleFormat are then never searched.
    missingId: {
      id = R.id.btRegisterNow;
      Button btRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterNow == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      // Only the id is matched here. Whether this ConstraintLayout contains any of the later views
      // is not checked, since every lookup starts from rootView.
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      AppCompatImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView90;
      AppCompatTextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      AppCompatTextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      id = R.id.tvNoteTwo;
      AppCompatTextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTwo == null) {
        break missingId;
      }

      id = R.id.tvRecommend1;
      AppCompatTextView tvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend1 == null) {
        break missingId;
      }

      id = R.id.tvRecommend2;
      AppCompatTextView tvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend2 == null) {
        break missingId;
      }

      id = R.id.tvTitleFormat;
      AppCompatTextView tvTitleFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFormat == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires rootView to be a
      // RelativeLayout.
      return new DialogNewFeeSmsBinding((RelativeLayout) rootView, btRegisterNow, btnLater,
          constraintLayout5, imageView17, imageView18, imgTop, textView17, textView18, textView90,
          tvNoteOne, tvNoteTwo, tvRecommend1, tvRecommend2, tvTitleFormat);
    }
    // Runs only after a break, turning id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
