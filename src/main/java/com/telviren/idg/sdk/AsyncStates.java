package com.telviren.idg.sdk;

/**
 * Names of the OptionalValue states for toString.
 */
public final class AsyncStates {

    private AsyncStates() {
    }

    public static String describe(int state) {
        switch (state) {
            case 1:
                return "SUCCESS";
            case 2:
                return "ERROR";
            case 3:
                return "LOADING";
            case 4:
                return "EMPTY";
            default:
                // An unknown state gives the text "null", never a null reference.
                return "null";
        }
    }
}
