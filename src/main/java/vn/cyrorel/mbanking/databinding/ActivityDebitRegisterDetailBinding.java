/*
 * Holds typed references to the four views of R.layout.activity_debit_register_detail, found below
 * a ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind finds
 * each id in turn and either builds the binding or throws, naming the first id it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtCardName;

  /**
   * Private; bind constructs it only after all four lookups have returned views.
   */
  private ActivityDebitRegisterDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgCard, @NonNull ListView listViewGoodWill,
      @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgCard = imgCard;
    this.listViewGoodWill = listViewGoodWill;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that the value returned is the layout root and not the parent,
   * then adds it to the parent manually when asked.
   */
  @NonNull
  public static ActivityDebitRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debit_register_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // When a lookup breaks out of the block, id still holds the failing id. For example, a missing
    // listViewGoodWill leaves id equal to R.id.listViewGoodWill.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      ListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      // The cast requires the root element of this layout to be a ConstraintLayout; any other root
      // class throws ClassCastException here.
      return new ActivityDebitRegisterDetailBinding((ConstraintLayout) rootView, btnConfirm, imgCard,
          listViewGoodWill, txtCardName);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
