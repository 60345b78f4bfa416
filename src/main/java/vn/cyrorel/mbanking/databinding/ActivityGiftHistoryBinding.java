/*
 * Binds the activity_gift_history layout, whose root is a RelativeLayout, to nine typed child
 * views, including a ListView, a ProgressBar and a RadioGroup with two RadioButtons. Both inflate
 * overloads inflate the layout detached and pass its root to bind, which looks up the nine ids in
 * field order. When all are found, bind builds the instance through the private constructor.
 * Otherwise it throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_gift_history.xml.
 */
public final class ActivityGiftHistoryBinding implements ViewBinding {
    /**
     * The root RelativeLayout of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A view group containing the no data information
     */
    @NonNull
    public final LinearLayout llNoData;
    /**
     * Found by R.id.llTab and looked up second, right after llNoData.
     */
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final ListView lvData;
    @NonNull
    public final LinearLayout myTableY;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Found by R.id.radio_one. radioOne and radioTwo are checked before selType, so a missing
     * button is reported ahead of a missing group.
     */
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    /**
     * Found by R.id.selType and typed RadioGroup. bind does not check that radioOne and radioTwo
     * sit inside it, only that each id exists under the root.
     */
    @NonNull
    public final RadioGroup selType;
    /**
     * A TextView presenting some tips for the user
     */
    @NonNull
    public final TextView txtTips;

    /**
     * Private, so bind is the only source of instances; it stores the ten views as given.
     */
    private ActivityGiftHistoryBinding(@NonNull RelativeLayout rootView,@NonNull LinearLayout llNoData,@NonNull LinearLayout llTab,@NonNull ListView lvData,@NonNull LinearLayout myTableY,@NonNull ProgressBar progressBar,@NonNull RadioButton radioOne,@NonNull RadioButton radioTwo,@NonNull RadioGroup selType,@NonNull TextView txtTips) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.llTab = llTab;
        this.lvData = lvData;
        this.myTableY = myTableY;
        this.progressBar = progressBar;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.selType = selType;
        this.txtTips = txtTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's root for bind. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_gift_history, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftHistoryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding that view's id. Reaching
        // the return means all nine views were found.
        missingId: {
            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llTab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.lvData;
            ListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radio_one;
            RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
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

            id = R.id.txtTips;
            TextView txtTips = ViewBindings.findChildViewById(rootView, id);
            if (txtTips == null) {
                break missingId;
            }

            // The cast requires the root of activity_gift_history to be a RelativeLayout.
            return new ActivityGiftHistoryBinding((RelativeLayout) rootView, llNoData, llTab, lvData,
                    myTableY, progressBar, radioOne, radioTwo, selType, txtTips);
        }
        // getResourceName gives the full name of the failed id, for example one ending in
        // id/radio_two when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
