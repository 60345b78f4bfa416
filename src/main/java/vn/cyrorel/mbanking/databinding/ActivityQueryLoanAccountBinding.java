/*
 * Holds direct references to seventeen child views of the loan-account layout, rooted at a
 * RelativeLayout. Callers obtain an instance through inflate, which builds the layout and
 * optionally adds it to a parent, or through bind when the view tree already exists. bind looks up
 * the child views in a fixed order and constructs the binding only if all are found; the first
 * absent one aborts with an exception naming its resource. Fields are final and set once in the
 * private constructor, so an instance never changes which views it points to.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityQueryLoanAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ListView lvActivity;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ScrollView scrollViewQueryTideAccountHolder;

  @NonNull
  public final TextView txtDuNoGoc;

  @NonNull
  public final TextView txtDuNoHienTai;

  @NonNull
  public final TextView txtGocDenHan;

  @NonNull
  public final TextView txtLaiDenHan;

  @NonNull
  public final TextView txtNgayDenHan;

  @NonNull
  public final TextView txtNoActivity;

  @NonNull
  public final TextView txtQueryCasaAccountActivityFilter;

  @NonNull
  public final TextView txtTaiKhoanMoTa;

  @NonNull
  public final TextView txtTaiKhoanTienVay;

  @NonNull
  public final TextView txtTongDenHan;

  @NonNull
  public final TextView txtXemThemLichTraNo;

  /**
   * Private so the only way to build a binding is through bind, which ensures every argument was
   * found and is non-null.
   */
  private ActivityQueryLoanAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLoc, @NonNull ListView lvActivity, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull ScrollView scrollViewQueryTideAccountHolder, @NonNull TextView txtDuNoGoc,
      @NonNull TextView txtDuNoHienTai, @NonNull TextView txtGocDenHan,
      @NonNull TextView txtLaiDenHan, @NonNull TextView txtNgayDenHan,
      @NonNull TextView txtNoActivity, @NonNull TextView txtQueryCasaAccountActivityFilter,
      @NonNull TextView txtTaiKhoanMoTa, @NonNull TextView txtTaiKhoanTienVay,
      @NonNull TextView txtTongDenHan, @NonNull TextView txtXemThemLichTraNo) {
    this.rootView = rootView;
    this.imgLoc = imgLoc;
    this.lvActivity = lvActivity;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.scrollViewQueryTideAccountHolder = scrollViewQueryTideAccountHolder;
    this.txtDuNoGoc = txtDuNoGoc;
    this.txtDuNoHienTai = txtDuNoHienTai;
    this.txtGocDenHan = txtGocDenHan;
    this.txtLaiDenHan = txtLaiDenHan;
    this.txtNgayDenHan = txtNgayDenHan;
    this.txtNoActivity = txtNoActivity;
    this.txtQueryCasaAccountActivityFilter = txtQueryCasaAccountActivityFilter;
    this.txtTaiKhoanMoTa = txtTaiKhoanMoTa;
    this.txtTaiKhoanTienVay = txtTaiKhoanTienVay;
    this.txtTongDenHan = txtTongDenHan;
    this.txtXemThemLichTraNo = txtXemThemLichTraNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryLoanAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryLoanAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater resolve the root's layout params against
    // parent while still returning the new RelativeLayout tree rather than parent itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_query_loan_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryLoanAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the labeled block to the error below.
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself, and the first null
    // result breaks out with id left pointing at the missing view.
    missingId: {
      // Check order decides what is reported: if txtDuNoGoc and txtXemThemLichTraNo were both
      // absent, the checks would stop at txtDuNoGoc first, so the error names only txtDuNoGoc.
      id = R.id.imgLoc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.lvActivity;
      ListView lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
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

      // progressBar and progressBar2 are separate IDs and each must exist on its own; finding one
      // does not satisfy the other.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.scrollViewQueryTideAccountHolder;
      // Retrieved as a ScrollView, so whatever view carries this ID must be a ScrollView or a
      // subclass; a mismatched type fails at this assignment with ClassCastException rather than
      // returning null.
      ScrollView scrollViewQueryTideAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQueryTideAccountHolder == null) {
        break missingId;
      }

      id = R.id.txtDuNoGoc;
      TextView txtDuNoGoc = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoGoc == null) {
        break missingId;
      }

      id = R.id.txtDuNoHienTai;
      TextView txtDuNoHienTai = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoHienTai == null) {
        break missingId;
      }

      id = R.id.txtGocDenHan;
      TextView txtGocDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtGocDenHan == null) {
        break missingId;
      }

      id = R.id.txtLaiDenHan;
      TextView txtLaiDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiDenHan == null) {
        break missingId;
      }

      id = R.id.txtNgayDenHan;
      TextView txtNgayDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayDenHan == null) {
        break missingId;
      }

      id = R.id.txtNoActivity;
      TextView txtNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtNoActivity == null) {
        break missingId;
      }

      id = R.id.txtQueryCasaAccountActivityFilter;
      TextView txtQueryCasaAccountActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityFilter == null) {
        break missingId;
      }

      id = R.id.txtTaiKhoanMoTa;
      TextView txtTaiKhoanMoTa = ViewBindings.findChildViewById(rootView, id);
      if (txtTaiKhoanMoTa == null) {
        break missingId;
      }

      id = R.id.txtTaiKhoanTienVay;
      TextView txtTaiKhoanTienVay = ViewBindings.findChildViewById(rootView, id);
      if (txtTaiKhoanTienVay == null) {
        break missingId;
      }

      id = R.id.txtTongDenHan;
      TextView txtTongDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtTongDenHan == null) {
        break missingId;
      }

      id = R.id.txtXemThemLichTraNo;
      TextView txtXemThemLichTraNo = ViewBindings.findChildViewById(rootView, id);
      if (txtXemThemLichTraNo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityQueryLoanAccountBinding((RelativeLayout) rootView, imgLoc, lvActivity,
          myTableY, progressBar, progressBar2, scrollViewQueryTideAccountHolder, txtDuNoGoc,
          txtDuNoHienTai, txtGocDenHan, txtLaiDenHan, txtNgayDenHan, txtNoActivity,
          txtQueryCasaAccountActivityFilter, txtTaiKhoanMoTa, txtTaiKhoanTienVay, txtTongDenHan,
          txtXemThemLichTraNo);
    }
    // getResourceName turns the failed numeric ID into its package:type/name form for the message,
    // and the NullPointerException is thrown instead of returning a partially bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
