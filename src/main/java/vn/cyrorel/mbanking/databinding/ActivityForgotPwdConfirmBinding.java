/*
 * Maps the views of the activity_forgot_pwd_confirm layout to typed, final fields, so callers
 * reach them without their own lookups. Callers use one of the two inflate methods, or call bind
 * on a view that is already inflated. Both paths end in bind, which looks up each required id in a
 * fixed order. It then either builds the instance through the private constructor or throws on the
 * first id it cannot find. The root must be a LinearLayout, since bind casts it, and an instance
 * holds nothing beyond view references set once at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_forgot_pwd_confirm.xml.
 */
public final class ActivityForgotPwdConfirmBinding implements ViewBinding {
    /**
     * The root LinearLayout of this layout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The confirm button
     */
    @NonNull
    public final Button btnConfirm;
    /**
     * Found by R.id.holderError. bind assigns the lookup to a RelativeLayout variable, so a view
     * of another type under that id fails with a ClassCastException rather than returning null.
     */
    @NonNull
    public final RelativeLayout holderError;
    /**
     * A TextView showing the account number
     */
    @NonNull
    public final TextView txtAccountNo;
    /**
     * A TextView showing the count-down label
     */
    @NonNull
    public final TextView txtCountDown;
    /**
     * A TextView showing the error label
     */
    @NonNull
    public final TextView txtError;
    /**
     * A TextView showing the guide label
     */
    @NonNull
    public final TextView txtGuide;
    /**
     * An EditText for the one time password input
     */
    @NonNull
    public final EditText txtOtpCode;
    /**
     * Looked up by R.id.txtPassNo. Like every public field here it is non-null once bind returns,
     * so callers need no null checks.
     */
    @NonNull
    public final TextView txtPassNo;
    /**
     * A TextView showing the phone number
     */
    @NonNull
    public final TextView txtPhoneNo;
    /**
     * The view containing the one time password related views
     */
    @NonNull
    public final LinearLayout vOtpConfirm;
    /**
     * Found by R.id.view3. With view4 it is checked after all other fields, so a layout missing
     * several ids reports only the earliest one in bind's order.
     */
    @NonNull
    public final LinearLayout view3;
    @NonNull
    public final LinearLayout view4;

    /**
     * Private, so bind is the only way to create an instance. It receives views that bind has
     * already checked for null and stores each unchanged.
     */
    private ActivityForgotPwdConfirmBinding(@NonNull LinearLayout rootView,@NonNull Button btnConfirm,@NonNull RelativeLayout holderError,@NonNull TextView txtAccountNo,@NonNull TextView txtCountDown,@NonNull TextView txtError,@NonNull TextView txtGuide,@NonNull EditText txtOtpCode,@NonNull TextView txtPassNo,@NonNull TextView txtPhoneNo,@NonNull LinearLayout vOtpConfirm,@NonNull LinearLayout view3,@NonNull LinearLayout view4) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.holderError = holderError;
        this.txtAccountNo = txtAccountNo;
        this.txtCountDown = txtCountDown;
        this.txtError = txtError;
        this.txtGuide = txtGuide;
        this.txtOtpCode = txtOtpCode;
        this.txtPassNo = txtPassNo;
        this.txtPhoneNo = txtPhoneNo;
        this.vOtpConfirm = vOtpConfirm;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that was passed to bind, which is the view a caller hands to
        // setContentView or adds to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityForgotPwdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPwdConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. attachToRoot is false here so that
        // inflate returns the layout's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_forgot_pwd_confirm, parent, false);
        // Attaching is done by hand after inflating. A true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPwdConfirmBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. Reaching the return means all twelve child views were found.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.holderError;
            RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
            if (holderError == null) {
                break missingId;
            }

            id = R.id.txtAccountNo;
            TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNo == null) {
                break missingId;
            }

            id = R.id.txtCountDown;
            TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountDown == null) {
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

            id = R.id.txtOtpCode;
            EditText txtOtpCode = ViewBindings.findChildViewById(rootView, id);
            if (txtOtpCode == null) {
                break missingId;
            }

            id = R.id.txtPassNo;
            TextView txtPassNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPassNo == null) {
                break missingId;
            }

            id = R.id.txtPhoneNo;
            TextView txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNo == null) {
                break missingId;
            }

            id = R.id.v_otp_confirm;
            LinearLayout vOtpConfirm = ViewBindings.findChildViewById(rootView, id);
            if (vOtpConfirm == null) {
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

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new ActivityForgotPwdConfirmBinding((LinearLayout) rootView, btnConfirm, holderError,
                    txtAccountNo, txtCountDown, txtError, txtGuide, txtOtpCode, txtPassNo,
                    txtPhoneNo, vOtpConfirm, view3, view4);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a failed
        // R.id.txtGuide lookup gives a name ending in id/txtGuide, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
