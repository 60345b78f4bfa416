package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * A ticket supplier of the parameters reply, through which a booked ticket is paid later.
 */
public class SupplierEntity {
    /**
     * Only Gson fills these since there are no setters: absent int fields stay 0 and text fields
     * null.
     */
    @SerializedName("supplierId")
    private int supplierId;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("providerCode")
    private String providerCode;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("status")
    private int status;

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The server's number is returned as is; nothing here maps it to a meaning.
     */
    public int getStatus() {
        return status;
    }
}
