package vn.cyrorel.mbanking.model;

/**
 * One choice of an address drop-down (province, district or ward), shown by its name. Field names
 * are the JSON keys.
 */
public class AddressInfo {
    /**
     * There is no setter or constructor; the value comes only from JSON parsing.
     */
    private String name;

    public String getName() {
        return name;
    }
}
