/*
 * Holds one credit card offer as a mutable bean: fees, credit limits, interest rates, billing and
 * payment days, images, bilingual titles, and nested description, comparison and promo objects.
 * Every getter returns its field as stored and every setter replaces it, with no validation and no
 * derived values. Six fields (billDay, defaultCard, existCard, interestPerYear, paymentDay,
 * validityMonth) are public, so callers can also write them directly without the setters. The
 * compare image has two accessor pairs that share the single field cardImageCompareUrl.
 */
package vn.cyrorel.mbanking.model;

public class CreditCardPromoDetails {
    /**
     * Numeric amounts use boxed Double, so each stays null until set. The primitive int and
     * boolean fields instead default to 0 and false.
     */
    private Double annualFeeAmount;
    public Double billDay;
    private String binCard;
    private String cardCode;
    private CardCompareData cardCompareData;
    /**
     * Both setCardImageCompareUrl and setImageUrlCompare write this field, so whichever is called
     * last decides its value.
     */
    private String cardImageCompareUrl;
    private String cardImageUrl;
    private String cardName;
    private boolean cashbackPolicy;
    private PromoProperties contentDetail;
    private String contractId;
    /**
     * defaultCard and existCard are primitive, so they read false until set. Their Boolean getters
     * therefore never return null.
     */
    public boolean defaultCard;
    private CardDataDescription description;
    public boolean existCard;
    private boolean firstAnnualFree;
    private boolean globalTravelInsurance;
    private String imageUrl;
    /**
     * As a primitive, interestFreeDays reads 0 when never set, so a real zero cannot be told apart
     * from a missing value.
     */
    private int interestFreeDays;
    private Double interestPerMonth;
    public Double interestPerYear;
    private Double maxCreditLimit;
    private Double minCreditLimit;
    private Double offerAmount;
    private String offerAmountTitleEN;
    private String offerAmountTitleVN;
    public Double paymentDay;
    private PromoProperties titleDetail;
    public Double validityMonth;

    /**
     * Overloaded with a Boolean version. A boolean literal or primitive argument picks this one,
     * and a Boolean object picks the boxed one.
     */
    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setExistCard(boolean existCard) {
        this.existCard = existCard;
    }

    /**
     * Unboxes the argument, so it must not be null. A null Boolean throws NullPointerException
     * here instead of clearing the flag.
     */
    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard.booleanValue();
    }

    /**
     * Same unboxing rule as setDefaultCard(Boolean): a null argument throws instead of setting
     * false.
     */
    public void setExistCard(Boolean existCard) {
        this.existCard = existCard.booleanValue();
    }

    public Double getAnnualFeeAmount() {
        return this.annualFeeAmount;
    }

    public Double getBillDay() {
        return this.billDay;
    }

    public String getBinCard() {
        return this.binCard;
    }

    public String getCardCode() {
        return this.cardCode;
    }

    public CardCompareData getCardCompareData() {
        return this.cardCompareData;
    }

    public String getCardImageCompareUrl() {
        return this.cardImageCompareUrl;
    }

    public String getCardImageUrl() {
        return this.cardImageUrl;
    }

    public String getCardName() {
        return this.cardName;
    }

    public PromoProperties getContentDetail() {
        return this.contentDetail;
    }

    public String getContractId() {
        return this.contractId;
    }

    /**
     * Boxes the primitive flag, so the result is always TRUE or FALSE. isDefaultCard returns the
     * same value unboxed.
     */
    public Boolean getDefaultCard() {
        return Boolean.valueOf(this.defaultCard);
    }

    public CardDataDescription getDescription() {
        return this.description;
    }

    public Boolean getExistCard() {
        return Boolean.valueOf(this.existCard);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Reads the same field as getCardImageCompareUrl, so the two getters always agree.
     */
    public String getImageUrlCompare() {
        return this.cardImageCompareUrl;
    }

    public int getInterestFreeDays() {
        return this.interestFreeDays;
    }

    public Double getInterestPerMonth() {
        return this.interestPerMonth;
    }

    public Double getInterestPerYear() {
        return this.interestPerYear;
    }

    public Double getMaxCreditLimit() {
        return this.maxCreditLimit;
    }

    public Double getMinCreditLimit() {
        return this.minCreditLimit;
    }

    public Double getOfferAmount() {
        return this.offerAmount;
    }

    public String getOfferAmountTitleEN() {
        return this.offerAmountTitleEN;
    }

    public String getOfferAmountTitleVN() {
        return this.offerAmountTitleVN;
    }

    public Double getPaymentDay() {
        return this.paymentDay;
    }

    public PromoProperties getTitleDetail() {
        return this.titleDetail;
    }

    public Double getValidityMonth() {
        return this.validityMonth;
    }

    public boolean isCashbackPolicy() {
        return this.cashbackPolicy;
    }

    public boolean isDefaultCard() {
        return this.defaultCard;
    }

    public boolean isExistCard() {
        return this.existCard;
    }

    public boolean isFirstAnnualFree() {
        return this.firstAnnualFree;
    }

    public boolean isGlobalTravelInsurance() {
        return this.globalTravelInsurance;
    }

    public void setAnnualFeeAmount(Double annualFeeAmount) {
        this.annualFeeAmount = annualFeeAmount;
    }

    public void setBillDay(Double billDay) {
        this.billDay = billDay;
    }

    public void setBinCard(String binCard) {
        this.binCard = binCard;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardCompareData(CardCompareData cardCompareData) {
        this.cardCompareData = cardCompareData;
    }

    public void setCardImageCompareUrl(String cardImageCompareUrl) {
        this.cardImageCompareUrl = cardImageCompareUrl;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCashbackPolicy(boolean cashbackPolicy) {
        this.cashbackPolicy = cashbackPolicy;
    }

    public void setContentDetail(PromoProperties promoProperties) {
        this.contentDetail = promoProperties;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDescription(CardDataDescription cardDataDescription) {
        this.description = cardDataDescription;
    }

    public void setFirstAnnualFree(boolean firstAnnualFree) {
        this.firstAnnualFree = firstAnnualFree;
    }

    public void setGlobalTravelInsurance(boolean globalTravelInsurance) {
        this.globalTravelInsurance = globalTravelInsurance;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Writes cardImageCompareUrl, the field that setCardImageCompareUrl also writes.
     */
    public void setImageUrlCompare(String imageUrlCompare) {
        this.cardImageCompareUrl = imageUrlCompare;
    }

    public void setInterestFreeDays(int interestFreeDays) {
        this.interestFreeDays = interestFreeDays;
    }

    public void setInterestPerMonth(Double interestPerMonth) {
        this.interestPerMonth = interestPerMonth;
    }

    public void setInterestPerYear(Double interestPerYear) {
        this.interestPerYear = interestPerYear;
    }

    public void setMaxCreditLimit(Double maxCreditLimit) {
        this.maxCreditLimit = maxCreditLimit;
    }

    public void setMinCreditLimit(Double minCreditLimit) {
        this.minCreditLimit = minCreditLimit;
    }

    public void setOfferAmount(Double offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOfferAmountTitleEN(String offerAmountTitleEN) {
        this.offerAmountTitleEN = offerAmountTitleEN;
    }

    public void setOfferAmountTitleVN(String offerAmountTitleVN) {
        this.offerAmountTitleVN = offerAmountTitleVN;
    }

    public void setPaymentDay(Double paymentDay) {
        this.paymentDay = paymentDay;
    }

    public void setTitleDetail(PromoProperties promoProperties) {
        this.titleDetail = promoProperties;
    }

    public void setValidityMonth(Double validityMonth) {
        this.validityMonth = validityMonth;
    }
}
