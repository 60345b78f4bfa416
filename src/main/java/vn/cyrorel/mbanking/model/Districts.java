package vn.cyrorel.mbanking.model;

/**
 * A district of a province in the loan service's branch lookup. Field names are the JSON keys.
 */
public class Districts {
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
