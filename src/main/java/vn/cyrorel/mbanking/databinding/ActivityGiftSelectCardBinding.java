/*
 * Binds the activity_gift_select_card layout to typed fields: a holder layout, two line labels, a
 * ListView, a RecyclerView, a container, a progress bar, an editable description and a select
 * label. Both inflate overloads end in bind, which is also the entry point for a view inflated
 * elsewhere. bind checks nine children in a set order and constructs the holder only after all
 * nine are found, so a missing id fails fast with its name rather than leaving a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityGiftSelectCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout holder1;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final EditText txtDescription;

    @NonNull
    public final TextView txtSelect;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityGiftSelectCardBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout holder1, @NonNull TextView line1, @NonNull TextView line2,
            @NonNull ListView lvData, @NonNull LinearLayout myTableY,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvData,
            @NonNull EditText txtDescription, @NonNull TextView txtSelect) {
        this.rootView = rootView;
        this.holder1 = holder1;
        this.line1 = line1;
        this.line2 = line2;
        this.lvData = lvData;
        this.myTableY = myTableY;
        this.progressBar = progressBar;
        this.rvData = rvData;
        this.txtDescription = txtDescription;
        this.txtSelect = txtSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the root then carries no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftSelectCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; addView below does it, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_gift_select_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftSelectCardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step records the id before searching, so on a failed lookup id names that view:
        // with the first eight found and txtSelect absent, id ends as R.id.txtSelect.
        missingId: {
            id = R.id.holder1;
            RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
            if (holder1 == null) {
                break missingId;
            }

            id = R.id.line1;
            TextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.lvData;
            ListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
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

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtSelect;
            TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
            if (txtSelect == null) {
                break missingId;
            }

            // All nine lookups succeeded; the only failure left is the cast of the root, which
            // throws if the layout root is not a RelativeLayout.
            return new ActivityGiftSelectCardBinding((RelativeLayout) rootView, holder1, line1,
                    line2, lvData, myTableY, progressBar, rvData, txtDescription, txtSelect);
        }
        // getResourceName turns the failing integer id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
