/*
 * Holds one service entry as public String fields with no methods; every field starts null, and
 * each paired variant is set independently.
 */
package vn.cyrorel.mbanking.model;

public class ServiceInfo {

    public String PartnerId;
    public String ServiceId;
    public String ServiceName;
    public String ServiceNameEn;
    public String ServiceDesc;
    public String PaycodeLBL;
    public String PaycodeLBLen;
    public String ServiceCode;
    public String ServicePriceType;
    public String ServiceType;
    public String CategoryId;
    public String CategoryCode;

}
