/*
 * Small request body Gson serializes to JSON: three string fields plus an int id, each filled
 * through a setter. Strings left unset are omitted as null, while the id is always sent.
 */
package vn.cyrorel.mbanking.model.autoBilling.requestDelete;

import com.google.gson.annotations.SerializedName;

public class RequestDelete {
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("custId")
    private String custId;
    @SerializedName("ebToken")
    private String ebToken;
    /**
     * Primitive int defaulting to 0, so a request whose id was never set still goes out with id 0.
     * The key matches TranAuto.getId, whose value can be passed to setId directly.
     */
    @SerializedName("id")
    private int id;

    public String getChannelId() {
        return channelId;
    }

    public String getCustId() {
        return custId;
    }

    public String getEbToken() {
        return ebToken;
    }

    public int getId() {
        return id;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setId(int id) {
        this.id = id;
    }
}
