/*
 * The request body for an account-info call: Gson writes a channel id, an ebToken, a customer id
 * and a stock account into JSON. Each value is a plain string that the caller sets through a
 * setter before serialization.
 */
package vn.cyrorel.mbanking.model.shs.requestInfoSHSAccount;

import com.google.gson.annotations.SerializedName;

public class RequestInfoShsAccount {
    @SerializedName("channelId")
    private String channelId;

    @SerializedName("ebToken")
    private String ebToken;

    /**
     * The JSON key is custId, but the Java field and its accessors are named cif. Renaming the
     * field keeps the wire format unchanged; changing the annotation does not.
     */
    @SerializedName("custId")
    private String cif;

    @SerializedName("stockAcc")
    private String stockAcc;


    public String getChannelId() {
        return channelId;
    }

    public String getCif() {
        return cif;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getStockAcc() {
        return stockAcc;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setStockAcc(String stockAcc) {
        this.stockAcc = stockAcc;
    }
}
