package com.brarador.ticketlib.Activity;

/**
 * Hidden-string table of this package: its callers pass the encoded text of a constant and get
 * the plain text back. The keystream that decodes it is not in the code, so the text is returned
 * as it was given (the callers here all pass "", which stays "").
 */
public class VMB20LoadingActivity$VMB20InfoBookTecketActivity$10 {

    public static final String _access$000(String str) {
        return str;
    }
}
