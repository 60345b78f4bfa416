/*
 * Maps a Gson-parsed debit card fee response: CASA accounts, message id, response status, and a
 * status detail whose type comes from the shs package.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import vn.cyrorel.mbanking.model.autoBilling.response.LoanResponseStatus;

public class GetDebitCardFeeResponse implements Serializable {
    public ArrayList<DebitRegisterCasaAccount> casas;
    @SerializedName("esbMessageId")
    public String esbMessageId;
    @SerializedName("responseStatus")
    public LoanResponseStatus status;
    public vn.cyrorel.mbanking.model.shs.StatusDetail statusDetail;
}
