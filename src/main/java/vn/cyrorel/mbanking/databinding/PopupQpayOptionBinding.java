/*
 * Exposes the popup_qpay_option tree's two buttons and its title through final fields, which bind
 * fills after finding each one by id. Both inflate overloads inflate the layout and pass its root
 * to bind, which either returns a fully populated instance or throws, naming the first absent id.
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

/**
 * A view binding class for the popup_qpay_option layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_qpay_option.
 */
public final class PopupQpayOptionBinding implements ViewBinding {
    @NonNull
    public final Button radioOne;

    @NonNull
    public final Button radioTwo;

    /**
     * Bound to R.id.title_text, the same id PopupLockCreditBinding uses for its title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    private final LinearLayout rootView;

    private PopupQpayOptionBinding(@NonNull LinearLayout rootView, @NonNull Button radioOne,
            @NonNull Button radioTwo, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupQpayOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupQpayOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps root as the layout's own view. parent, when
        // given, still supplies its layout params, and the next line does the attaching.
        View root = inflater.inflate(R.layout.popup_qpay_option, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupQpayOptionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // radio_one is checked first, so if both radio_one and radio_two are absent, the
            // message names only radio_one.
            id = R.id.radio_one;
            Button radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radio_two;
            Button radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new PopupQpayOptionBinding((LinearLayout) rootView, radioOne, radioTwo, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
