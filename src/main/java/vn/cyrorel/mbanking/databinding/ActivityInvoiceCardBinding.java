/*
 * Turns the activity_invoice_card layout into an object with one typed field per view. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * twenty required child views by id. Only when every lookup succeeds does it call the private
 * constructor, which stores the root and the children in final fields. So a layout missing any of
 * these ids fails when the binding is created, not later when a field is read.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityInvoiceCardBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached only through getRoot. bind casts the
   * root view to RelativeLayout, so the layout's root element must be one, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child-view fields are public and final so callers read them straight off the binding. Each
   * is set once by the constructor and holds a view that bind found, so none is null on a live
   * instance.
   */
  @NonNull
  public final LinearLayout holderOverseas;

  @NonNull
  public final LinearLayout holderOwnerOrganization;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtHeaderNoiDung;

  @NonNull
  public final TextView txtHeaderOverseas;

  @NonNull
  public final TextView txtHeaderOwnerOrganization;

  @NonNull
  public final TextView txtHeaderSoTien;

  @NonNull
  public final TextView txtHeaderTaiKhoanTrichTien;

  @NonNull
  public final TextView txtNoiDung;

  @NonNull
  public final TextView txtOverseas;

  @NonNull
  public final TextView txtOwnerOrganization;

  @NonNull
  public final TextView txtSoTien;

  @NonNull
  public final TextView txtTaiKhoanTrichTien;

  @NonNull
  public final TextView txtTranDate;

  @NonNull
  public final TextView txtTranDateTitle;

  @NonNull
  public final TextView txtTranNumber;

  @NonNull
  public final TextView txtTranNumberTitle;

  @NonNull
  public final TextView txtTranType;

  @NonNull
  public final TextView txtTranTypeTitle;

  /**
   * The constructor is private, so bind is the only way in and every instance has passed all the
   * lookup checks.
   */
  private ActivityInvoiceCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holderOverseas, @NonNull LinearLayout holderOwnerOrganization,
      @NonNull LinearLayout myTableY, @NonNull ScrollView scrollView,
      @NonNull TextView txtHeaderNoiDung, @NonNull TextView txtHeaderOverseas,
      @NonNull TextView txtHeaderOwnerOrganization, @NonNull TextView txtHeaderSoTien,
      @NonNull TextView txtHeaderTaiKhoanTrichTien, @NonNull TextView txtNoiDung,
      @NonNull TextView txtOverseas, @NonNull TextView txtOwnerOrganization,
      @NonNull TextView txtSoTien, @NonNull TextView txtTaiKhoanTrichTien,
      @NonNull TextView txtTranDate, @NonNull TextView txtTranDateTitle,
      @NonNull TextView txtTranNumber, @NonNull TextView txtTranNumberTitle,
      @NonNull TextView txtTranType, @NonNull TextView txtTranTypeTitle) {
    this.rootView = rootView;
    this.holderOverseas = holderOverseas;
    this.holderOwnerOrganization = holderOwnerOrganization;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.txtHeaderNoiDung = txtHeaderNoiDung;
    this.txtHeaderOverseas = txtHeaderOverseas;
    this.txtHeaderOwnerOrganization = txtHeaderOwnerOrganization;
    this.txtHeaderSoTien = txtHeaderSoTien;
    this.txtHeaderTaiKhoanTrichTien = txtHeaderTaiKhoanTrichTien;
    this.txtNoiDung = txtNoiDung;
    this.txtOverseas = txtOverseas;
    this.txtOwnerOrganization = txtOwnerOrganization;
    this.txtSoTien = txtSoTien;
    this.txtTaiKhoanTrichTien = txtTaiKhoanTrichTien;
    this.txtTranDate = txtTranDate;
    this.txtTranDateTitle = txtTranDateTitle;
    this.txtTranNumber = txtTranNumber;
    this.txtTranNumberTitle = txtTranNumberTitle;
    this.txtTranType = txtTranType;
    this.txtTranTypeTitle = txtTranTypeTitle;
  }

  /**
   * Returns the same RelativeLayout on every call. When inflate ran without attaching, this is the
   * view the caller must attach to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a container and stays
   * detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityInvoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * With a null parent, attachToParent must be false.
   */
  @NonNull
  public static ActivityInvoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attaching is off, so the inflater can build layout params suited
    // to the parent without adding the view. The explicit addView below does the adding, so the
    // view is attached at most once.
    View root = inflater.inflate(R.layout.activity_invoice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree holds all twenty ids. It either returns a
   * fully filled binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityInvoiceCardBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below.
    // id is assigned before every lookup, so after a break it still holds the id that failed. For
    // example, if holderOverseas and holderOwnerOrganization are found but myTableY is not, id
    // equals R.id.myTableY when the block exits. The lookup order therefore decides which missing
    // view gets reported.
    missingId: {
      id = R.id.holderOverseas;
      // findChildViewById returns null instead of throwing when no matching view exists, which is
      // why each result is null-checked.
      LinearLayout holderOverseas = ViewBindings.findChildViewById(rootView, id);
      if (holderOverseas == null) {
        break missingId;
      }

      id = R.id.holderOwnerOrganization;
      LinearLayout holderOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerOrganization == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtHeaderNoiDung;
      TextView txtHeaderNoiDung = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderNoiDung == null) {
        break missingId;
      }

      id = R.id.txtHeaderOverseas;
      TextView txtHeaderOverseas = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOverseas == null) {
        break missingId;
      }

      id = R.id.txtHeaderOwnerOrganization;
      TextView txtHeaderOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOwnerOrganization == null) {
        break missingId;
      }

      id = R.id.txtHeaderSoTien;
      TextView txtHeaderSoTien = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderSoTien == null) {
        break missingId;
      }

      id = R.id.txtHeaderTaiKhoanTrichTien;
      TextView txtHeaderTaiKhoanTrichTien = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTaiKhoanTrichTien == null) {
        break missingId;
      }

      id = R.id.txtNoiDung;
      TextView txtNoiDung = ViewBindings.findChildViewById(rootView, id);
      if (txtNoiDung == null) {
        break missingId;
      }

      id = R.id.txtOverseas;
      TextView txtOverseas = ViewBindings.findChildViewById(rootView, id);
      if (txtOverseas == null) {
        break missingId;
      }

      id = R.id.txtOwnerOrganization;
      TextView txtOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerOrganization == null) {
        break missingId;
      }

      id = R.id.txtSoTien;
      TextView txtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTien == null) {
        break missingId;
      }

      id = R.id.txtTaiKhoanTrichTien;
      TextView txtTaiKhoanTrichTien = ViewBindings.findChildViewById(rootView, id);
      if (txtTaiKhoanTrichTien == null) {
        break missingId;
      }

      id = R.id.txtTranDate;
      TextView txtTranDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranDate == null) {
        break missingId;
      }

      id = R.id.txtTranDateTitle;
      TextView txtTranDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranDateTitle == null) {
        break missingId;
      }

      id = R.id.txtTranNumber;
      TextView txtTranNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTranNumber == null) {
        break missingId;
      }

      id = R.id.txtTranNumberTitle;
      TextView txtTranNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranNumberTitle == null) {
        break missingId;
      }

      id = R.id.txtTranType;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      id = R.id.txtTranTypeTitle;
      TextView txtTranTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTranTypeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new ActivityInvoiceCardBinding((RelativeLayout) rootView, holderOverseas,
          holderOwnerOrganization, myTableY, scrollView, txtHeaderNoiDung, txtHeaderOverseas,
          txtHeaderOwnerOrganization, txtHeaderSoTien, txtHeaderTaiKhoanTrichTien, txtNoiDung,
          txtOverseas, txtOwnerOrganization, txtSoTien, txtTaiKhoanTrichTien, txtTranDate,
          txtTranDateTitle, txtTranNumber, txtTranNumberTitle, txtTranType, txtTranTypeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name of
    // the form package:type/entry, so the exception message names the layout id rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
