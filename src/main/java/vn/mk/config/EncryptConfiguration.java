/*
 * Keeps an encryption key and a second-pass flag in static fields; each construction overwrites
 * both, and the static getters read the latest values.
 */
package vn.mk.config;

public final class EncryptConfiguration {


    private static String encryptKey = null;
    private static Boolean encryptSecondTimes = null;

    public EncryptConfiguration(String encryptKey, Boolean encryptSecondTimes){
        EncryptConfiguration.encryptKey = encryptKey;
        EncryptConfiguration.encryptSecondTimes = encryptSecondTimes;
    }



    /**
     * Yields 1 for a true flag and 0 for false; the flag must be non-null.
     */
    public static int getEncrypt2Times(){
        if(encryptSecondTimes)
            return 1;

        return 0;
    }

    public static String getEncryptKey(){
        return encryptKey;
    }

}
