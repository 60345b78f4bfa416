/*
 * Holds one card-comparison detail set per language, vn and en, and can be sent through Java
 * serialization.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

/**
 * Serializable, so its field types must also be serializable, as CardCompareDataDetails is.
 */
public class CardCompareData implements Serializable {
    private CardCompareDataDetails vn;

    private CardCompareDataDetails en;

    public CardCompareDataDetails getEn() {
        return this.en;
    }

    public void setVn(CardCompareDataDetails vn) {
        this.vn = vn;
    }

    public CardCompareDataDetails getVn() {
        return this.vn;
    }

    public void setEn(CardCompareDataDetails en) {
        this.en = en;
    }

}
