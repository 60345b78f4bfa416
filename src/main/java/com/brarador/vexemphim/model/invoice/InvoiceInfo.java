/*
 * Holds the details for issuing an invoice: export channel, phone, payment code, company name, tax
 * code and address, bill method, bill address, phone, receiver and email, and a service code.
 * Every field is a string that defaults to empty, so unset fields serialise as "" rather than
 * being left out.
 */
package com.brarador.vexemphim.model.invoice;

import com.google.gson.annotations.SerializedName;

public class InvoiceInfo {
    /**
     * The annotation, not the field name, sets the JSON key "chanelExportBill", so renaming the
     * field does not change the wire format.
     */
    @SerializedName("chanelExportBill")
    public String channelExportBill = "";

    @SerializedName("phone")
    public String phone = "";

    @SerializedName("paymentCode")
    public String paymentCode = "";

    @SerializedName("compName")
    public String companyName = "";

    @SerializedName("compTaxCode")
    public String companyTaxCode = "";

    @SerializedName("compAddress")
    public String companyAddress = "";

    @SerializedName("billMethod")
    public String billMethod = "";

    @SerializedName("billAddress")
    public String billAddress = "";

    @SerializedName("billPhone")
    public String billPhone = "";

    @SerializedName("billReceiver")
    public String billReceiver = "";

    @SerializedName("billEmail")
    public String billEmail = "";

    @SerializedName("serviceCode")
    public String serviceCode = "";

}
