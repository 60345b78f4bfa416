package com.brarador.ticketlib.Entity;

/**
 * Hidden-string table of this package: its callers pass the encoded text of a constant and get
 * the plain text back. The keystream that decodes it is not in the code, so the text is returned
 * as it was given (the callers here all pass "", which stays "").
 */
public class LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity {

    /**
     * Gives back its argument exactly as given, null included, so callers get the very text they
     * passed in.
     */
    public static final String setAdult(String str) {
        return str;
    }
}
