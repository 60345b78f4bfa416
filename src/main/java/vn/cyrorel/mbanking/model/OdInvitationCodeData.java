/*
 * Holds the two strings tenNhanVien and maNhanVien, nested in OverdraftCheckInvitationCode.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OdInvitationCodeData implements Serializable {
    public String tenNhanVien;
    public String maNhanVien;
}
