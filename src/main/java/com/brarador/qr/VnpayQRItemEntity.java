/*
 * Holds one product line of a parsed QR for Gson, under the JSON keys given in @SerializedName.
 * Instances are filled through ItemBuilder, whose setters write straight into a single item that
 * build() hands back.
 */
package com.brarador.qr;

import com.google.gson.annotations.SerializedName;

public class VnpayQRItemEntity {
    /**
     * The annotation string, not the field name, is the JSON key. Renaming it, or the "Quanity"
     * key below, changes the serialized form.
     */
    @SerializedName("QRInfor")
    private String qrInfor;

    @SerializedName("productCode")
    private String productCode;

    @SerializedName("productName")
    private String productName;

    @SerializedName("Quanity")
    private String quantity;

    @SerializedName("Note")
    private String note;


    @SerializedName("qrCallBack")
    private String qrCallBack;

    public String getNote() {
        return note;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getQrCallBack() {
        return qrCallBack;
    }

    public String getQrInfor() {
        return qrInfor;
    }

    public static class ItemBuilder {
        /**
         * The builder owns one instance, and build() returns that same object. Setters called
         * after build therefore change the item already returned.
         */
        VnpayQRItemEntity item;


        public ItemBuilder() {
            item = new VnpayQRItemEntity();
        }


        public ItemBuilder setProductCode(String productCode) {
            this.item.productCode = productCode;
            return this;
        }

        public ItemBuilder setProductName(String productName) {
            this.item.productName = productName;
            return this;
        }

        public ItemBuilder setQrCallBack(String qrCallBack) {
            this.item.qrCallBack = qrCallBack;
            return this;
        }

        public ItemBuilder setQrInfor(String qrInfor) {
            this.item.qrInfor = qrInfor;
            return this;
        }

        /**
         * Kept as a string so JSON carries the quantity as text.
         */
        // the product id of the QR is the product code
        public ItemBuilder setProductId(String productId) {
            return setProductCode(productId);
        }

        // the price of a product QR goes in the note
        public ItemBuilder setPrice(String price) {
            return setNote(price);
        }

        public ItemBuilder setQuantity(int quantity) {
            // The int is stored as its decimal text, so 3 becomes "3" and -2 becomes "-2".
            this.item.quantity = String.valueOf(quantity);
            return this;
        }

        public ItemBuilder setNote(String note) {
            this.item.note = note;
            return this;
        }

        /**
         * Nothing is validated here; fields never set stay null.
         */
        public VnpayQRItemEntity build() {
            return this.item;
        }
    }

    public String getQuantity() {
        return quantity;
    }

    // the item builder under the name the payment screens call it by
    public static class Builder extends ItemBuilder {
    }
}
