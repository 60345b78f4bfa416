/*
 * Binds the activity_invoice_new layout to its RelativeLayout root and four required children: a
 * Button, a CustomGameButton, a ListView and a LinearLayout. inflate builds the tree and hands the
 * root to bind. bind returns a binding only when all four ids resolve and otherwise throws naming
 * the missing one.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.CustomGameButton;

public final class ActivityInvoiceNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final CustomGameButton gameButton;

  @NonNull
  public final ListView lvInvoice;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Only bind calls this, so OK, gameButton, lvInvoice and myTableY are never null on an instance.
   */
  private ActivityInvoiceNewBinding(@NonNull RelativeLayout rootView, @NonNull Button OK,
      @NonNull CustomGameButton gameButton, @NonNull ListView lvInvoice,
      @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.OK = OK;
    this.gameButton = gameButton;
    this.lvInvoice = lvInvoice;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflation does not attach, and addView does it
   * once when requested.
   */
  @NonNull
  public static ActivityInvoiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root for the cast, plus all four ids somewhere beneath it.
   */
  @NonNull
  public static ActivityInvoiceNewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The lookup order is OK, game_button, lvInvoice, myTableY. The first null breaks out with id
    // still holding that view's id. For example, a missing ListView leaves id as R.id.lvInvoice.
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.game_button;
      CustomGameButton gameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = R.id.lvInvoice;
      ListView lvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lvInvoice == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      return new ActivityInvoiceNewBinding((RelativeLayout) rootView, OK, gameButton, lvInvoice,
          myTableY);
    }
    // Turns the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
