/*
 * Routes a CompoundButton check change to a static handler on one of two credit-registration
 * activities, chosen by the action code given at construction.
 */
package com.telviren.idg.sdk;

import android.widget.CompoundButton;

import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFirstAcitivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFourthActivity;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    
    public final int action;
    /**
     * Held as the shared base type; the switch casts it to the concrete activity the action
     * expects.
     */
    public final BaseSupportActivity context;
    
    public CheckedChangeListener2(BaseSupportActivity context, int action) {
        
        this.action = action;
        this.context = context;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int action = this.action;
        BaseSupportActivity context = this.context;
        
        // Action 0 expects the first-step activity, any other value the fourth-step one; a
        // mismatched pairing throws ClassCastException.
        switch (action) {
            case 0: {
                CreditRegisterFirstAcitivity.dispatchCheckedChange(
                        (CreditRegisterFirstAcitivity) context, compoundButton, b);
                break;
            }
            
            default:
                CreditRegisterFourthActivity.onPolicyCheckedChanged(
                        (CreditRegisterFourthActivity) context, compoundButton, b);
        }

    }


}
