/*
 * Gives typed access to the five required views of the activity_manager_card_add layout. inflate
 * produces the tree, and bind finds each view by id. bind either builds the binding or throws a
 * NullPointerException naming the first missing view.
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
 * Exposes its views as public final fields, so callers read them directly and cannot reassign
 * them.
 */
public final class ActivityManagerCardAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView headerBen;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final EditText txtAccountAlias;

    @NonNull
    public final EditText txtAccountName;

    @NonNull
    public final EditText txtAccountNo;

    /**
     * Only bind calls this, after every argument has been found, so the fields are never null.
     */
    private ActivityManagerCardAddBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView headerBen, @NonNull LinearLayout myTableY,
            @NonNull EditText txtAccountAlias, @NonNull EditText txtAccountName,
            @NonNull EditText txtAccountNo) {
        this.rootView = rootView;
        this.headerBen = headerBen;
        this.myTableY = myTableY;
        this.txtAccountAlias = txtAccountAlias;
        this.txtAccountName = txtAccountName;
        this.txtAccountNo = txtAccountNo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManagerCardAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerCardAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; attaching,
        // when asked for, happens on the next line and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_manager_card_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityManagerCardAddBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // The lookups run in field order and the first null exits this block with id still set; if
        // headerBen exists but myTableY does not, the message names myTableY.
        missingId: {
            id = R.id.headerBen;
            TextView headerBen = ViewBindings.findChildViewById(rootView, id);
            if (headerBen == null) {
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

            id = R.id.txtAccountNo;
            EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNo == null) {
                break missingId;
            }

            // All five views were found; the root must be a RelativeLayout for this cast to
            // succeed.
            return new ActivityManagerCardAddBinding((RelativeLayout) rootView, headerBen, myTableY,
                    txtAccountAlias, txtAccountName, txtAccountNo);
        }
        // The failed id is turned into its resource name before being put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
