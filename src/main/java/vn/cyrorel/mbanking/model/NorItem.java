package vn.cyrorel.mbanking.model;

/**
 * One labelled line of a detail list, e.g. "Transaction ID" and its value.
 */
public class NorItem {
    /**
     * Both values are set once in the constructor and never change; either may be null.
     */
    private final String lable;
    private final String value;

    public NorItem(String lable, String value) {
        this.lable = lable;
        this.value = value;
    }

    public String getLable() {
        return lable;
    }

    public String getValue() {
        return value;
    }
}
