package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;

/**
 * The name GetSHBTokenFlow uses for TokenFlowClickListener: kind 0 starts the in-app face check,
 * every other kind opens accessibility settings.
 */
public final class ed extends TokenFlowClickListener {

    public ed(GetSHBTokenFlow getSHBTokenFlow, int i) {
        // getSHBTokenFlow and i are passed on unchanged; nothing is added here.
        super(getSHBTokenFlow, i);
    }
}
