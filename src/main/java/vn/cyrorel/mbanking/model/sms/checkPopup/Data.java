/*
 * Holds the data object nested in ResponseCheckPopup: a cif, an idCcomms id, a date range from
 * frDt to toDt, and totals for SMS count and amount. Gson fills it by annotated key, and the class
 * does no validation.
 */
package vn.cyrorel.mbanking.model.sms.checkPopup;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("cif")
    private String cif;

    /**
     * frDt and toDt stay raw strings, so nothing here checks that they are well formed or that the
     * range is in order.
     */
    @SerializedName("frDt")
    private String frDt;

    @SerializedName("idCcomms")
    private String idCcomms;

    @SerializedName("toDt")
    private String toDt;

    /**
     * The totals are boxed Integers, so absent keys give null rather than 0, and unboxing them
     * without a check throws.
     */
    @SerializedName("totalAmount")
    private Integer totalAmount;

    @SerializedName("totalSms")
    private Integer totalSms;

    public String getCif() {
        return cif;
    }

    public String getFrDt() {
        return frDt;
    }

    public String getIdCcomms() {
        return idCcomms;
    }

    public String getToDt() {
        return toDt;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public Integer getTotalSms() {
        return totalSms;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setFrDt(String frDt) {
        this.frDt = frDt;
    }

    public void setIdCcomms(String idCcomms) {
        this.idCcomms = idCcomms;
    }

    public void setToDt(String toDt) {
        this.toDt = toDt;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalSms(Integer totalSms) {
        this.totalSms = totalSms;
    }
}
