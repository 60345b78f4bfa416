/*
 * Routes a dialog button click to one DialogUtils handler, chosen by the action index fixed at
 * construction, and passes along the target listener and the clicked view.
 */
package com.telviren.idg.sdk;

import android.view.View;

import com.telviren.idg.sdk.utils.DialogUtils;

// Click listener generic cho buttons trong dialog
public final class ButtonClickListener implements View.OnClickListener {

    public final int action;

    public final DialogUtils.DialogActionListener target;

    public ButtonClickListener(DialogUtils.DialogActionListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 6 each pick their own handler; any other value, negative ones included,
        // falls through to onContinueClick, so 7 continues.
        switch (this.action) {
            case 0 -> DialogUtils.onPositiveClick(this.target, view);
            case 1 -> DialogUtils.onNegativeClick(this.target, view);
            case 2 -> DialogUtils.onConfirmClick(this.target, view);
            case 3 -> DialogUtils.onProceedClick(this.target, view);
            case 4 -> DialogUtils.onDismissClick(this.target, view);
            case 5 -> DialogUtils.onExitClick(this.target, view);
            case 6 -> DialogUtils.onRetryClick(this.target, view);
            default -> DialogUtils.onContinueClick(this.target, view);
        }
    }
}
