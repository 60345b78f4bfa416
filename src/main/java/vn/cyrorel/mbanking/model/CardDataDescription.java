/*
 * Serializable pair of CardDataDescriptionDetails, one kept in vnDetails and one in enDetails;
 * getVn/setVn and getEn/setEn read and write those same public fields with no copying or null
 * checks.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CardDataDescription implements Serializable {
    public CardDataDescriptionDetails vnDetails;
    public CardDataDescriptionDetails enDetails;

    public CardDataDescriptionDetails getEn() {
        return enDetails;
    }

    public CardDataDescriptionDetails getVn() {
        return vnDetails;
    }

    public void setEn(CardDataDescriptionDetails enDetails) {
        this.enDetails = enDetails;
    }

    public void setVn(CardDataDescriptionDetails vnDetails) {
        this.vnDetails = vnDetails;
    }
}
