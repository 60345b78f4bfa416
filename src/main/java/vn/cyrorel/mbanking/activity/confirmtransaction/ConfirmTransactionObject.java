package vn.cyrorel.mbanking.activity.confirmtransaction;

/**
 * One row of the confirmation list: a label and the value shown beside it.
 */
public class ConfirmTransactionObject {
    /**
     * Both fields are null until set.
     */
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
