/*
 * Holds the fields extracted from a parsed QR string for Gson, under the keys in @SerializedName.
 * ReturnEntityBuilder.populateFrom copies QrPayload values in, branching on the normalized type.
 * Type "05" fills account and bank fields and returns early. Other types fill merchant, terminal,
 * date and amount fields, plus extra fields for "02", "03" and "04". Several getters read the same
 * field under two names. The builder writes directly into one instance.
 */
package com.brarador.qr;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VnpayQRReturnEntity {
    @SerializedName("merchantCode")
    private String merchantCode;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("branchName")
    private String branchName;


    @SerializedName("accountNo")
    private String accountNo;

    @SerializedName("ownerName")
    private String ownerName;

    @SerializedName("bankCode")
    private String bankCode;

    @SerializedName("content")
    private String content;

    @SerializedName("ccy")
    private String ccy;

    /**
     * Filled only by the private setProductCode, which populateFrom calls for type "03".
     * getProductCode and getProductID both read it.
     */
    @SerializedName("productID") // id san pham
    private String productID;
    @SerializedName("productName")
    private String productName;



    @SerializedName("terminalCode")
    private String terminalCode;

    @SerializedName("terminalName")
    private String terminalName;

    @SerializedName("masterMerchantCode")
    private String masterMerchantCode;


    @SerializedName("merchantName")
    private String merchantName;

    /**
     * Set through setAddress or the builder's setAddress2. populateFrom never sets it, so it is
     * null after parsing a string.
     */
    @SerializedName("address")
    AddressQRShippingEntity address;

    public void setAddress(AddressQRShippingEntity address) {
        this.address = address;
    }

    @SerializedName("amount")
    private String amount;

    @SerializedName("CustomerCode")
    private String customerCode;

    @SerializedName("billNo")
    private String billNo;

    /**
     * Stays 0 until setServiceTypeAndQrType computes it.
     */
    @SerializedName("serviceType")
    private int serviceType;

    /**
     * After populateFrom this always holds exactly one item.
     */
    @SerializedName("items")
    private List<VnpayQRItemEntity> items;

    @SerializedName("provider")
    private String provider;

    @SerializedName("service")
    private String service;

    @SerializedName("chargeBilling")
    private String chargeBilling;

    @SerializedName("callback")
    private String callBack;

    @SerializedName("qrType")
    private String qrType;

    /**
     * expDate takes the payload's raw date, while expDateDisplay below takes its transaction time.
     * expDateDisplay can only be set through populateFrom.
     */
    @SerializedName("expDate")
    private String expDate;

    @SerializedName("expDateDisplay")
    private String expDateDisplay;

    public String getQrType() {
        return qrType;
    }

    public String getCallBack() {
        return callBack;
    }

    public List<VnpayQRItemEntity> getItems() {
        return items;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getService() {
        return service;
    }

    public String getProvider() {
        return provider;
    }

    public String getMasterMerchantCode() {
        return masterMerchantCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getChargeBilling() {
        return chargeBilling;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getExpDateDisplay() {
        return expDateDisplay;
    }

    /**
     * Reads the same field as getOwnerName.
     */
    public String getAccountName() {
        return this.ownerName;
    }

    public String getCcy() {
        return this.ccy;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getContent() {
        return this.content;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getCustomerCode() {
        return this.customerCode;
    }


    public AddressQRShippingEntity getAddress() {

        return this.address;
    }


    public String getBillNo() {
        return this.billNo;
    }

    /**
     * Reads the same field as getBillNo.
     */
    public String getInvoiceNo() {
        return this.billNo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Reads the same field as getProductID.
     */
    public String getProductCode() {
        return this.productID;
    }

    public String getProductID() {
        return this.productID;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * getMasterMerchantID and getTerminalID read the same fields as getMasterMerchantCode and
     * getTerminalCode.
     */
    public String getMasterMerchantID() {
        return masterMerchantCode;
    }

    public String getTerminalID() {
        return terminalCode;
    }

    public String getTerminalName() {
        return this.terminalName;
    }


    /**
     * Builder QReturnEntity
     */
    public static class ReturnEntityBuilder {
        /**
         * Created once in the constructor and returned by build() without a copy, so every build
         * on this builder yields the same object.
         */
        VnpayQRReturnEntity entity;

        public ReturnEntityBuilder setMerchantName(String merchantName) {
            this.entity.merchantName = merchantName;
            return this;
        }

        public ReturnEntityBuilder setMerchantCode(String merchantCode) {
            this.entity.merchantCode = merchantCode;
            return this;
        }

        public ReturnEntityBuilder setMasterMerchantCode(String masterMerchantCode) {
            this.entity.masterMerchantCode = masterMerchantCode;
            return this;
        }

        public ReturnEntityBuilder setCcy(String ccy) {
            this.entity.ccy = ccy;
            return this;
        }

        // the terminal id of the QR is its terminal code
        public ReturnEntityBuilder setTerminalId(String terminalId) {
            return setTerminalCode(terminalId);
        }

        // the additional data of the QR (tag 62) goes in the content
        public ReturnEntityBuilder setAdditionalData(String additionalData) {
            return setContent(additionalData);
        }

        // the service code of the merchant account (tag 26-01) is the service
        public ReturnEntityBuilder setServiceCode(String serviceCode) {
            return setService(serviceCode);
        }

        public ReturnEntityBuilder setTerminalCode(String terminalCode) {
            this.entity.terminalCode = terminalCode;
            return this;
        }

        public ReturnEntityBuilder setTerminalName(String terminalName) {
            this.entity.terminalName = terminalName;
            return this;
        }

        public ReturnEntityBuilder setBankCode(String bankCode) {
            this.entity.bankCode = bankCode;
            return this;
        }

        public ReturnEntityBuilder setBankName(String bankName) {
            this.entity.bankName = bankName;
            return this;
        }

        public ReturnEntityBuilder setBranchName(String branchName) {
            this.entity.branchName = branchName;
            return this;
        }

        public ReturnEntityBuilder setAccountNo(String accountNo) {
            this.entity.accountNo = accountNo;
            return this;
        }


        public ReturnEntityBuilder setOwnerName(String ownerName) {
            this.entity.ownerName = ownerName;
            return this;
        }

        /**
         * This and the other private setters below are reached only through populateFrom.
         */
        private void setProductName(String p) {
            this.entity.productName = p;
        }

        private void setProductCode(String p) {
            this.entity.productID = p;
        }

        /**
         * serviceType is computed by AppPreferences from the initiation flag and the code, while
         * qrType keeps the raw code. Setting both together keeps them consistent.
         */
        public ReturnEntityBuilder setServiceTypeAndQrType(boolean isCustomerInitiated, String code) {
            this.entity.serviceType = AppPreferences.getInstance().getServiceType(isCustomerInitiated, code);
            this.entity.qrType = code;
            return this;
        }

        // Content of 100 characters or more is cut to its first 98
        public ReturnEntityBuilder setContent(String content) {
            String s;
            if (!TextUtils.isEmpty(content)) {
                // A 99-character string is kept whole, while one of 100 or 150 characters is cut
                // to 98.
                s = content.length() < 100 ? content : content.substring(0, 98);
            } else {
                // Null and empty strings are stored unchanged.
                s = content;
            }
            this.entity.content = s;
            return this;
        }

        public ReturnEntityBuilder setItems(List<VnpayQRItemEntity> itemEntities) {
            this.entity.items = itemEntities;
            return this;
        }


        public ReturnEntityBuilder setAmount(String amount) {
            this.entity.amount = amount;
            return this;
        }

        public ReturnEntityBuilder setCustomerCode(String customerCode) {
            this.entity.customerCode = customerCode;
            return this;
        }

        public ReturnEntityBuilder setBillNo(String billNo) {
            this.entity.billNo = billNo;
            return this;
        }


        public ReturnEntityBuilder setAddress2(AddressQRShippingEntity address) {
            this.entity.address = address;
            return this;
        }

        public ReturnEntityBuilder setService(String service) {
            this.entity.service = service;
            return this;
        }

        public ReturnEntityBuilder setProvider(String provider) {
            this.entity.provider = provider;
            return this;
        }

        public ReturnEntityBuilder setCallBack(String callBack) {
            this.entity.callBack = callBack;
            return this;
        }

        public ReturnEntityBuilder setChargeBilling(String chargeBilling) {
            this.entity.chargeBilling = chargeBilling;
            return this;
        }

        public ReturnEntityBuilder setExpDate(String expDate) {
            this.entity.expDate = expDate;
            return this;
        }

        private void setExpDateDisplay(String expDateDisplay) {
            this.entity.expDateDisplay = expDateDisplay;
        }

        /**
         * Each builder starts with a fresh entity whose fields are all null and whose serviceType
         * is 0.
         */
        public ReturnEntityBuilder() {
            entity = new VnpayQRReturnEntity();

        }

        public VnpayQRReturnEntity build() {
            return this.entity;
        }

        /**
         * Callers pass a payload that has already passed isValid, as getVNPAYQRFromString does.
         */
        public ReturnEntityBuilder populateFrom(QrPayload payload) {
            // The raw data goes in first as the content, capped at 98 characters when it is 100 or
            // longer. Type "05" later replaces it with the transaction kind; other types keep it.
            setContent(payload.getRawData());

            ArrayList<VnpayQRItemEntity> items = new ArrayList<>();
            // The single item is built for every type: the raw data as its info, the payload
            // quantity, the country code as its note, and the product id and name.
            items.add(new VnpayQRItemEntity.ItemBuilder()
                    .setQrInfor(payload.getRawData())
                    .setQuantity(payload.getQuantity())
                    .setNote(payload.getCountryCode())
                    .setProductCode(payload.getProductIdValue())
                    .setProductName(payload.getProductNameValue())
                    .build());
            setItems(items);

            // Type "05" stops after its own fields, so merchant, terminal, date and bill fields
            // stay null for it.
            if ("05".equals(payload.getNormalizedType())) {
                // Account number comes from the service fee amount, the bank name from the
                // merchant id, the bank code from the beneficiary, the owner from the convenience
                // fee, and the branch from the payload's bank name.
                setAccountNo(payload.getServiceFeeAmount());
                setCcy(payload.getCurrency());
                setBankName(payload.getMerchantId());
                setBankCode(payload.getBeneficiary());
                setServiceTypeAndQrType(payload.isReusableInitiation(), payload.resolveTypeCode());
                setOwnerName(payload.getConvenienceFee());
                setBranchName(payload.getBankName());
                setContent(payload.getTransactionKind());
                setAmount(payload.getTransactionAmount());
                return this;
            }

            // Every type other than "05" gets this common set; an unrecognised type gets only
            // these fields.
            setCcy(payload.getCurrency());
            setMasterMerchantCode(payload.getGlobalUid());
            setMerchantCode(payload.getServiceCode());
            setServiceTypeAndQrType(payload.isReusableInitiation(), payload.resolveTypeCode());
            setMerchantName(payload.getMerchantName());
            // The terminal name is taken from the mobile number, and the terminal code from the
            // terminal label.
            setTerminalName(payload.getMobileNumber());
            setTerminalCode(payload.getTerminalLabel());
            setExpDate(payload.getRawDate());
            setExpDateDisplay(payload.getTransactionTime());
            setBillNo(payload.getDisplayId());

            // Unlike type "05", which uses getTransactionAmount, this path takes the amount from
            // getAmount.
            setAmount(payload.getAmount());

            // For type "02", the provider repeats the merchant name. The service, customer code
            // and billing charge come from the purpose, customer label and unreserved value.
            if ("02".equals(payload.getNormalizedType())) {
                setProvider(payload.getMerchantName());
                setService(payload.getPurposeOfTransaction());
                setCustomerCode(payload.getCustomerLabel());
                setChargeBilling(payload.getUnreservedValue());
            } else if ("01".equals(payload.getNormalizedType())) {
                // Nothing extra for terminal QR
            } else if ("03".equals(payload.getNormalizedType())) {
                // Only type "03" fills the product fields, which the private setters write.
                setProductCode(payload.getProductIdValue());
                setProductName(payload.getProductNameValue());
            } else if ("04".equals(payload.getNormalizedType())) {
                // Only type "04" fills the callback, taken from the card issuer value.
                setCallBack(payload.getCardIssuer());
            }
            return this;
        }

    }

    // the return builder under the name the scan and payment screens call it by
    public static class Builder extends ReturnEntityBuilder {
    }
}
