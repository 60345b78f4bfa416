/*
 * Gives typed access to the views of the card_compare_item layout, rooted in a LinearLayout that
 * shows one card's name, images, rates and fees together with a radio button. inflate creates the
 * tree and passes it to bind. bind can also attach to a tree that already exists, for example one
 * inflated elsewhere. bind looks up each child by id and builds the binding only if all are
 * present. Otherwise it throws, naming the first missing id. The fields are final, so one binding
 * always maps to one inflated item.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CardCompareItemBinding implements ViewBinding {
  /**
   * The item's root view. layoutContainer points to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCashbackPolicy;

  @NonNull
  public final ImageView imgInsuranceTravel;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutImgInsuranceTravel;

  @NonNull
  public final RadioButton rdChooseCard;

  @NonNull
  public final LinearLayout rdChooseCardLayout;

  @NonNull
  public final TextView txtCardLimit;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtFirstYearFee;

  @NonNull
  public final TextView txtFreeDayInterest;

  @NonNull
  public final TextView txtInterest;

  /**
   * Called only by bind, after every child lookup returned a view.
   */
  private CardCompareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCard,
      @NonNull ImageView imgCashbackPolicy, @NonNull ImageView imgInsuranceTravel,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutImgInsuranceTravel,
      @NonNull RadioButton rdChooseCard, @NonNull LinearLayout rdChooseCardLayout,
      @NonNull TextView txtCardLimit, @NonNull TextView txtCardName,
      @NonNull TextView txtFirstYearFee, @NonNull TextView txtFreeDayInterest,
      @NonNull TextView txtInterest) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.imgCashbackPolicy = imgCashbackPolicy;
    this.imgInsuranceTravel = imgInsuranceTravel;
    this.layoutContainer = layoutContainer;
    this.layoutImgInsuranceTravel = layoutImgInsuranceTravel;
    this.rdChooseCard = rdChooseCard;
    this.rdChooseCardLayout = rdChooseCardLayout;
    this.txtCardLimit = txtCardLimit;
    this.txtCardName = txtCardName;
    this.txtFirstYearFee = txtFirstYearFee;
    this.txtFreeDayInterest = txtFreeDayInterest;
    this.txtInterest = txtInterest;
  }

  /**
   * Returns the root LinearLayout, the view a caller adds to a list or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters. Use the three-argument form to get
   * parameters from a container.
   */
  @NonNull
  public static CardCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCompareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this item's root and not the parent. The parent,
    // if any, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.card_compare_item, parent, false);
    // With attachToParent true, parent must be non-null, or this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order and fails on the first absent one. Only that id appears in the
   * message, even if later ones are also missing. The root must be a LinearLayout, or the casts
   * throw ClassCastException.
   */
  @NonNull
  public static CardCompareItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgCashbackPolicy;
      ImageView imgCashbackPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgCashbackPolicy == null) {
        break missingId;
      }

      id = R.id.imgInsuranceTravel;
      ImageView imgInsuranceTravel = ViewBindings.findChildViewById(rootView, id);
      if (imgInsuranceTravel == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and never matches the root, so the root is
      // cast directly. id is left at the previous id, which does no harm because no break follows.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.layoutImgInsuranceTravel;
      LinearLayout layoutImgInsuranceTravel = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgInsuranceTravel == null) {
        break missingId;
      }

      id = R.id.rdChooseCard;
      RadioButton rdChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (rdChooseCard == null) {
        break missingId;
      }

      id = R.id.rdChooseCardLayout;
      LinearLayout rdChooseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdChooseCardLayout == null) {
        break missingId;
      }

      id = R.id.txtCardLimit;
      TextView txtCardLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLimit == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txtFirstYearFee;
      TextView txtFirstYearFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstYearFee == null) {
        break missingId;
      }

      id = R.id.txtFreeDayInterest;
      TextView txtFreeDayInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeDayInterest == null) {
        break missingId;
      }

      id = R.id.txtInterest;
      TextView txtInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtInterest == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is passed twice, as rootView and as layoutContainer.
      return new CardCompareItemBinding((LinearLayout) rootView, imgCard, imgCashbackPolicy,
          imgInsuranceTravel, layoutContainer, layoutImgInsuranceTravel, rdChooseCard,
          rdChooseCardLayout, txtCardLimit, txtCardName, txtFirstYearFee, txtFreeDayInterest,
          txtInterest);
    }
    // Resolves the failing id to its package:id/name form for the exception message. An id unknown
    // to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
