/*
 * Binds the dialog_fee_sms layout, whose root is a RelativeLayout, to eighteen typed view fields:
 * two buttons, a constraint container, five image views and ten text views. Both inflate overloads
 * build the view tree and call bind. bind looks up each child by id in field order and returns a
 * binding only when all eighteen are found. Otherwise it throws an exception naming the first id
 * that was missing. Every view reference is final and set once by the private constructor.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogFeeSmsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFindMore;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  /**
   * textView17, textView18 and textView90 are plain TextView, while the tv fields are
   * AppCompatTextView. Each view in the layout must be the declared class or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final AppCompatTextView tvRecommend1;

  @NonNull
  public final AppCompatTextView tvRecommend2;

  @NonNull
  public final AppCompatTextView tvSeeMoreHere;

  @NonNull
  public final AppCompatTextView tvTimeFeeSMS;

  @NonNull
  public final AppCompatTextView tvTitleFormat;

  @NonNull
  public final AppCompatTextView tvTotalAmountSMS;

  @NonNull
  public final AppCompatTextView tvTotalSMS;

  /**
   * Within this class only bind calls this, and only after every lookup has returned non-null, so
   * no field is ever null.
   */
  private DialogFeeSmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFindMore,
      @NonNull Button btnLater, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ImageView imgClose, @NonNull ImageView imgTop, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView90,
      @NonNull AppCompatTextView tvRecommend1, @NonNull AppCompatTextView tvRecommend2,
      @NonNull AppCompatTextView tvSeeMoreHere, @NonNull AppCompatTextView tvTimeFeeSMS,
      @NonNull AppCompatTextView tvTitleFormat, @NonNull AppCompatTextView tvTotalAmountSMS,
      @NonNull AppCompatTextView tvTotalSMS) {
    this.rootView = rootView;
    this.btnFindMore = btnFindMore;
    this.btnLater = btnLater;
    this.constraintLayout5 = constraintLayout5;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView90 = textView90;
    this.tvRecommend1 = tvRecommend1;
    this.tvRecommend2 = tvRecommend2;
    this.tvSeeMoreHere = tvSeeMoreHere;
    this.tvTimeFeeSMS = tvTimeFeeSMS;
    this.tvTitleFormat = tvTitleFormat;
    this.tvTotalAmountSMS = tvTotalAmountSMS;
    this.tvTotalSMS = tvTotalSMS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeeSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeeSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent, if given, only supplies layout params. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fee_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static DialogFeeSmsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups follow field order, btnFindMore first and tvTotalSMS last. A layout missing both
      // imageView18 and tvTotalSMS, for example, reports imageView18.
      id = R.id.btnFindMore;
      Button btnFindMore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMore == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore name img_close, while the field it fills is
      // imgClose. img_top and imgTop below follow the same pattern.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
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

      id = R.id.tvSeeMoreHere;
      AppCompatTextView tvSeeMoreHere = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreHere == null) {
        break missingId;
      }

      id = R.id.tvTimeFeeSMS;
      AppCompatTextView tvTimeFeeSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFeeSMS == null) {
        break missingId;
      }

      id = R.id.tvTitleFormat;
      AppCompatTextView tvTitleFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFormat == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountSMS;
      AppCompatTextView tvTotalAmountSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountSMS == null) {
        break missingId;
      }

      id = R.id.tvTotalSMS;
      AppCompatTextView tvTotalSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSMS == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. All children were already
      // found, so a wrong root type is the only failure left at this point.
      return new DialogFeeSmsBinding((RelativeLayout) rootView, btnFindMore, btnLater,
          constraintLayout5, imageView17, imageView18, imageView19, imgClose, imgTop, textView17,
          textView18, textView90, tvRecommend1, tvRecommend2, tvSeeMoreHere, tvTimeFeeSMS,
          tvTitleFormat, tvTotalAmountSMS, tvTotalSMS);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, such as one
    // ending in id/tvTotalSMS, so the message shows which view the layout lacks. If the id were
    // unknown to the resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
