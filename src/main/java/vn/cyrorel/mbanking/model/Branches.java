package vn.cyrorel.mbanking.model;

/**
 * A bank branch (transaction office) as the loan service lists it: its code, name and address and
 * the province and district it is in. Field names are the JSON keys.
 */
public class Branches {
    /**
     * Read-only: values come from JSON parsing, with no setters. provId/provName and
     * distId/distName give the branch's province and district.
     */
    private String id;
    private String name;
    private String address;
    private String provId;
    private String provName;
    private String distId;
    private String distName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvId() {
        return provId;
    }

    public String getProvName() {
        return provName;
    }

    public String getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }
}
