/*
 * Request body for creating a transfer. The caller sets the amount, ben, source account, stockAcc,
 * customer id and name, channel, token and description, and Gson serializes each field under its
 * @SerializedName key.
 */
package vn.cyrorel.mbanking.model.shs.requestCreateTransferSHS;

import com.google.gson.annotations.SerializedName;

public class RequestCreateTransferSHS {
    /**
     * amount is a String, so whatever text the caller sets, for example "1500000" or "1,500,000",
     * is sent unchanged; this class does no formatting or range check.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * No field is checked for null or empty here; with Gson's default settings, a null field is
     * left out of the JSON entirely.
     */
    @SerializedName("ben")
    private String ben;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("custName")
    private String custName;
    @SerializedName("ebToken")
    private String ebToken;
    @SerializedName("srcAcct")
    private String srcAcct;
    @SerializedName("stockAcc")
    private String stockAcc;
    /**
     * The JSON key is the lowercase txdesc, and the getter and setter keep that spelling.
     */
    @SerializedName("txdesc")
    private String txdesc;

    public String getAmount() {
        return amount;
    }

    public String getBen() {
        return ben;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getSrcAcct() {
        return srcAcct;
    }

    public String getStockAcc() {
        return stockAcc;
    }

    public String getTxdesc() {
        return txdesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBen(String ben) {
        this.ben = ben;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setSrcAcct(String srcAcct) {
        this.srcAcct = srcAcct;
    }

    public void setStockAcc(String stockAcc) {
        this.stockAcc = stockAcc;
    }

    public void setTxdesc(String txdesc) {
        this.txdesc = txdesc;
    }
}
