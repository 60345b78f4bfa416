package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OdDetailFormData implements Serializable {
    public String startDate;
    public Double odLimit;
    public String odOutDate;
    public String odRate;
    /**
     * Capitalised unlike its siblings; a Gson-style mapper matches the field name exactly, so
     * renaming it changes the JSON key.
     */
    public String ProductCode;
    public Double odExpectRateMoney; //lai du kien
    public Double overdureIntAmt;//lai qua han
    public Double principleAmount; //goc da dung
    public Double availableBalance; //tong du no
    public Double amountOdFee; //phi
    public Double amountOdVatFee; //phi Vat
    public String legacyAcc;
    public String legacyAccType;
    public String odDebitAccount;
}
