/*
 * Holds typed references to the six required child views of the activity_forgot_pwd_done layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout detached and pass its
 * root to bind. bind looks up each id in turn and throws, naming the first one that is absent, so
 * a returned instance never carries a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_forgot_pwd_done.xml.
 */
public final class ActivityForgotPwdDoneBinding implements ViewBinding {
    /**
     * The root RelativeLayout of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Checked first in bind. If it is absent, the exception names holderError regardless of what
     * else is missing.
     */
    @NonNull
    public final RelativeLayout holderError;
    @NonNull
    public final LinearLayout myTableY;
    /**
     * Found through R.id.tv_reference_email, and that snake-case resource name is what an error
     * message would show.
     */
    @NonNull
    public final TextView tvReferenceEmail;
    /**
     * A label displaying error information
     */
    @NonNull
    public final TextView txtError;
    @NonNull
    public final TextView txtGuide;
    @NonNull
    public final LinearLayout view4;

    /**
     * Only bind calls this constructor, after every argument has passed its null check.
     */
    private ActivityForgotPwdDoneBinding(@NonNull RelativeLayout rootView,@NonNull RelativeLayout holderError,@NonNull LinearLayout myTableY,@NonNull TextView tvReferenceEmail,@NonNull TextView txtError,@NonNull TextView txtGuide,@NonNull LinearLayout view4) {
        this.rootView = rootView;
        this.holderError = holderError;
        this.myTableY = myTableY;
        this.tvReferenceEmail = tvReferenceEmail;
        this.txtError = txtError;
        this.txtGuide = txtGuide;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPwdDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPwdDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when a parent is given, so the call returns the inflated
        // root itself. The parent only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_forgot_pwd_done, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPwdDoneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id at the
        // view that was not found.
        missingId: {
            id = R.id.holderError;
            RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
            if (holderError == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.tv_reference_email;
            TextView tvReferenceEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvReferenceEmail == null) {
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
            LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root is a RelativeLayout.
            return new ActivityForgotPwdDoneBinding((RelativeLayout) rootView, holderError, myTableY,
                    tvReferenceEmail, txtError, txtGuide, view4);
        }
        // Converts the failed id into a resource name for the exception message, for example one
        // ending in id/myTableY.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
