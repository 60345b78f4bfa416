/*
 * Binds the activity_forgot_pwd layout to its RelativeLayout root and four child views: one
 * LinearLayout and three EditText fields. inflate passes the tree to bind, which looks the views
 * up in order and throws with the first missing id's name, so a built instance never holds a null
 * view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityForgotPwdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final EditText txtAccountNum;

    @NonNull
    public final EditText txtPhoneNo;

    @NonNull
    public final EditText txtVerificationId;

    /**
     * Three parameters share the type EditText, so their order here must match the call in bind,
     * or fields would point at the wrong inputs.
     */
    private ActivityForgotPwdBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout myTableY, @NonNull EditText txtAccountNum,
            @NonNull EditText txtPhoneNo, @NonNull EditText txtVerificationId) {
        this.rootView = rootView;
        this.myTableY = myTableY;
        this.txtAccountNum = txtAccountNum;
        this.txtPhoneNo = txtPhoneNo;
        this.txtVerificationId = txtVerificationId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own RelativeLayout. Attaching
        // happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw below can name the view that was missing.
        int id;
        missingId: {
            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.txtAccountNum;
            EditText txtAccountNum = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNum == null) {
                break missingId;
            }

            id = R.id.txtPhoneNo;
            EditText txtPhoneNo = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNo == null) {
                break missingId;
            }

            id = R.id.txtVerificationId;
            EditText txtVerificationId = ViewBindings.findChildViewById(rootView, id);
            if (txtVerificationId == null) {
                break missingId;
            }

            // Runs only when all four views were found. The cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityForgotPwdBinding((RelativeLayout) rootView, myTableY, txtAccountNum,
                    txtPhoneNo, txtVerificationId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
