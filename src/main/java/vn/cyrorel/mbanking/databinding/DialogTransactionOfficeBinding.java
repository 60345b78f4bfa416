/*
 * Binds the dialog_transaction_office layout: a close image, a ConstraintLayout, a RecyclerView
 * and a title text view, under a LinearLayout root. Callers inflate through either inflate
 * overload, which passes the new root to bind, or call bind on an existing view. bind looks up the
 * four ids in order and throws a NullPointerException naming the first absent one, so a returned
 * binding never has a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogTransactionOfficeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCloseDialog;

    /**
     * bind requires the view with id linearLayout4 to be a ConstraintLayout, because the looked-up
     * view is assigned to that type.
     */
    @NonNull
    public final ConstraintLayout linearLayout4;

    /**
     * The binding only exposes this list view; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rcvTransactionOffice;

    @NonNull
    public final TextView textView16;

    private DialogTransactionOfficeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCloseDialog, @NonNull ConstraintLayout linearLayout4,
            @NonNull RecyclerView rcvTransactionOffice, @NonNull TextView textView16) {
        this.rootView = rootView;
        this.imgCloseDialog = imgCloseDialog;
        this.linearLayout4 = linearLayout4;
        this.rcvTransactionOffice = rcvTransactionOffice;
        this.textView16 = textView16;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransactionOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransactionOfficeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching happens separately via addView, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_transaction_office, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTransactionOfficeBinding bind(@NonNull View rootView) {
        // The id is kept outside the labeled block so that, after a break, the code below can
        // still read which lookup failed.
        int id;
        missingId: {
            id = R.id.imgCloseDialog;
            ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseDialog == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.rcvTransactionOffice;
            RecyclerView rcvTransactionOffice = ViewBindings.findChildViewById(rootView, id);
            if (rcvTransactionOffice == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root has another type throws
            // ClassCastException here.
            return new DialogTransactionOfficeBinding((LinearLayout) rootView, imgCloseDialog,
                    linearLayout4, rcvTransactionOffice, textView16);
        }
        // Only the first missing id in lookup order is reported, starting with imgCloseDialog.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
