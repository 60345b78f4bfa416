/*
 * Pairs a status string with an OdInvitationCodeData that holds its two strings.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverdraftCheckInvitationCode implements Serializable {
    public String status;
    public OdInvitationCodeData data;
}
