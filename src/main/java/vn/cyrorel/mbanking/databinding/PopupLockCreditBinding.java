/*
 * Wraps an inflated popup_lock_credit tree so callers reach its two buttons, error holder and five
 * text views through final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds every child by id in a fixed order and passes them to the private constructor, so
 * bind is the only path that creates an instance. A missing child stops the binding with an
 * exception naming that id, so any returned object has all eight views set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the popup_lock_credit layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_lock_credit.
 */
public final class PopupLockCreditBinding implements ViewBinding {
    @NonNull
    public final Button CANCEL;

    @NonNull
    public final Button OK;

    @NonNull
    public final RelativeLayout holderError;

    /**
     * Bound to R.id.title_text, not to an id spelled like the field.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtContent2;

    @NonNull
    public final TextView txtContent3;

    @NonNull
    public final TextView txtError;

    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout, so binding a
     * view of any other class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    private PopupLockCreditBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
            @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
            @NonNull TextView txtContent, @NonNull TextView txtContent2,
            @NonNull TextView txtContent3, @NonNull TextView txtError) {
        this.rootView = rootView;
        this.CANCEL = CANCEL;
        this.OK = OK;
        this.holderError = holderError;
        this.titleText = titleText;
        this.txtContent = txtContent;
        this.txtContent2 = txtContent2;
        this.txtContent3 = txtContent3;
        this.txtError = txtError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLockCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes have no container to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLockCreditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so that root stays the inflated view rather than
        // parent, which inflate returns when it attaches. parent, when given, still supplies
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.popup_lock_credit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLockCreditBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds the first id not found. For
            // example, with txtContent2 absent the block stops there and txtContent3 and txtError
            // are never searched.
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

            id = R.id.txtContent2;
            TextView txtContent2 = ViewBindings.findChildViewById(rootView, id);
            if (txtContent2 == null) {
                break missingId;
            }

            id = R.id.txtContent3;
            TextView txtContent3 = ViewBindings.findChildViewById(rootView, id);
            if (txtContent3 == null) {
                break missingId;
            }

            id = R.id.txtError;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            return new PopupLockCreditBinding((LinearLayout) rootView, CANCEL, OK, holderError,
                    titleText, txtContent, txtContent2, txtContent3, txtError);
        }
        // getResourceName turns the int id into a readable name for the message; a missing
        // txtError yields a name ending in id/txtError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
