/*
 * Holds one subTitle with its listPromo list of strings.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.List;

public class PromoProperty implements Serializable {
    public String subTitle;
    public List<String> listPromo;
}
