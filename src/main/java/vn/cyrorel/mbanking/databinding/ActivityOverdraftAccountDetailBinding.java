/*
 * Holds typed references to the views of the overdraft account detail layout, so callers can reach
 * them without doing their own lookups. Either inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind looks up each required child by id in a fixed order, passes
 * every one it finds to the private constructor, and returns the new holder. If any lookup comes
 * back empty, bind stops there and throws a NullPointerException naming the missing id, so no
 * holder is ever built with a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Instances are immutable: every view reference is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityOverdraftAccountDetailBinding implements ViewBinding {
  /**
   * The top of the tree is the view bind received, cast to RelativeLayout; being private, it is
   * reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a child of rootView that bind found through its matching R.id
   * value. It is non-null once construction finishes, because bind refuses to build the holder
   * otherwise.
   */
  @NonNull
  public final RelativeLayout bottomInfo;

  @NonNull
  public final TextView branchAdr;

  @NonNull
  public final CardView cvChangeDebitAccount;

  @NonNull
  public final CardView cvCloseOd;

  @NonNull
  public final CardView cvOdStatement;

  @NonNull
  public final LinearLayout hiddenInfoLayout;

  @NonNull
  public final ImageView icCloseBottomsheet;

  @NonNull
  public final ImageView icLocal;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBlockade;

  @NonNull
  public final ImageView imgCanbeusage;

  @NonNull
  public final ImageView imgCloseInfo;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RelativeLayout lnBlockade;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlBottomMessage;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCanbeuse;

  @NonNull
  public final TextView tvContentInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleBlockade;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final TextView txtAccountDesc;

  @NonNull
  public final TextView txtAccountNo;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtIntAmount;

  @NonNull
  public final TextView txtInterest;

  @NonNull
  public final TextView txtLegacyAccount;

  @NonNull
  public final TextView txtManageFee;

  @NonNull
  public final TextView txtOdLimit;

  @NonNull
  public final TextView txtOdLimitBlock;

  @NonNull
  public final TextView txtOutDate;

  @NonNull
  public final TextView txtOverdureIntAmtOd;

  @NonNull
  public final TextView txtPayAmount;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final TextView txtUsedLimit;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null. Many parameters share a type, so bind's constructor call must keep this exact order:
   * a swap would still compile but would wire views to the wrong fields.
   */
  private ActivityOverdraftAccountDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomInfo, @NonNull TextView branchAdr,
      @NonNull CardView cvChangeDebitAccount, @NonNull CardView cvCloseOd,
      @NonNull CardView cvOdStatement, @NonNull LinearLayout hiddenInfoLayout,
      @NonNull ImageView icCloseBottomsheet, @NonNull ImageView icLocal, @NonNull ImageView icPhone,
      @NonNull ImageView imgArrow, @NonNull ImageView imgBlockade,
      @NonNull ImageView imgCanbeusage, @NonNull ImageView imgCloseInfo, @NonNull ImageView imgCopy,
      @NonNull ImageView imgLocation, @NonNull RelativeLayout lnBlockade,
      @NonNull LinearLayout lnBottom, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBottomInfo, @NonNull RelativeLayout rlBottomMessage,
      @NonNull RelativeLayout rlLocation, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvCanbeuse, @NonNull TextView tvContentInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone, @NonNull TextView tvTitleBlockade,
      @NonNull TextView tvTitleInfo, @NonNull TextView txtAccountDesc,
      @NonNull TextView txtAccountNo, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtCurrencyType, @NonNull TextView txtIntAmount,
      @NonNull TextView txtInterest, @NonNull TextView txtLegacyAccount,
      @NonNull TextView txtManageFee, @NonNull TextView txtOdLimit,
      @NonNull TextView txtOdLimitBlock, @NonNull TextView txtOutDate,
      @NonNull TextView txtOverdureIntAmtOd, @NonNull TextView txtPayAmount,
      @NonNull TextView txtShowMore, @NonNull TextView txtUsedLimit) {
    // Plain assignments with no checks of their own; all null checks happen earlier, in bind.
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.branchAdr = branchAdr;
    this.cvChangeDebitAccount = cvChangeDebitAccount;
    this.cvCloseOd = cvCloseOd;
    this.cvOdStatement = cvOdStatement;
    this.hiddenInfoLayout = hiddenInfoLayout;
    this.icCloseBottomsheet = icCloseBottomsheet;
    this.icLocal = icLocal;
    this.icPhone = icPhone;
    this.imgArrow = imgArrow;
    this.imgBlockade = imgBlockade;
    this.imgCanbeusage = imgCanbeusage;
    this.imgCloseInfo = imgCloseInfo;
    this.imgCopy = imgCopy;
    this.imgLocation = imgLocation;
    this.lnBlockade = lnBlockade;
    this.lnBottom = lnBottom;
    this.progressBar = progressBar;
    this.rlBottomInfo = rlBottomInfo;
    this.rlBottomMessage = rlBottomMessage;
    this.rlLocation = rlLocation;
    this.rlPhone = rlPhone;
    this.tvAddress = tvAddress;
    this.tvCanbeuse = tvCanbeuse;
    this.tvContentInfo = tvContentInfo;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvTitleBlockade = tvTitleBlockade;
    this.tvTitleInfo = tvTitleInfo;
    this.txtAccountDesc = txtAccountDesc;
    this.txtAccountNo = txtAccountNo;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCurrencyType = txtCurrencyType;
    this.txtIntAmount = txtIntAmount;
    this.txtInterest = txtInterest;
    this.txtLegacyAccount = txtLegacyAccount;
    this.txtManageFee = txtManageFee;
    this.txtOdLimit = txtOdLimit;
    this.txtOdLimitBlock = txtOdLimitBlock;
    this.txtOutDate = txtOutDate;
    this.txtOverdureIntAmtOd = txtOverdureIntAmtOd;
    this.txtPayAmount = txtPayAmount;
    this.txtShowMore = txtShowMore;
    this.txtUsedLimit = txtUsedLimit;
  }

  /**
   * Returns the same RelativeLayout passed to bind on every call; the narrowed return type lets
   * callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without a container and not attached,
   * so the root's layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityOverdraftAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the null parent from ever reaching parent.addView in the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. parent may be null only when
   * attachToParent is false, because the attach step calls addView on it directly.
   */
  @NonNull
  public static ActivityOverdraftAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters to
    // the root. It also returns the inflated root itself rather than the parent, which bind needs
    // because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_overdraft_account_detail, parent, false);
    // Attaching is done by hand after inflation so that bind always receives the layout's own
    // root, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id, in the order the fields are declared, and
   * returns a holder for them. rootView must be a RelativeLayout; otherwise the cast in the final
   * constructor call throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityOverdraftAccountDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so that,
    // after a break, it still names the view that was not found and can be used for the error
    // message.
    int id;
    // A labelled block serves as the single failure exit: each null check breaks out of it,
    // skipping the remaining lookups and the return, and lands on the throw below.
    missingId: {
      id = R.id.bottom_info;
      // findChildViewById searches the descendants of rootView for a view with this id and yields
      // null when there is none. The result is assigned to the declared type unchecked, so a view
      // of a different class under this id fails with ClassCastException rather than null.
      RelativeLayout bottomInfo = ViewBindings.findChildViewById(rootView, id);
      // Checks run one at a time and stop at the first null, so only the earliest missing view in
      // this order is reported, even if several are absent.
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.branch_adr;
      TextView branchAdr = ViewBindings.findChildViewById(rootView, id);
      if (branchAdr == null) {
        break missingId;
      }

      id = R.id.cvChangeDebitAccount;
      CardView cvChangeDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeDebitAccount == null) {
        break missingId;
      }

      id = R.id.cvCloseOd;
      CardView cvCloseOd = ViewBindings.findChildViewById(rootView, id);
      if (cvCloseOd == null) {
        break missingId;
      }

      id = R.id.cvOdStatement;
      CardView cvOdStatement = ViewBindings.findChildViewById(rootView, id);
      if (cvOdStatement == null) {
        break missingId;
      }

      id = R.id.hiddenInfoLayout;
      LinearLayout hiddenInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenInfoLayout == null) {
        break missingId;
      }

      id = R.id.ic_close_bottomsheet;
      ImageView icCloseBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (icCloseBottomsheet == null) {
        break missingId;
      }

      id = R.id.ic_local;
      ImageView icLocal = ViewBindings.findChildViewById(rootView, id);
      if (icLocal == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_blockade;
      ImageView imgBlockade = ViewBindings.findChildViewById(rootView, id);
      if (imgBlockade == null) {
        break missingId;
      }

      id = R.id.img_canbeusage;
      ImageView imgCanbeusage = ViewBindings.findChildViewById(rootView, id);
      if (imgCanbeusage == null) {
        break missingId;
      }

      id = R.id.img_close_info;
      ImageView imgCloseInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseInfo == null) {
        break missingId;
      }

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.ln_blockade;
      RelativeLayout lnBlockade = ViewBindings.findChildViewById(rootView, id);
      if (lnBlockade == null) {
        break missingId;
      }

      id = R.id.ln_bottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      // Every remaining view follows the same pattern: set id, look the view up, break on null.
      // Setting id before the lookup is what keeps the error message accurate.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_message;
      RelativeLayout rlBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMessage == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_canbeuse;
      TextView tvCanbeuse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanbeuse == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_blockade;
      TextView tvTitleBlockade = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlockade == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.txtAccountDesc;
      TextView txtAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountDesc == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCurrencyType;
      TextView txtCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyType == null) {
        break missingId;
      }

      id = R.id.txtIntAmount;
      TextView txtIntAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtIntAmount == null) {
        break missingId;
      }

      id = R.id.txtInterest;
      TextView txtInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtInterest == null) {
        break missingId;
      }

      id = R.id.txtLegacyAccount;
      TextView txtLegacyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtLegacyAccount == null) {
        break missingId;
      }

      id = R.id.txtManageFee;
      TextView txtManageFee = ViewBindings.findChildViewById(rootView, id);
      if (txtManageFee == null) {
        break missingId;
      }

      id = R.id.txtOdLimit;
      TextView txtOdLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtOdLimit == null) {
        break missingId;
      }

      id = R.id.txtOdLimitBlock;
      TextView txtOdLimitBlock = ViewBindings.findChildViewById(rootView, id);
      if (txtOdLimitBlock == null) {
        break missingId;
      }

      id = R.id.txtOutDate;
      TextView txtOutDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOutDate == null) {
        break missingId;
      }

      id = R.id.txtOverdureIntAmtOd;
      TextView txtOverdureIntAmtOd = ViewBindings.findChildViewById(rootView, id);
      if (txtOverdureIntAmtOd == null) {
        break missingId;
      }

      id = R.id.txtPayAmount;
      TextView txtPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAmount == null) {
        break missingId;
      }

      id = R.id.txtShowMore;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all forty-four child
      // views were found.
      id = R.id.txtUsedLimit;
      TextView txtUsedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtUsedLimit == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, and rootView itself becomes the root
      // field after the cast.
      return new ActivityOverdraftAccountDetailBinding((RelativeLayout) rootView, bottomInfo,
          branchAdr, cvChangeDebitAccount, cvCloseOd, cvOdStatement, hiddenInfoLayout,
          icCloseBottomsheet, icLocal, icPhone, imgArrow, imgBlockade, imgCanbeusage, imgCloseInfo,
          imgCopy, imgLocation, lnBlockade, lnBottom, progressBar, rlBottomInfo, rlBottomMessage,
          rlLocation, rlPhone, tvAddress, tvCanbeuse, tvContentInfo, tvLocation, tvPhone,
          tvTitleBlockade, tvTitleInfo, txtAccountDesc, txtAccountNo, txtAvailableBalance,
          txtCurrencyType, txtIntAmount, txtInterest, txtLegacyAccount, txtManageFee, txtOdLimit,
          txtOdLimitBlock, txtOutDate, txtOverdureIntAmtOd, txtPayAmount, txtShowMore,
          txtUsedLimit);
    }
    // Reached only through a break, so id holds the failed id. getResourceName turns it into the
    // full resource name in package:type/entry form; for example, a missing branch_adr view yields
    // a name ending in id/branch_adr.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying that name, rather than returning a
    // partial holder, so callers see the problem at bind time instead of later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
