/*
 * Describes a selectable service by id, name and fee.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverDraftService implements Serializable {
    public String serviceName;
    public double serviceFee;
    public int id;

    /**
     * The argument order is id, name, fee, which differs from the order the fields are declared
     * in.
     */
    public OverDraftService(int id, String serviceName, double serviceFee) {
        this.serviceName = serviceName;
        this.serviceFee = serviceFee;
        this.id = id;
    }
}
