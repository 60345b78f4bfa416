/*
 * Holds a postal address as a free-text detail line, a default-address string, and city, district
 * and ward objects. Only the two strings have accessors.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreditRegisterAddress implements Serializable {
    public String addressDetail;
    /**
     * city, district and ward have no setters and stay null until assigned directly.
     */
    public CreditRegisterAddressInfo city;
    public String defaultAddress;
    public CreditRegisterAddressInfo district;
    public CreditRegisterAddressInfo ward;

    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getDefaultAddress() {
        return this.defaultAddress;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
