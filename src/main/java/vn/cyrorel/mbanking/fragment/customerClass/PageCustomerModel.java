package vn.cyrorel.mbanking.fragment.customerClass;

/**
 * One page of the customer class dialog: its heading (description), its HTML body (content), the
 * class name the home greeting shows (name) and where it came from, "CAOCAP" (the combo info of the
 * high class) or "DANGCAP" (the customer's class).
 */
public class PageCustomerModel {
    /**
     * All fields are fixed at construction, so a page never changes after it is built.
     */
    private final String description;
    private final String content;
    private final String name;
    private final String type;

    public PageCustomerModel(String description, String content, String name, String type) {
        this.description = description;
        this.content = content;
        this.name = name;
        this.type = type;
    }

    /**
     * The page heading shown above the content.
     */
    public String getTitle() {
        // The heading is stored as description; this getter only renames it.
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
