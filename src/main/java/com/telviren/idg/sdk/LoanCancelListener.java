/*
 * Maps a dialog OK click to one of three static actions on a loan cancellation dialog, selected by
 * the action code given at construction.
 */
package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.LoanCancellationDialog;

public final class LoanCancelListener
        implements DialogMessage.DialogMessageListener
{
    public final int action;
    public final LoanCancellationDialog dialog;
    
    public LoanCancelListener(LoanCancellationDialog dialog, int action)
    {
        this.action = action;
        this.dialog = dialog;
    }
    
    @Override
    public final void okClick()
    {
        final int action = this.action;
        final LoanCancellationDialog dialog = this.dialog;
        
        // Action 0 calls onClickDismiss, 1 calls showError, and any other value, negative
        // included, calls showOtpInput.
        switch (action)
        {
            case 0:
            {
                LoanCancellationDialog.onClickDismiss(dialog);
                break;
            }
            
            case 1:
            {
                LoanCancellationDialog.showError(dialog);
                break;
            }
            
            default:
            {
                LoanCancellationDialog.showOtpInput(dialog);
            }
        }
    }
}
