/*
 * Binds the item_select_default_account layout, rooted in a RelativeLayout, to seven typed
 * children: a background View, an ImageView, a LinearLayout and four TextViews. The two inflate
 * overloads create the view tree and pass its root to bind. bind finds every child by ID in a
 * fixed order and throws on the first one absent. Only then does it call the private constructor,
 * so each public field refers to a view that was found. Callers read and change these views
 * directly, and the binding does nothing beyond holding them.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Fields are public and final, so callers can change the views' contents but not which views the
 * binding points to.
 */
public final class ItemSelectDefaultAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view type under this ID without breaking
   * the lookup.
   */
  @NonNull
  public final View bgItemDefaultAccount;

  @NonNull
  public final ImageView imgItemDefaultAccount;

  @NonNull
  public final LinearLayout linearItemDefaultAccount;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtItemDefaultAccountBalance;

  @NonNull
  public final TextView txtItemDefaultAccountNo;

  @NonNull
  public final TextView txtItemDefaultAvailableBalance;

  private ItemSelectDefaultAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgItemDefaultAccount, @NonNull ImageView imgItemDefaultAccount,
      @NonNull LinearLayout linearItemDefaultAccount, @NonNull TextView txtCardName,
      @NonNull TextView txtItemDefaultAccountBalance, @NonNull TextView txtItemDefaultAccountNo,
      @NonNull TextView txtItemDefaultAvailableBalance) {
    this.rootView = rootView;
    this.bgItemDefaultAccount = bgItemDefaultAccount;
    this.imgItemDefaultAccount = imgItemDefaultAccount;
    this.linearItemDefaultAccount = linearItemDefaultAccount;
    this.txtCardName = txtCardName;
    this.txtItemDefaultAccountBalance = txtItemDefaultAccountBalance;
    this.txtItemDefaultAccountNo = txtItemDefaultAccountNo;
    this.txtItemDefaultAvailableBalance = txtItemDefaultAvailableBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDefaultAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDefaultAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root that bind needs; parent, when
    // given, still supplies layout parameters and must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_default_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDefaultAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Every lookup sets id first, and a later break relies on it to name the failing view.
      id = R.id.bgItemDefaultAccount;
      View bgItemDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (bgItemDefaultAccount == null) {
        break missingId;
      }

      id = R.id.imgItemDefaultAccount;
      ImageView imgItemDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDefaultAccount == null) {
        break missingId;
      }

      id = R.id.linearItemDefaultAccount;
      LinearLayout linearItemDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearItemDefaultAccount == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txtItemDefaultAccountBalance;
      TextView txtItemDefaultAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDefaultAccountBalance == null) {
        break missingId;
      }

      id = R.id.txtItemDefaultAccountNo;
      TextView txtItemDefaultAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDefaultAccountNo == null) {
        break missingId;
      }

      // This is the last required view: if everything before it exists but this one does not, the
      // message ends with id/txtItemDefaultAvailableBalance.
      id = R.id.txtItemDefaultAvailableBalance;
      TextView txtItemDefaultAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDefaultAvailableBalance == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ItemSelectDefaultAccountBinding((RelativeLayout) rootView, bgItemDefaultAccount,
          imgItemDefaultAccount, linearItemDefaultAccount, txtCardName, txtItemDefaultAccountBalance,
          txtItemDefaultAccountNo, txtItemDefaultAvailableBalance);
    }
    // Resolves the failing integer ID to a full resource name, for example one ending in
    // id/txtCardName, which is easier to read in a crash report than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
