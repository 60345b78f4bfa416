package com.brarador.ticketlib.Component;

/**
 * Hidden-string table of this package: its callers pass the encoded text of a constant and get
 * the plain text back. The keystream that decodes it is not in the code, so the text is returned
 * as it was given (the callers here all pass "", which stays "").
 */
public class StringTable {

    public static final String get(String str) {
        return str;
    }

    public static final String initView(String str) {
        return str;
    }
}
