/*
 * Holds typed references to the nine required views of the fragment_fastbalance layout plus its
 * RelativeLayout root. The inflate overloads inflate that layout, optionally attach it to a
 * parent, and hand the root to bind. bind resolves each id in turn and constructs the binding only
 * when all nine are found; otherwise it throws naming the first missing id. All fields are final,
 * so the binding is tied to one view tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentFastbalanceBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; its type matches the cast bind applies to the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFastBalanceFragmentChangeAcct;

  @NonNull
  public final ImageView imgFastBalanceFragmentMoney;

  @NonNull
  public final LinearLayout linearFastBalanceFragmentHolder1;

  @NonNull
  public final LinearLayout linearFastBalanceFragmentHolder2;

  @NonNull
  public final TextView mytext3a;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtFastBalanceFragmentAcctNo;

  @NonNull
  public final TextView txtFastBalanceFragmentAvailableBalance;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private so that bind is the only way to construct an instance, which guarantees no argument is
   * null.
   */
  private FragmentFastbalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFastBalanceFragmentChangeAcct,
      @NonNull ImageView imgFastBalanceFragmentMoney,
      @NonNull LinearLayout linearFastBalanceFragmentHolder1,
      @NonNull LinearLayout linearFastBalanceFragmentHolder2, @NonNull TextView mytext3a,
      @NonNull ProgressBar progressBar, @NonNull TextView txtFastBalanceFragmentAcctNo,
      @NonNull TextView txtFastBalanceFragmentAvailableBalance, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnFastBalanceFragmentChangeAcct = btnFastBalanceFragmentChangeAcct;
    this.imgFastBalanceFragmentMoney = imgFastBalanceFragmentMoney;
    this.linearFastBalanceFragmentHolder1 = linearFastBalanceFragmentHolder1;
    this.linearFastBalanceFragmentHolder2 = linearFastBalanceFragmentHolder2;
    this.mytext3a = mytext3a;
    this.progressBar = progressBar;
    this.txtFastBalanceFragmentAcctNo = txtFastBalanceFragmentAcctNo;
    this.txtFastBalanceFragmentAvailableBalance = txtFastBalanceFragmentAvailableBalance;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentFastbalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on parent
   * directly when it is true.
   */
  @NonNull
  public static FragmentFastbalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; parent still supplies layout params, and
    // attaching happens below under attachToParent.
    View root = inflater.inflate(R.layout.fragment_fastbalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains all nine ids somewhere below the root; the root itself must be
   * a RelativeLayout or the final cast throws.
   */
  @NonNull
  public static FragmentFastbalanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failed view. For
    // example, if the first four views resolve but mytext3a does not, id is R.id.mytext3a and
    // progressBar and the later views are never looked up.
    missingId: {
      id = R.id.btnFastBalanceFragmentChangeAcct;
      Button btnFastBalanceFragmentChangeAcct = ViewBindings.findChildViewById(rootView, id);
      if (btnFastBalanceFragmentChangeAcct == null) {
        break missingId;
      }

      id = R.id.imgFastBalanceFragmentMoney;
      ImageView imgFastBalanceFragmentMoney = ViewBindings.findChildViewById(rootView, id);
      if (imgFastBalanceFragmentMoney == null) {
        break missingId;
      }

      id = R.id.linearFastBalanceFragmentHolder1;
      LinearLayout linearFastBalanceFragmentHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (linearFastBalanceFragmentHolder1 == null) {
        break missingId;
      }

      id = R.id.linearFastBalanceFragmentHolder2;
      LinearLayout linearFastBalanceFragmentHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (linearFastBalanceFragmentHolder2 == null) {
        break missingId;
      }

      id = R.id.mytext3a;
      TextView mytext3a = ViewBindings.findChildViewById(rootView, id);
      if (mytext3a == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtFastBalanceFragmentAcctNo;
      TextView txtFastBalanceFragmentAcctNo = ViewBindings.findChildViewById(rootView, id);
      if (txtFastBalanceFragmentAcctNo == null) {
        break missingId;
      }

      id = R.id.txtFastBalanceFragmentAvailableBalance;
      TextView txtFastBalanceFragmentAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtFastBalanceFragmentAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor receives nine
      // non-null views and the cast root.
      return new FragmentFastbalanceBinding((RelativeLayout) rootView,
          btnFastBalanceFragmentChangeAcct, imgFastBalanceFragmentMoney,
          linearFastBalanceFragmentHolder1, linearFastBalanceFragmentHolder2, mytext3a, progressBar,
          txtFastBalanceFragmentAcctNo, txtFastBalanceFragmentAvailableBalance, txtHeader);
    }
    // The message uses the resource name of the failing id, so the exception text identifies which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
