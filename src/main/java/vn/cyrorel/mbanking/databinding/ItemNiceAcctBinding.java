/*
 * Gives typed access to the item_nice_acct layout: a LinearLayout root holding a RadioButton, an
 * inner LinearLayout and four TextViews. The inflate methods produce the tree and hand it to bind.
 * bind checks each of the six ids in a fixed order and either creates the binding or throws
 * NullPointerException with the first missing id's name. The resulting fields are final, so one
 * binding always refers to the same views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNiceAcctBinding implements ViewBinding {
    
    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private ItemNiceAcctBinding(
            @NonNull LinearLayout rootView, 
            
            @NonNull RadioButton cbAcct, 
            
            @NonNull LinearLayout llItemAcct, 
            
            @NonNull TextView txtAcct, 
            
            @NonNull TextView txtAcctNumber, 
            
            @NonNull TextView txtAmount, 
            
            @NonNull TextView txtAmount2) {
        this.rootView = rootView;
        
        this.cbAcct = cbAcct;
        
        this.llItemAcct = llItemAcct;
        
        this.txtAcct = txtAcct;
        
        this.txtAcctNumber = txtAcctNumber;
        
        this.txtAmount = txtAmount;
        
        this.txtAmount2 = txtAmount2;
        
    }
    
    /**
     * Returns the LinearLayout root that bind received and cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final LinearLayout rootView;
    @NonNull
    
    public final RadioButton cbAcct;
    @NonNull
    
    public final LinearLayout llItemAcct;
    @NonNull
    
    public final TextView txtAcct;
    @NonNull
    
    public final TextView txtAcctNumber;
    @NonNull
    
    public final TextView txtAmount;
    @NonNull
    
    public final TextView txtAmount2;
    

    
    /**
     * No parent is given, so the caller must add getRoot() to a container, which also supplies the
     * layout params.
     */
    @NonNull
    public static ItemNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the value returned is the item root and
        // never the parent.
        View root = inflater.inflate(R.layout.item_nice_acct, parent, false);
        // Manual attach keeps bind working on the inflated root; a null parent here would fail on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Each lookup is cast to the field's type on assignment, so cbAcct must be a RadioButton and
     * llItemAcct a LinearLayout inside the root, or ClassCastException is thrown.
     */
    @NonNull
    public static ItemNiceAcctBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // Lookups run cbAcct, llItemAcct, txtAcct, txtAcctNumber, txtAmount, txtAmount2; the first
        // null records its id and exits the block. With txtAcct and txtAmount2 both absent, the
        // message names only txtAcct.
        missingId: {
            
            RadioButton cbAcct = ViewBindings.findChildViewById(rootView, R.id.cbAcct);
            if (cbAcct == null) {
                id = R.id.cbAcct;
                break missingId;
            }
            
            LinearLayout llItemAcct = ViewBindings.findChildViewById(rootView, R.id.llItemAcct);
            if (llItemAcct == null) {
                id = R.id.llItemAcct;
                break missingId;
            }
            
            TextView txtAcct = ViewBindings.findChildViewById(rootView, R.id.txtAcct);
            if (txtAcct == null) {
                id = R.id.txtAcct;
                break missingId;
            }
            
            TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, R.id.txtAcctNumber);
            if (txtAcctNumber == null) {
                id = R.id.txtAcctNumber;
                break missingId;
            }
            
            TextView txtAmount = ViewBindings.findChildViewById(rootView, R.id.txtAmount);
            if (txtAmount == null) {
                id = R.id.txtAmount;
                break missingId;
            }
            
            TextView txtAmount2 = ViewBindings.findChildViewById(rootView, R.id.txtAmount2);
            if (txtAmount2 == null) {
                id = R.id.txtAmount2;
                break missingId;
            }
            
            // Reaching this line means all six children exist; the root is cast to LinearLayout
            // only now.
            return new ItemNiceAcctBinding((LinearLayout) rootView, cbAcct, llItemAcct, txtAcct,
                    txtAcctNumber, txtAmount, txtAmount2);
        }
        // getResourceName gives the package:id/entry form, for example ending in id/txtAmount2.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time, so callers never see a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
