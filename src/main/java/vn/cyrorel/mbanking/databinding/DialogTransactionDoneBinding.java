/*
 * Binds the dialog_transaction_done layout, giving typed access to an error holder, a status
 * image, three text views and an inner LinearLayout. Both inflate overloads end in bind on the new
 * root. bind checks six ids in a fixed order and throws an exception naming the first one it
 * cannot find. The returned object holds only those references, so it shares no state beyond the
 * view tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogTransactionDoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout holderError;

    @NonNull
    public final ImageView ivStatusImg;

    @NonNull
    public final TextView tvDlContent;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtGuide;

    /**
     * This is a nested LinearLayout. Unlike rootView it is a child, so bind searches for it by id
     * instead of casting the root.
     */
    @NonNull
    public final LinearLayout view4;

    private DialogTransactionDoneBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout holderError, @NonNull ImageView ivStatusImg,
            @NonNull TextView tvDlContent, @NonNull TextView txtError, @NonNull TextView txtGuide,
            @NonNull LinearLayout view4) {
        this.rootView = rootView;
        this.holderError = holderError;
        this.ivStatusImg = ivStatusImg;
        this.tvDlContent = tvDlContent;
        this.txtError = txtError;
        this.txtGuide = txtGuide;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransactionDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransactionDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. The addView below does that, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_transaction_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTransactionDoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // holderError is checked first. When several ids are missing, the exception names
            // holderError before any later view.
            id = R.id.holderError;
            RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
            if (holderError == null) {
                break missingId;
            }

            id = R.id.iv_status_img;
            ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusImg == null) {
                break missingId;
            }

            id = R.id.tv_dl_content;
            TextView tvDlContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDlContent == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            id = R.id.txtGuide;
            TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
            if (txtGuide == null) {
                break missingId;
            }

            id = R.id.view4;
            // The generic lookup takes its type from this assignment. A view with id view4 of
            // another class fails with ClassCastException instead of taking the missing-id path.
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            return new DialogTransactionDoneBinding((LinearLayout) rootView, holderError, ivStatusImg,
                    tvDlContent, txtError, txtGuide, view4);
        }
        // Resolves the failing id to its resource name so the message reads as a layout id rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
