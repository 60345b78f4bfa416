/*
 * Holds one customer identifier string, readable and replaceable through its getter and setter.
 */
package vn.cyrorel.mbanking.fragment.customerClass;

public class Customer {
    public String cifNo;

    public Customer(String cifNo) {
        this.cifNo = cifNo;
    }

    public String getCifNo() {
        return cifNo;
    }

    public void setCifNo(String cifNo) {
        this.cifNo = cifNo;
    }
}
