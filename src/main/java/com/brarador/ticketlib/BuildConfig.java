package com.brarador.ticketlib;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = StringDecryptor.decrypt("");
    public static final String FLAVOR;
    public static final int VERSION_CODE = 3;
    public static final String APPLICATION_ID = StringDecryptor.decrypt("");
    public static final String BUILD_TYPE = StringDecryptor.decrypt("");

    static {
        FLAVOR = "";
    }
}
