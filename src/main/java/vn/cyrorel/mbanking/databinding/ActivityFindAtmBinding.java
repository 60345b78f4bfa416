/*
 * Binds the activity_find_atm layout, whose root is a RelativeLayout, to sixteen typed child-view
 * fields. Both inflate overloads build the tree and hand it to bind. bind checks each id in a
 * fixed order and only then runs the private constructor, so no field of a built instance is null.
 * A missing id stops the lookups and throws with that id's resource name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityFindAtmBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the given view to RelativeLayout
     * before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnDetail;

    @NonNull
    public final RelativeLayout content1;

    @NonNull
    public final EditText edtTimKiem;

    @NonNull
    public final LinearLayout holderInfor;

    @NonNull
    public final LinearLayout holderSelType;

    @NonNull
    public final RelativeLayout holderTimKiem;

    @NonNull
    public final ImageView imgXoa;

    @NonNull
    public final LinearLayout myTableY;

    /**
     * Field names are camel case versions of the ids: bind reads radioOne, radioTwo and radioThree
     * from R.id.radio_one, radio_two and radio_three.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioTwo;

    /**
     * Held apart from the three RadioButton fields. bind finds the group and each button by its
     * own id and does not check that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup selType;

    @NonNull
    public final TextView txtAddress;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtName;

    /**
     * The radio buttons run one, three, two in both this signature and the call in bind, not in
     * numeric order. Several parameters share a type, so a mismatch between the two orders would
     * still compile but would bind fields to the wrong views.
     */
    private ActivityFindAtmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView btnDetail, @NonNull RelativeLayout content1,
            @NonNull EditText edtTimKiem, @NonNull LinearLayout holderInfor,
            @NonNull LinearLayout holderSelType, @NonNull RelativeLayout holderTimKiem,
            @NonNull ImageView imgXoa, @NonNull LinearLayout myTableY,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioThree,
            @NonNull RadioButton radioTwo, @NonNull RadioGroup selType,
            @NonNull TextView txtAddress, @NonNull TextView txtDistance, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDetail = btnDetail;
        this.content1 = content1;
        this.edtTimKiem = edtTimKiem;
        this.holderInfor = holderInfor;
        this.holderSelType = holderSelType;
        this.holderTimKiem = holderTimKiem;
        this.imgXoa = imgXoa;
        this.myTableY = myTableY;
        this.radioOne = radioOne;
        this.radioThree = radioThree;
        this.radioTwo = radioTwo;
        this.selType = selType;
        this.txtAddress = txtAddress;
        this.txtDistance = txtDistance;
        this.txtName = txtName;
    }

    /**
     * Covariant override returning RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFindAtmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindAtmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then calls addView only when asked. This way bind always
        // receives the layout's own RelativeLayout and never the parent. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_find_atm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the RelativeLayout root of activity_find_atm. Lookups run in the order below and
     * stop at the first null.
     */
    @NonNull
    public static ActivityFindAtmBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block, skips the constructor call and reaches the throw, with id
        // still set to the failing lookup.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDetail;
            ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.content1;
            RelativeLayout content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.edtTimKiem;
            EditText edtTimKiem = ViewBindings.findChildViewById(rootView, id);
            if (edtTimKiem == null) {
                break missingId;
            }

            id = R.id.holderInfor;
            LinearLayout holderInfor = ViewBindings.findChildViewById(rootView, id);
            if (holderInfor == null) {
                break missingId;
            }

            id = R.id.holderSelType;
            LinearLayout holderSelType = ViewBindings.findChildViewById(rootView, id);
            if (holderSelType == null) {
                break missingId;
            }

            id = R.id.holderTimKiem;
            RelativeLayout holderTimKiem = ViewBindings.findChildViewById(rootView, id);
            if (holderTimKiem == null) {
                break missingId;
            }

            id = R.id.imgXoa;
            ImageView imgXoa = ViewBindings.findChildViewById(rootView, id);
            if (imgXoa == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            // Unlike the field names, these ids use underscores. Renaming an id in the layout
            // requires changing the matching R.id reference here.
            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_three;
            RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
            if (radioThree == null) {
                break missingId;
            }

            id = R.id.radio_two;
            RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.selType;
            RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
            if (selType == null) {
                break missingId;
            }

            id = R.id.txtAddress;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txtDistance;
            TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed. The cast throws ClassCastException
            // if bind was handed a view that is not a RelativeLayout, even when every child was
            // found.
            return new ActivityFindAtmBinding((RelativeLayout) rootView, btnClose, btnDetail,
                    content1, edtTimKiem, holderInfor, holderSelType, holderTimKiem, imgXoa,
                    myTableY, radioOne, radioThree, radioTwo, selType, txtAddress, txtDistance,
                    txtName);
        }
        // Example: if only txtName is absent, id still holds R.id.txtName after the break, and the
        // message names txtName in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
