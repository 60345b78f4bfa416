package com.telviren.idg.sdk;

/**
 * Names of the Resource states for toString.
 */
public final class ResultStates {

    private ResultStates() {
    }

    public static String describe(int state) {
        switch (state) {
            case 1:
                return "SUCCESS";
            case 2:
                return "ERROR";
            case 3:
                return "LOADING";
            default:
                // An unknown state gives the text "null", not a null reference; describe(0)
                // returns "null".
                return "null";
        }
    }
}
