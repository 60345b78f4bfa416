/*
 * Holds an insurance name, two amount strings and a nullable Boolean CheckInsurance.
 */
package vn.cyrorel.mbanking.model;

public class InsuranceItem {
    public String NameInsurance;
    public String SoTien;
    public String SoTienThanhToan;
    public Boolean CheckInsurance;
}
