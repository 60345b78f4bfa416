/*
 * Binds the popup_saving tree, whose root is a NestedScrollView rather than a LinearLayout, and
 * exposes sixteen children through final fields: two buttons, an error holder, two EditTexts,
 * seven text views and four linear layouts. Either inflate overload hands the inflated root to
 * bind. bind searches for the sixteen ids one at a time in declaration order and stops at the
 * first absent one with an exception naming it. A returned instance therefore holds every view
 * non-null, and its fields never change after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the popup_saving layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_saving.
 */
public final class PopupSavingBinding implements ViewBinding {
    @NonNull
    public final Button CANCEL;

    @NonNull
    public final Button OK;

    @NonNull
    public final RelativeLayout holderError;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtError;

    /**
     * txtPwd and txtPwd3 are EditText, not TextView. bind's generic lookup is cast to the declared
     * type on assignment, so a layout that gives these ids to a plain TextView fails there with
     * ClassCastException.
     */
    @NonNull
    public final EditText txtPwd;

    @NonNull
    public final EditText txtPwd3;

    @NonNull
    public final TextView txtSoTienTatToan;

    @NonNull
    public final TextView txtTatToanVaoTK;

    @NonNull
    public final TextView txtTatToanVaoTK3;

    @NonNull
    public final TextView txtThongBaoTatToan;

    /**
     * bind requires each of view1 to view4 to exist in the layout. A view set to gone still
     * counts, since lookup goes by id, not by visibility.
     */
    @NonNull
    public final LinearLayout view1;

    @NonNull
    public final LinearLayout view2;

    @NonNull
    public final LinearLayout view3;

    @NonNull
    public final LinearLayout view4;

    /**
     * Typed as NestedScrollView, so getRoot returns the scroll container itself, not the content
     * laid out inside it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Argument order mirrors bind's lookup order. Adding a view means changing the fields, this
     * signature, bind's lookups and its constructor call together.
     */
    private PopupSavingBinding(@NonNull NestedScrollView rootView, @NonNull Button CANCEL,
            @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
            @NonNull TextView txtContent, @NonNull TextView txtError, @NonNull EditText txtPwd,
            @NonNull EditText txtPwd3, @NonNull TextView txtSoTienTatToan,
            @NonNull TextView txtTatToanVaoTK, @NonNull TextView txtTatToanVaoTK3,
            @NonNull TextView txtThongBaoTatToan, @NonNull LinearLayout view1,
            @NonNull LinearLayout view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
        this.rootView = rootView;
        this.CANCEL = CANCEL;
        this.OK = OK;
        this.holderError = holderError;
        this.titleText = titleText;
        this.txtContent = txtContent;
        this.txtError = txtError;
        this.txtPwd = txtPwd;
        this.txtPwd3 = txtPwd3;
        this.txtSoTienTatToan = txtSoTienTatToan;
        this.txtTatToanVaoTK = txtTatToanVaoTK;
        this.txtTatToanVaoTK3 = txtTatToanVaoTK3;
        this.txtThongBaoTatToan = txtThongBaoTatToan;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSavingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSavingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the NestedScrollView itself; parent, if any, only
        // contributes layout params.
        View root = inflater.inflate(R.layout.popup_saving, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSavingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Sixteen lookups follow, and id is rewritten before each one, so the message names
            // the earliest missing view in this order. Example: with txtPwd3 and view4 both
            // absent, the block breaks at txtPwd3 after eight lookups and never searches for
            // view4.
            id = R.id.CANCEL;
            Button CANCEL = ViewBindings.findChildViewById(rootView, id);
            if (CANCEL == null) {
                break missingId;
            }

            id = R.id.OK;
            Button OK = ViewBindings.findChildViewById(rootView, id);
            if (OK == null) {
                break missingId;
            }

            id = R.id.holderError;
            RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
            if (holderError == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txtContent;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txtPwd;
            EditText txtPwd = ViewBindings.findChildViewById(rootView, id);
            if (txtPwd == null) {
                break missingId;
            }

            id = R.id.txtPwd3;
            EditText txtPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (txtPwd3 == null) {
                break missingId;
            }

            id = R.id.txtSoTienTatToan;
            TextView txtSoTienTatToan = ViewBindings.findChildViewById(rootView, id);
            if (txtSoTienTatToan == null) {
                break missingId;
            }

            id = R.id.txtTatToanVaoTK;
            TextView txtTatToanVaoTK = ViewBindings.findChildViewById(rootView, id);
            if (txtTatToanVaoTK == null) {
                break missingId;
            }

            id = R.id.txtTatToanVaoTK3;
            TextView txtTatToanVaoTK3 = ViewBindings.findChildViewById(rootView, id);
            if (txtTatToanVaoTK3 == null) {
                break missingId;
            }

            id = R.id.txtThongBaoTatToan;
            TextView txtThongBaoTatToan = ViewBindings.findChildViewById(rootView, id);
            if (txtThongBaoTatToan == null) {
                break missingId;
            }

            id = R.id.view1;
            LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The cast expects the popup_saving root to be a NestedScrollView; a LinearLayout root
            // like the other popups have would throw ClassCastException.
            return new PopupSavingBinding((NestedScrollView) rootView, CANCEL, OK, holderError,
                    titleText, txtContent, txtError, txtPwd, txtPwd3, txtSoTienTatToan,
                    txtTatToanVaoTK, txtTatToanVaoTK3, txtThongBaoTatToan, view1, view2, view3,
                    view4);
        }
        // Reached only by a break; turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
