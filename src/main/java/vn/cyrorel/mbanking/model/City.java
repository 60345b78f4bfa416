package vn.cyrorel.mbanking.model;

/**
 * A city or province in an address list. Field names are the JSON keys.
 */
public class City {
    /**
     * Public fields with no accessors; they are set by JSON parsing and read directly.
     */
    public String id;
    public String name;
}
