/*
 * Serializable reply with status, error, a StatusDetail and a list of DebitRegisterCasaAccount
 * entries; every field is public and mutable.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class GetDebitRegisterAccountResponse implements Serializable {

	public String status;
	public String error;
	public StatusDetail statusDetail;
	public ArrayList<DebitRegisterCasaAccount> casas;

}
