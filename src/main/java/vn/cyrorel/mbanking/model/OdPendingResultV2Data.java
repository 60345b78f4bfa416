/*
 * Wraps one OverdraftPendingResultResponse in a field named payload.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OdPendingResultV2Data implements Serializable {
    public OverdraftPendingResultResponse payload;
}
