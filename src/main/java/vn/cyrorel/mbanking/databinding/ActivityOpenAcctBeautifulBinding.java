/*
 * Gives typed, non-null access to the views of the activity_open_acct_beautiful layout, so callers
 * use fields instead of looking views up by id. Either inflate overload inflates the layout and
 * passes the result to bind, and bind can also be called on a view that is already inflated. bind
 * looks up twenty-one required children by id in a fixed order and builds an instance only when
 * every one is found. Otherwise it throws and names the first missing id. The root RelativeLayout
 * is held twice: privately as root for getRoot, and publicly as rootView.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctBeautifulBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and the public rootView field with the same
   * RelativeLayout object, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final LinearLayout btnBeautifulAcct;

  @NonNull
  public final LinearLayout btnPhoneAcct;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout llBeautiful;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id like the other fields: it is a separate cast of the view passed to bind, so it
   * is the layout root itself and the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvAccountNumTitle;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtShowMore;

  /**
   * Private so that instances come only from bind, which passes a view for every argument only
   * after checking each lookup for null.
   */
  private ActivityOpenAcctBeautifulBinding(@NonNull RelativeLayout root,
      @NonNull StateProgressBar PBState, @NonNull LinearLayout btnBeautifulAcct,
      @NonNull LinearLayout btnPhoneAcct, @NonNull CheckBox cbOne, @NonNull CheckBox cbTwo,
      @NonNull EditText edtNumber, @NonNull LinearLayout llBeautiful, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootView, @NonNull TextView tvAccountNum,
      @NonNull TextView tvAccountNumTitle, @NonNull TextView tvFee,
      @NonNull TextView tvFeeTitle, @NonNull TextView txtClose, @NonNull TextView txtNext,
      @NonNull TextView txtSavingAccount, @NonNull TextView txtSearch,
      @NonNull TextView txtShowMore) {
    this.root = root;
    this.PBState = PBState;
    this.btnBeautifulAcct = btnBeautifulAcct;
    this.btnPhoneAcct = btnPhoneAcct;
    this.cbOne = cbOne;
    this.cbTwo = cbTwo;
    this.edtNumber = edtNumber;
    this.llBeautiful = llBeautiful;
    this.llBottom = llBottom;
    this.llChoose = llChoose;
    this.llPhoneNumber = llPhoneNumber;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvAccountNum = tvAccountNum;
    this.tvAccountNumTitle = tvAccountNumTitle;
    this.tvFee = tvFee;
    this.tvFeeTitle = tvFeeTitle;
    this.txtClose = txtClose;
    this.txtNext = txtNext;
    this.txtSavingAccount = txtSavingAccount;
    this.txtSearch = txtSearch;
    this.txtShowMore = txtShowMore;
  }

  /**
   * The covariant return type lets callers treat the root as a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * this suits an activity's setContentView.
   */
  @NonNull
  public static ActivityOpenAcctBeautifulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctBeautifulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params; with true the inflater
    // would return the parent instead of the layout's own root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_open_acct_beautiful, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view goes through the same checks as a direct bind call, so inflating a layout
    // that lacks a required id also throws.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctBeautifulBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so if cbOne and txtNext were both absent, the exception
      // would name only cbOne.
      id = R.id.PBState;
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.btnBeautifulAcct;
      LinearLayout btnBeautifulAcct = ViewBindings.findChildViewById(rootView, id);
      if (btnBeautifulAcct == null) {
        break missingId;
      }

      id = R.id.btnPhoneAcct;
      LinearLayout btnPhoneAcct = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneAcct == null) {
        break missingId;
      }

      id = R.id.cbOne;
      CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cbTwo;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.llBeautiful;
      LinearLayout llBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (llBeautiful == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llChoose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up. If it is not a RelativeLayout this throws
      // ClassCastException after the first twelve lookups succeed and before any text view is
      // checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_account_num;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_account_num_title;
      TextView tvAccountNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtShowMore;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the first argument and
      // rootView1 are two casts of the same view.
      return new ActivityOpenAcctBeautifulBinding((RelativeLayout) rootView, PBState,
          btnBeautifulAcct, btnPhoneAcct, cbOne, cbTwo, edtNumber, llBeautiful, llBottom, llChoose,
          llPhoneNumber, myTableY, progressBar, rootView1, tvAccountNum, tvAccountNumTitle, tvFee,
          tvFeeTitle, txtClose, txtNext, txtSavingAccount, txtSearch, txtShowMore);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name,
    // so the message shows a readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required id fails here at bind time, with the id named, and no partly
    // filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
