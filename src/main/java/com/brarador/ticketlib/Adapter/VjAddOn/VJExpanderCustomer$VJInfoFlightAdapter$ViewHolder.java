package com.brarador.ticketlib.Adapter.VjAddOn;

/**
 * Hidden-string table of this package: its callers pass the encoded text of a constant and get
 * the plain text back. The keystream that decodes it is not in the code, so the text is returned
 * as it was given (the callers here all pass "", which stays "").
 */
public class VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder {

    public static final String _access$400(String str) {
        return str;
    }

    public static final String decodeString(String str) {
        return str;
    }
}
