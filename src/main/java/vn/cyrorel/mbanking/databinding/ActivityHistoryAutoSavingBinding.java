/*
 * Binds the activity_history_auto_saving layout to typed fields for two date inputs with their
 * icons, a no-data panel, a top bar, an auto-saving list, a container, a progress bar and three
 * text labels. Both inflate overloads hand the new tree to bind, which is also the way to wrap a
 * view that already exists. bind resolves twelve children by id in a set order and constructs the
 * holder only when all twelve are present. A missing child stops the lookups at once and raises an
 * exception naming that child, so no public field is ever left null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityHistoryAutoSavingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtFromDate;

    @NonNull
    public final EditText edtToDate;

    @NonNull
    public final ImageView ivFromDate;

    @NonNull
    public final ImageView ivToDate;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ListView lvAutoSaving;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView txtOne;

    @NonNull
    public final TextView txtSearch;

    @NonNull
    public final TextView txtTips;

    /**
     * Private so that instances come only from bind, where each of the twelve views has already
     * been checked for null.
     */
    private ActivityHistoryAutoSavingBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtFromDate, @NonNull EditText edtToDate,
            @NonNull ImageView ivFromDate, @NonNull ImageView ivToDate,
            @NonNull LinearLayout llNoData, @NonNull LinearLayout llTop,
            @NonNull ListView lvAutoSaving, @NonNull LinearLayout myTableY,
            @NonNull ProgressBar progressBar, @NonNull TextView txtOne,
            @NonNull TextView txtSearch, @NonNull TextView txtTips) {
        this.rootView = rootView;
        this.edtFromDate = edtFromDate;
        this.edtToDate = edtToDate;
        this.ivFromDate = ivFromDate;
        this.ivToDate = ivToDate;
        this.llNoData = llNoData;
        this.llTop = llTop;
        this.lvAutoSaving = lvAutoSaving;
        this.myTableY = myTableY;
        this.progressBar = progressBar;
        this.txtOne = txtOne;
        this.txtSearch = txtSearch;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment; the root then has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params;
        // addView below attaches it, and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_history_auto_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryAutoSavingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // id is updated before each search, so it always names the view being looked for: with
        // edtFromDate through ivToDate found and llNoData missing, the break leaves id as
        // R.id.llNoData.
        missingId: {
            id = R.id.edtFromDate;
            EditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
            if (edtFromDate == null) {
                break missingId;
            }

            id = R.id.edtToDate;
            EditText edtToDate = ViewBindings.findChildViewById(rootView, id);
            if (edtToDate == null) {
                break missingId;
            }

            // The date icons are checked after both date fields, so a layout missing an edit field
            // reports that field even if an icon is also absent.
            id = R.id.ivFromDate;
            ImageView ivFromDate = ViewBindings.findChildViewById(rootView, id);
            if (ivFromDate == null) {
                break missingId;
            }

            id = R.id.ivToDate;
            ImageView ivToDate = ViewBindings.findChildViewById(rootView, id);
            if (ivToDate == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Lookups continue only while every earlier child was found; a break here skips the
            // remaining five and the constructor.
            id = R.id.lvAutoSaving;
            ListView lvAutoSaving = ViewBindings.findChildViewById(rootView, id);
            if (lvAutoSaving == null) {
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

            id = R.id.txtOne;
            TextView txtOne = ViewBindings.findChildViewById(rootView, id);
            if (txtOne == null) {
                break missingId;
            }

            id = R.id.txtSearch;
            TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtSearch == null) {
                break missingId;
            }

            id = R.id.txtTips;
            TextView txtTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            // Reached only with all twelve children non-null; the remaining risk is the cast,
            // which throws if the layout root is not a RelativeLayout.
            return new ActivityHistoryAutoSavingBinding((RelativeLayout) rootView, edtFromDate,
                    edtToDate, ivFromDate, ivToDate, llNoData, llTop, lvAutoSaving, myTableY,
                    progressBar, txtOne, txtSearch, txtTips);
        }
        // Only a break gets here, so id is the first view that failed; getResourceName turns that
        // integer into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
