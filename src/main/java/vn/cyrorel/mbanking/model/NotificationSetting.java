package vn.cyrorel.mbanking.model;

/**
 * One row of the notification settings list: either a category heading (TAG "CATEGORY") with its
 * name, or an item (TAG "ITEM") with its code, name and whether it is switched on.
 */
public class NotificationSetting {
    /**
     * TAG decides which fields are used. A CATEGORY row uses categoryName; an ITEM row uses
     * itemCode, itemName and status.
     */
    private String TAG;
    private String categoryName;
    private String itemCode;
    private String itemName;
    /**
     * Defaults to false (switched off) until it is set.
     */
    private boolean status;

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
