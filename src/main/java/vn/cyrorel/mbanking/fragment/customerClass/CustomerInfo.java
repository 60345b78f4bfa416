/*
 * Wraps a Customer together with a message identifier; the constructor sets only the customer, so
 * messageId stays null until setMessageId is called.
 */
package vn.cyrorel.mbanking.fragment.customerClass;

public class CustomerInfo {
    public Customer customer;
    public String messageId;

    public CustomerInfo(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
