/*
 * Gives typed access to the twelve required views of the activity_manager_billing_add layout.
 * inflate builds the tree and passes its root to bind, which finds each view by id in field order.
 * bind stops with a NullPointerException naming the first view that is absent. Otherwise it hands
 * all twelve, with the root cast to RelativeLayout, to the private constructor, so instances never
 * hold a null view reference.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holds only final view references set once by the constructor and neither reads nor changes
 * anything in those views.
 */
public final class ActivityManagerBillingAddBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot as a RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public view fields come from ids of matching name and are non-null once a binding exists,
     * since bind checks each before constructing.
     */
    @NonNull
    public final EditText edtMaHoaDon;

    @NonNull
    public final TextView headerMaHoaDon;

    @NonNull
    public final RelativeLayout holder1;

    @NonNull
    public final RelativeLayout holderNhaCungCap;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    /**
     * Comes from the id linearlayout_provider; the underscore is dropped and the next letter
     * capitalised to form the field name.
     */
    @NonNull
    public final LinearLayout linearlayoutProvider;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final EditText txtAccountAlias;

    @NonNull
    public final EditText txtAccountName;

    @NonNull
    public final EditText txtDescription;

    @NonNull
    public final TextView txtNhaCungCap;

    /**
     * Private constructor: bind is the single place that creates instances, after confirming all
     * twelve views exist.
     */
    private ActivityManagerBillingAddBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtMaHoaDon, @NonNull TextView headerMaHoaDon,
            @NonNull RelativeLayout holder1, @NonNull RelativeLayout holderNhaCungCap,
            @NonNull TextView line1, @NonNull TextView line2,
            @NonNull LinearLayout linearlayoutProvider, @NonNull LinearLayout myTableY,
            @NonNull EditText txtAccountAlias, @NonNull EditText txtAccountName,
            @NonNull EditText txtDescription, @NonNull TextView txtNhaCungCap) {
        this.rootView = rootView;
        this.edtMaHoaDon = edtMaHoaDon;
        this.headerMaHoaDon = headerMaHoaDon;
        this.holder1 = holder1;
        this.holderNhaCungCap = holderNhaCungCap;
        this.line1 = line1;
        this.line2 = line2;
        this.linearlayoutProvider = linearlayoutProvider;
        this.myTableY = myTableY;
        this.txtAccountAlias = txtAccountAlias;
        this.txtAccountName = txtAccountName;
        this.txtDescription = txtDescription;
        this.txtNhaCungCap = txtNhaCungCap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerBillingAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root element's layout_ attributes are ignored and the caller must
        // attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerBillingAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the inflated root, which bind needs, while a supplied
        // parent still provides matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_manager_billing_add, parent, false);
        // With attachToParent true the parent must be non-null, as addView is called on it; the
        // root is attached before bind, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerBillingAddBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // id is assigned before each lookup and the block is left on the first null. For example,
        // if only headerMaHoaDon and txtNhaCungCap are absent, id holds R.id.headerMaHoaDon and
        // only that view is reported.
        missingId: {
            id = R.id.edtMaHoaDon;
            EditText edtMaHoaDon = ViewBindings.findChildViewById(rootView, id);
            if (edtMaHoaDon == null) {
                break missingId;
            }

            id = R.id.headerMaHoaDon;
            TextView headerMaHoaDon = ViewBindings.findChildViewById(rootView, id);
            if (headerMaHoaDon == null) {
                break missingId;
            }

            id = R.id.holder1;
            RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
            if (holder1 == null) {
                break missingId;
            }

            id = R.id.holderNhaCungCap;
            RelativeLayout holderNhaCungCap = ViewBindings.findChildViewById(rootView, id);
            if (holderNhaCungCap == null) {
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

            id = R.id.linearlayout_provider;
            LinearLayout linearlayoutProvider = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutProvider == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.txtAccountAlias;
            EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountAlias == null) {
                break missingId;
            }

            id = R.id.txtAccountName;
            EditText txtAccountName = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountName == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtNhaCungCap;
            TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
            if (txtNhaCungCap == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast fails with
            // ClassCastException if the given root is not a RelativeLayout.
            return new ActivityManagerBillingAddBinding((RelativeLayout) rootView, edtMaHoaDon,
                    headerMaHoaDon, holder1, holderNhaCungCap, line1, line2, linearlayoutProvider,
                    myTableY, txtAccountAlias, txtAccountName, txtDescription, txtNhaCungCap);
        }
        // Converts the failed id into its full resource name so the error message identifies the
        // view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
