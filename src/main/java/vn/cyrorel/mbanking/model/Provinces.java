package vn.cyrorel.mbanking.model;

/**
 * A province or city of the loan service's branch lookup. Field names are the JSON keys.
 */
public class Provinces {
    /**
     * Read-only: both values come from JSON parsing, with no setters.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
