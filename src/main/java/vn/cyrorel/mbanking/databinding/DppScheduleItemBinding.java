/*
 * Binds the dpp_schedule_item layout, giving typed access to three text views in a LinearLayout
 * root. Callers inflate through either inflate overload, which passes the root to bind, or call
 * bind on an existing view. bind looks up the three ids in order and throws on the first missing
 * one, so a returned binding has all three text views set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DppScheduleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSchedulePayAmt;

    @NonNull
    public final TextView tvSchedulePeriod;

    @NonNull
    public final TextView tvScheduleRemainAmt;

    private DppScheduleItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSchedulePayAmt, @NonNull TextView tvSchedulePeriod,
            @NonNull TextView tvScheduleRemainAmt) {
        this.rootView = rootView;
        this.tvSchedulePayAmt = tvSchedulePayAmt;
        this.tvSchedulePeriod = tvSchedulePeriod;
        this.tvScheduleRemainAmt = tvScheduleRemainAmt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DppScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DppScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params here. Attaching is done by addView
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dpp_schedule_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DppScheduleItemBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup, so a break leaves id naming the view that failed.
        int id;
        missingId: {
            id = R.id.tv_schedule_pay_amt;
            TextView tvSchedulePayAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulePayAmt == null) {
                break missingId;
            }

            id = R.id.tv_schedule_period;
            TextView tvSchedulePeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvSchedulePeriod == null) {
                break missingId;
            }

            id = R.id.tv_schedule_remain_amt;
            TextView tvScheduleRemainAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleRemainAmt == null) {
                break missingId;
            }

            // Reached only when all three text views were found. The cast assumes the layout root
            // is a LinearLayout.
            return new DppScheduleItemBinding((LinearLayout) rootView, tvSchedulePayAmt,
                    tvSchedulePeriod, tvScheduleRemainAmt);
        }
        // If several ids are missing, the message names the first in lookup order,
        // tv_schedule_pay_amt before the others.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
