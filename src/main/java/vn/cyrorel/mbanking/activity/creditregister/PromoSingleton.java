package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;

import java.util.UUID;

/**
 * Process-wide promo state: whether the splash screen has already reset the QR wap login flag in
 * this process, and the reference id of the current credit card promo journey.
 */
public class PromoSingleton {

    private static PromoSingleton instance;

    /**
     * False until setState is called; one value per process, because the instance is static.
     */
    private boolean state = false;
    /**
     * Empty until createNewRefId runs for the first time.
     */
    private String refId = "";

    private PromoSingleton() {
    }

    /**
     * Synchronized so that two threads calling this at the same moment cannot create two
     * instances.
     */
    public static synchronized PromoSingleton getInstance() {
        if (instance == null) {
            instance = new PromoSingleton();
        }
        return instance;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Starts a new promo journey; the id goes with the promo requests of the register screens
     * that get no reference id of their own from a push.
     */
    public void createNewRefId(Context context) {
        // Each call replaces the previous id with a new random UUID.
        refId = UUID.randomUUID().toString();
    }

    public String getRefId() {
        return refId;
    }
}
