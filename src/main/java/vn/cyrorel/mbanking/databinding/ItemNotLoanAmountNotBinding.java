/*
 * Binds the item_not_loan_amount_not layout, a ConstraintLayout root containing one required
 * TextView, to a typed field. Both inflate methods end in bind. bind finds that TextView by id and
 * either builds the binding or throws NullPointerException naming the missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNotLoanAmountNotBinding implements ViewBinding {
    
    /**
     * Private; bind is the only caller and has already ensured tvNotLoanAmount is non-null.
     */
    private ItemNotLoanAmountNotBinding(
            @NonNull ConstraintLayout rootView, 
            
            @NonNull TextView tvNotLoanAmount) {
        this.rootView = rootView;
        
        this.tvNotLoanAmount = tvNotLoanAmount;
        
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final ConstraintLayout rootView;
    @NonNull
    
    public final TextView tvNotLoanAmount;
    

    
    /**
     * Inflates detached, so the caller attaches getRoot() and its layout params come from that
     * later parent.
     */
    @NonNull
    public static ItemNotLoanAmountNotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNotLoanAmountNotBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the ConstraintLayout item instead of the parent.
        View root = inflater.inflate(R.layout.item_not_loan_amount_not, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * rootView must be a ConstraintLayout, or the cast at construction throws, and it must contain
     * tvNotLoanAmount below it.
     */
    @NonNull
    public static ItemNotLoanAmountNotBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // Only one lookup exists, so breaking out always means tvNotLoanAmount was not found.
        missingId: {
            
            TextView tvNotLoanAmount = ViewBindings.findChildViewById(rootView, R.id.tvNotLoanAmount);
            if (tvNotLoanAmount == null) {
                id = R.id.tvNotLoanAmount;
                break missingId;
            }
            
            return new ItemNotLoanAmountNotBinding((ConstraintLayout) rootView, tvNotLoanAmount);
        }
        // Resolves the id to its package:id/tvNotLoanAmount name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
