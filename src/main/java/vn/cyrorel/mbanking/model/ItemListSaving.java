/*
 * Plain holder of a product entry whose codes, ids, limits and flags are all Strings, with
 * description, product type and title given in En and Vn variants.
 */
package vn.cyrorel.mbanking.model;

public class ItemListSaving {
    public String code;
    public String description;
    public String descriptionEn;
    public String descriptionVn;
    public String id;
    public String isLinkPromotion;
    public String limitOnCustomer;
    public String limitOnPromotion;
    public String name;
    public String productCode;
    public String productTypeEn;
    public String productTypeVn;
    public String titleEn;
    public String titleVn;
}
