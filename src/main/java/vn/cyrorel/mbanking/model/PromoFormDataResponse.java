/*
 * Carries every field a promo form may need: customer identity and contact data, image URL and
 * size, localized titles and content, offer amounts, overdraft rate and offers, step counters and
 * credit card promo details. A given response may fill only part of them.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PromoFormDataResponse implements Serializable {
    public String address;
    public String custId;
    public String email;
    public String gender;
    public String phone;
    public String custName;
    public String idCard;
    public String idCardDate;
    public String idCardAddress;
    public String status;
    public String error;

    public String imageUrl;
    public String imageUrlDetail;
    /**
     * imageWidth and imageHeight are nullable Doubles, so code that sizes an image must handle a
     * response without dimensions.
     */
    public Double imageWidth;
    public Double imageHeight;
    public PromoProperties contentDetail;
    public PromoProperties titleDetail;

    public String tet;
    /**
     * There are three offer amounts for the general offer and three for the overdraft offer below.
     * Each is a nullable Double, so an unused slot can stay null.
     */
    public Double offerAmount1;
    public Double offerAmount2;
    public Double offerAmount3;

    public Double odRate;
    public Double odOfferAmount1;
    public Double odOfferAmount2;
    public Double odOfferAmount3;
    public String confType;
    public String titleVn;
    public String titleEn;
    public String contentVn;
    public String contentEn;
    public String subProduct;
    public String bsnsDate;
    public String maturityDate;
    /**
     * step and overStep are Integers, not ints, so an absent value stays null instead of 0.
     */
    public Integer step;
    public Integer overStep;
    public String type;
    /**
     * content, contentDetail and titleDetail share the PromoProperties type, each with separate en
     * and vn lists.
     */
    public PromoProperties content;
    public PromoStatusDetail statusDetail;
    public String productType;
    /**
     * The element type is CreditCardPromoDetails, plural. This is a different class name from the
     * CreditCardPromoDetail used in PreApprovalResponse.
     */
    public ArrayList<CreditCardPromoDetails> creditCardPromoDetails;
    public String clientAddress;
    public String objectStr;

}
