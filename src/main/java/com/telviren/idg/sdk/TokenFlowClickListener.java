package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;

/**
 * Kind 0 starts the in-app face check; every other kind opens accessibility settings.
 */
public class TokenFlowClickListener implements View.OnClickListener {
    public final GetSHBTokenFlow flow;
    public final int kind;

    public TokenFlowClickListener(GetSHBTokenFlow getSHBTokenFlow, int i) {
        this.kind = i;
        this.flow = getSHBTokenFlow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GetSHBTokenFlow.triggerCheckShowFaceInApp(this.flow, view);
                return;
            default:
                GetSHBTokenFlow.triggerOpenAccessibilitySettings(this.flow, view);
                return;
        }
    }
}
