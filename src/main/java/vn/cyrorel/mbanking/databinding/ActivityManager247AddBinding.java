/*
 * Gives typed access to the views of the activity_manager_247_add layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each of the 24 required child views
 * by resource id, in field order. It then hands them, with the root cast to RelativeLayout, to a
 * private constructor. Only bind creates instances, and it returns only after every lookup
 * succeeds, so each instance holds non-null references to all 24 views. The first lookup that
 * fails ends bind with a NullPointerException naming that view's resource.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityManager247AddBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * instead of the plain View that ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view found under the root for the id of matching name; none can
     * be null in a constructed binding, because bind refuses a tree that lacks any one of them.
     */
    @NonNull
    public final LinearLayout content1;

    @NonNull
    public final LinearLayout content2;

    @NonNull
    public final TextView headerBen;

    @NonNull
    public final ImageView imgGo;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line12;

    @NonNull
    public final TextView line2;

    @NonNull
    public final TextView line22;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBar2;

    /**
     * Bound from the id radio_one, as radioTwo is from radio_two: the field takes the camel-case
     * form of the id, so searching layout XML for the field name will not find it.
     */
    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RelativeLayout relChooseBank;

    @NonNull
    public final RadioGroup selType;

    @NonNull
    public final EditText txtAccountAlias;

    @NonNull
    public final EditText txtAccountAlias2;

    @NonNull
    public final EditText txtAccountNo;

    @NonNull
    public final EditText txtAcctName;

    @NonNull
    public final EditText txtAcctName2;

    @NonNull
    public final EditText txtBankName2;

    @NonNull
    public final EditText txtCardNumber;

    @NonNull
    public final EditText txtDescription;

    @NonNull
    public final EditText txtDescription2;

    @NonNull
    public final TextView txtPlace;

    /**
     * Private, so instances come only from bind, directly or through inflate; it stores its
     * arguments without checks because bind has already confirmed each one is present.
     */
    private ActivityManager247AddBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout content1, @NonNull LinearLayout content2,
            @NonNull TextView headerBen, @NonNull ImageView imgGo, @NonNull TextView line1,
            @NonNull TextView line12, @NonNull TextView line2, @NonNull TextView line22,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
            @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
            @NonNull RelativeLayout relChooseBank, @NonNull RadioGroup selType,
            @NonNull EditText txtAccountAlias, @NonNull EditText txtAccountAlias2,
            @NonNull EditText txtAccountNo, @NonNull EditText txtAcctName,
            @NonNull EditText txtAcctName2, @NonNull EditText txtBankName2,
            @NonNull EditText txtCardNumber, @NonNull EditText txtDescription,
            @NonNull EditText txtDescription2, @NonNull TextView txtPlace) {
        this.rootView = rootView;
        this.content1 = content1;
        this.content2 = content2;
        this.headerBen = headerBen;
        this.imgGo = imgGo;
        this.line1 = line1;
        this.line12 = line12;
        this.line2 = line2;
        this.line22 = line22;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.relChooseBank = relChooseBank;
        this.selType = selType;
        this.txtAccountAlias = txtAccountAlias;
        this.txtAccountAlias2 = txtAccountAlias2;
        this.txtAccountNo = txtAccountNo;
        this.txtAcctName = txtAcctName;
        this.txtAcctName2 = txtAcctName2;
        this.txtBankName2 = txtBankName2;
        this.txtCardNumber = txtCardNumber;
        this.txtDescription = txtDescription;
        this.txtDescription2 = txtDescription2;
        this.txtPlace = txtPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object bind received, so a caller can pass it to setContentView or
        // addView without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityManager247AddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root element's layout_ attributes, and the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManager247AddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is
        // what bind needs, while a non-null parent still supplies LayoutParams built from the
        // root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_manager_247_add, parent, false);
        // Attaching is done by hand after inflation; callers passing true must also pass a
        // non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a required view is missing the exception is
        // thrown with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityManager247AddBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Each step stores its id before searching and breaks out on the first null, so the code
        // after this block sees exactly the id that failed; the return inside runs only when all
        // 24 lookups succeed.
        missingId: {
            id = R.id.content1;
            // ViewBindings.findChildViewById searches the views beneath rootView. Worked case: if
            // content1 is found but content2 is not, id equals R.id.content2 at the break and the
            // error names content2, even if later views are missing too.
            LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.content2;
            LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.headerBen;
            TextView headerBen = ViewBindings.findChildViewById(rootView, id);
            if (headerBen == null) {
                break missingId;
            }

            id = R.id.imgGo;
            ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
            if (imgGo == null) {
                break missingId;
            }

            id = R.id.line1;
            TextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line12;
            TextView line12 = ViewBindings.findChildViewById(rootView, id);
            if (line12 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line22;
            TextView line22 = ViewBindings.findChildViewById(rootView, id);
            if (line22 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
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

            id = R.id.relChooseBank;
            RelativeLayout relChooseBank = ViewBindings.findChildViewById(rootView, id);
            if (relChooseBank == null) {
                break missingId;
            }

            id = R.id.selType;
            RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
            if (selType == null) {
                break missingId;
            }

            id = R.id.txtAccountAlias;
            EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountAlias == null) {
                break missingId;
            }

            id = R.id.txtAccountAlias2;
            EditText txtAccountAlias2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountAlias2 == null) {
                break missingId;
            }

            id = R.id.txtAccountNo;
            EditText txtAccountNo = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNo == null) {
                break missingId;
            }

            id = R.id.txtAcctName;
            EditText txtAcctName = ViewBindings.findChildViewById(rootView, id);
            if (txtAcctName == null) {
                break missingId;
            }

            id = R.id.txtAcctName2;
            EditText txtAcctName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAcctName2 == null) {
                break missingId;
            }

            id = R.id.txtBankName2;
            EditText txtBankName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName2 == null) {
                break missingId;
            }

            id = R.id.txtCardNumber;
            EditText txtCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtCardNumber == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtDescription2;
            EditText txtDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription2 == null) {
                break missingId;
            }

            // Last lookup; a layout lacking only this view passes all 23 earlier checks and fails
            // here, so the message names txtPlace.
            id = R.id.txtPlace;
            TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
            if (txtPlace == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a RelativeLayout; any other view type that
            // still contains all 24 ids fails here with ClassCastException rather than the
            // missing-view error.
            return new ActivityManager247AddBinding((RelativeLayout) rootView, content1, content2,
                    headerBen, imgGo, line1, line12, line2, line22, progressBar, progressBar2,
                    radioOne, radioTwo, relChooseBank, selType, txtAccountAlias, txtAccountAlias2,
                    txtAccountNo, txtAcctName, txtAcctName2, txtBankName2, txtCardNumber,
                    txtDescription, txtDescription2, txtPlace);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the message
        // points to the id used in the layout rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller of bind or inflate ever receives a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
