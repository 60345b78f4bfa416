/*
 * Keeps separate en and vn lists of PromoProperty entries, matching the Vn and En pairs in
 * PromoFormDataResponse.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.List;

public class PromoProperties implements Serializable {
    public List<PromoProperty> en;
    public List<PromoProperty> vn;
}
