/*
 * Binds the compare-cards bottom sheet: a LinearLayout root with a RecyclerView of cards and a
 * confirm text. inflate builds the tree and calls bind, which checks that both children exist
 * before constructing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetCompareCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCompareCards;

  @NonNull
  public final TextView txtConfirm;

  private BottomSheetCompareCardsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCompareCards, @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.rcvCompareCards = rcvCompareCards;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCompareCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCompareCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, so the binding's root stays
    // the inflated LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_compare_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCompareCardsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // rcvCompareCards is checked first, so if both children are missing the message names
      // rcvCompareCards.
      id = R.id.rcvCompareCards;
      RecyclerView rcvCompareCards = ViewBindings.findChildViewById(rootView, id);
      if (rcvCompareCards == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Both children exist here; a root that is not a LinearLayout still throws
      // ClassCastException at this cast.
      return new BottomSheetCompareCardsBinding((LinearLayout) rootView, rcvCompareCards,
          txtConfirm);
    }
    // A missing txtConfirm yields a message ending in ":id/txtConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
