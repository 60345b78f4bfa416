/*
 * Pairs a display name with a code. The constructor takes name first, then code.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreditMethod implements Serializable {
    public String code;
    public String name;

    public CreditMethod(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
