package vn.cyrorel.mbanking.model;

import java.io.Serializable;

/**
 * A city, district or ward of a card-registration address: its code and its name. Field names are
 * the JSON keys.
 */
public class CreditRegisterAddressInfo implements Serializable {
    /**
     * Serializable, so a chosen entry can be passed in an Intent or Bundle extra.
     */
    public String id;
    public String name;
}
