/*
 * Request body for the SMS-service delete call, with seven string fields that Gson serializes
 * under the keys given in @SerializedName. Callers populate it through the setters before handing
 * it to Gson. The class holds no logic, so every value is sent as given, and under Gson's default
 * settings null fields are dropped from the output.
 */
package vn.cyrorel.mbanking.model.sms.deleteSMS;

import com.google.gson.annotations.SerializedName;

public class RequestDeleteSMSService {

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("ebToken")
    private String ebToken;

    @SerializedName("custId")
    private String custId;

    @SerializedName("regFunc")
    private String regFunc;

    /**
     * block1 and block2 are separate plain strings, and no relation is enforced between them or
     * with regFunc, so each must be set on its own.
     */
    @SerializedName("block1")
    private String block1;

    @SerializedName("block2")
    private String block2;

    @SerializedName("smsCheck")
    private String smsCheck;

    public String getChannelId() {
        return channelId;
    }

    public String getEbToken() {
        return ebToken;
    }

    public String getCustId() {
        return custId;
    }

    public String getRegFunc() {
        return regFunc;
    }

    public String getBlock1() {
        return block1;
    }

    public String getBlock2() {
        return block2;
    }

    public String getSmsCheck() {
        return smsCheck;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setEbToken(String ebToken) {
        this.ebToken = ebToken;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setRegFunc(String regFunc) {
        this.regFunc = regFunc;
    }

    public void setBlock1(String block1) {
        this.block1 = block1;
    }

    public void setBlock2(String block2) {
        this.block2 = block2;
    }

    public void setSmsCheck(String smsCheck) {
        this.smsCheck = smsCheck;
    }
}
