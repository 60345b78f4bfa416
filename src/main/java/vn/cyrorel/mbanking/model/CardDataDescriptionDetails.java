/*
 * Serializable holder of one slogan string, exposed as a public field and through a plain getter
 * and setter.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CardDataDescriptionDetails implements Serializable {

    public String slogan;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
