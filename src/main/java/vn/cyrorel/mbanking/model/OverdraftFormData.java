package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OverdraftFormData implements Serializable {
    public String idCard;
    public String idCardDate;
    public String idCardAddress;
    public String cusName;
    public String clientPhone;
    public String clientEmail;
    public String clientAddress;
    public String fromDate;
    public String toDate;
    public String startDate;
    public String interest; // Lãi suất mức nợ sau ân hạn
    public OverDraftAccount account;
    /**
     * The chosen limit should lie between debitLimitMin and debitLimitMax; nothing here enforces
     * that.
     */
    public Double debitLimit; //Hạn mức nợ
    public ArrayList<OverDraftAccount> listAccount;
    public Double debitLimitMin; //Hạn mức tối thiểu
    public Double debitLimitMax; //Hạn mức tối đa
    public String successImg;
    public String odProductId;
    /**
     * Starts at 0, not null, so it can be unboxed even when never set.
     */
    public Integer checkTouchPoint = 0;
    public String confType;
    public String termAndConditionLink;
}
