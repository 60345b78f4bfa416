/*
 * Gives typed access to the views of the dialog_topup_prepay layout: two buttons, a description
 * text view and a plain View line under a LinearLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each id in turn and throws on the first missing
 * one, so every field of a returned binding is set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogTopupPrepayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnTopup;

    @NonNull
    public final TextView tvDescription;

    /**
     * This field is typed only as View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View viewLine1;

    private DialogTopupPrepayBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
            @NonNull Button btnTopup, @NonNull TextView tvDescription, @NonNull View viewLine1) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnTopup = btnTopup;
        this.tvDescription = tvDescription;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTopupPrepayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTopupPrepayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done by addView once the view is
        // inflated, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_topup_prepay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTopupPrepayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure path can report which view was missing.
        // btnClose is checked first, so if both buttons are absent only btnClose is named.
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnTopup;
            Button btnTopup = ViewBindings.findChildViewById(rootView, id);
            if (btnTopup == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.viewLine1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new DialogTopupPrepayBinding((LinearLayout) rootView, btnClose, btnTopup,
                    tvDescription, viewLine1);
        }
        // This path is reached only through a break. It builds the message from the resource name
        // of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
