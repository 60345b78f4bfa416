/*
 * Carries status and error, with payloadData kept as an unparsed string.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OdPendingResultV2 implements Serializable {
    public String error;
    public String status;
    public String payloadData;
}
