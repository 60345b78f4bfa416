/*
 * Binds the dialog_verify_code layout, exposing an OtpView, a PinEntryEditText, title and content
 * text views, and a validate button under a LinearLayout root. Inflating goes through the inflate
 * overloads, which hand the root to bind. bind finds each id in a fixed order and throws on the
 * first absent one, so every field of a returned binding refers to a live child of the root.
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
import vn.cyrorel.mbanking.customview.PinEntryEditText;
import vn.cyrorel.mbanking.customview.otppin.OtpView;

public final class DialogVerifyCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a custom view from this app. bind needs the view with id otp_view to be this class,
     * or the typed assignment throws ClassCastException.
     */
    @NonNull
    public final OtpView otpView;

    @NonNull
    public final TextView tvDlContent;

    @NonNull
    public final TextView tvDlTitle;

    /**
     * The same typed-assignment rule applies: the view with id txt_pin_entry must be a
     * PinEntryEditText.
     */
    @NonNull
    public final PinEntryEditText txtPinEntry;

    @NonNull
    public final Button validateButton;

    private DialogVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull OtpView otpView,
            @NonNull TextView tvDlContent, @NonNull TextView tvDlTitle,
            @NonNull PinEntryEditText txtPinEntry, @NonNull Button validateButton) {
        this.rootView = rootView;
        this.otpView = otpView;
        this.tvDlContent = tvDlContent;
        this.tvDlTitle = tvDlTitle;
        this.txtPinEntry = txtPinEntry;
        this.validateButton = validateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. The addView below attaches instead, and it
        // requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.dialog_verify_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyCodeBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup so a break leaves the failing id available for the
        // exception message.
        int id;
        missingId: {
            id = R.id.otp_view;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.tv_dl_content;
            TextView tvDlContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDlContent == null) {
                break missingId;
            }

            id = R.id.tv_dl_title;
            TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlTitle == null) {
                break missingId;
            }

            id = R.id.txt_pin_entry;
            PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
            if (txtPinEntry == null) {
                break missingId;
            }

            id = R.id.validate_button;
            Button validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast assumes the root is a
            // LinearLayout.
            return new DialogVerifyCodeBinding((LinearLayout) rootView, otpView, tvDlContent,
                    tvDlTitle, txtPinEntry, validateButton);
        }
        // Names the first missing view, in the order otp_view, tv_dl_content, tv_dl_title,
        // txt_pin_entry, validate_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
