package com.brarador.qr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Holds launch options for the QR screens; built only through Builder and copied into Intent
 * extras by parse and onStart.
 */
public class VNPayQR {

    private String linkMerchant;
    private String language;
    private int theme;
    private String currencyType;
    private String infCallback;
    private String actionIntentFilter;
    private String callBack;
    private String dataQR;
    private int isSubmitRight;
    private String typeface;
    private String typefaceBold;

    /**
     * True only when the string parses to a payload that also passes its own validity check; a
     * parse returning null counts as not a QR.
     */
    public static boolean isVNPAYQR(String strToEncode) {
        QrPayload payload = QrPayload.parse(strToEncode);
        return payload != null && payload.isValid();
    }

    private VNPayQR() {
    }

    public static Builder newBuilder() {
        return new VNPayQR.Builder();
    }

    /**
     * Clears everything AppPreferences keeps for this context, not only QR data.
     */
    public static void removeDB(Context context) {
        AppPreferences.getInstance().with(context).clear();
    }

    /**
     * Each Builder owns one VNPayQR; setters write straight into it and return this, so the last
     * call for a field wins.
     */
    public static class Builder {
        VNPayQR vnpayQr;

        private Builder() {
            vnpayQr = new VNPayQR();
        }

        /**
         * @param link : Link
         * @return Builder
         */
        public Builder setLinkMerchant(String link) {
            vnpayQr.linkMerchant = link;
            return this;
        }

        /**
         * @param lang : Language
         * @return Builder
         */
        public Builder setLanguage(String lang) {
            vnpayQr.language = lang;
            return this;
        }

        /**
         * @param theme theme passed to the QR screens; 0 keeps the default
         * @return Builder
         */
        public Builder setTheme(int theme) {
            vnpayQr.theme = theme;
            return this;
        }

        /**
         * @param currency currency type
         * @return Builder
         */
        public Builder setCurrencyType(String currency) {
            vnpayQr.currencyType = currency;
            return this;

        }


        /**
         * Passes the class name of the callback to the QR screen.
         *
         * @param callBack callback class
         * @return Builder
         */
        public Builder setInfCallBack(Class callBack) {
            // Only the class name is kept, so the class must be resolvable by name where the QR
            // screen reads it; a null class throws here.
            vnpayQr.infCallback = callBack.getName();
            return this;
        }

        /**
         * @param action intent filter action
         */
        public Builder setActionIntentFilter(String action) {
            vnpayQr.actionIntentFilter = action;
            return this;
        }



        // call back
        public Builder setCallBack(String callBack) {
            vnpayQr.callBack = callBack;
            return this;
        }

        // QR data
        public Builder setDataQR(String dataQR) {
            vnpayQr.dataQR = dataQR;
            return this;
        }

        /**
         * @param submitRight submit mode passed to the QR screens
         * @return VNpayQR.Builder
         */
        public Builder setSubmitRight(int submitRight) {
            vnpayQr.isSubmitRight = submitRight;
            return this;
        }


        /**
         * Config Typeface Normal
         *
         * @return VNPayQR.Builder
         */
        public Builder setTypeface(String fileName) {
            vnpayQr.typeface = fileName;
            return this;
        }

        /**
         * Config Typeface Bold
         *
         * @return VNPayQR.Builder
         */
        public Builder setTypefaceBold(String fileName) {
            vnpayQr.typefaceBold = fileName;
            return this;
        }


        /**
         * Parses a QR string into an entity.
         *
         * @param item QR string
         * @return the entity, or null if the string is not a valid VNPAY QR
         */
        @Nullable
        public VnpayQRReturnEntity getVNPAYQRFromString(String item) {
            // Same check as isVNPAYQR, so this returns an entity exactly when isVNPAYQR would
            // return true for the same string.
            QrPayload payload = QrPayload.parse(item);
            if (payload != null && payload.isValid()) {
                return new VnpayQRReturnEntity.ReturnEntityBuilder()
                        .populateFrom(payload)
                        .build();
            }

            return null;
        }


        /**
         * Opens the payment screen matching the QR type.
         *
         * @param activity caller
         * @param item QR string
         * @return false if the QR is invalid or its type is not supported
         */
        public boolean parse(Activity activity, String item) {
            // Picks the screen by normalized type: "04", "03", "01" and "02" each have a screen;
            // any other type, including "05", gets no screen and returns false.
            QrPayload payload = QrPayload.parse(item);
            if (payload != null && payload.isValid()) {
                Intent i = null;
                if ("04".equals(payload.getNormalizedType())) {
                    i = new Intent(activity, PaymentQRVnpayActivity.class);
                } else if ("03".equals(payload.getNormalizedType())) {
                    i = new Intent(activity, PaymentQRProductActivity.class);
                } else if ("01".equals(payload.getNormalizedType())) {
                    i = new Intent(activity, PaymentQRTerminalActivity.class);
                } else if ("02".equals(payload.getNormalizedType())) {
                    i = new Intent(activity, PaymentQRBillingActivity.class);
                }

                if (null == i) {
                    return false;
                }

                // Optional string extras are put only when non-empty, so a receiver sees a missing
                // key rather than an empty value.
                if (!TextUtils.isEmpty(vnpayQr.linkMerchant)) {
                    i.putExtra("linkMerchant", vnpayQr.linkMerchant);
                }
                //Language
                if (!TextUtils.isEmpty(vnpayQr.language)) {
                    i.putExtra("lang", vnpayQr.language);
                }
                // Theme
                if (vnpayQr.theme != 0) {
                    i.putExtra("theme", vnpayQr.theme);
                }
                // Currency
                if (!TextUtils.isEmpty(vnpayQr.currencyType)) {
                    i.putExtra("currencyType", vnpayQr.currencyType);
                }
                // IsSubmit
                i.putExtra("isSubmitRight", vnpayQr.isSubmitRight);

                if (!TextUtils.isEmpty(vnpayQr.callBack)) {
                    i.putExtra("call_back", vnpayQr.callBack);
                }

                if (!TextUtils.isEmpty(vnpayQr.typeface)) {
                    i.putExtra("TYPEFACE_NORMAL", vnpayQr.typeface);
                }
                if (!TextUtils.isEmpty(vnpayQr.typefaceBold)) {
                    i.putExtra("TYPEFACE_BOLD", vnpayQr.typefaceBold);
                }

                // Parsed QR payload as JSON
                i.putExtra(AppPreferences.getInstance().dataKey, AppPreferences.getInstance().getGson().toJson(payload));

                // Same request code as onStart, so the caller's onActivityResult cannot tell the
                // two launches apart by code alone.
                activity.startActivityForResult(i, 258);
                return true;
            }

            return false;
        }


        /**
         * Opens the QR screen with every configured option; dataQR goes under dataKey as the raw
         * string, not as parsed JSON.
         */
        public void onStart(Activity activity) {
            Intent i = new Intent(activity, QRActivity.class);
            //Linkmerchant
            if (!TextUtils.isEmpty(vnpayQr.linkMerchant)) {
                i.putExtra("linkMerchant", vnpayQr.linkMerchant);
            }
            //Language
            if (!TextUtils.isEmpty(vnpayQr.language)) {
                i.putExtra("lang", vnpayQr.language);
            }
            // Theme
            if (vnpayQr.theme != 0) {
                i.putExtra("theme", vnpayQr.theme);
            }
            // Currency
            if (!TextUtils.isEmpty(vnpayQr.currencyType)) {
                i.putExtra("currencyType", vnpayQr.currencyType);
            }
            // IsSubmit
            i.putExtra("isSubmitRight", vnpayQr.isSubmitRight);

            // call the Callback
            if (!TextUtils.isEmpty(vnpayQr.callBack)) {
                i.putExtra("call_back", vnpayQr.callBack);
            }
            // Font normal
            if (!TextUtils.isEmpty(vnpayQr.typeface)) {
                i.putExtra("TYPEFACE_NORMAL", vnpayQr.typeface);
            }
            // Font Bold
            if (!TextUtils.isEmpty(vnpayQr.typefaceBold)) {
                i.putExtra("TYPEFACE_BOLD", vnpayQr.typefaceBold);
            }

            // Call back
            if (!TextUtils.isEmpty(vnpayQr.infCallback)) {
                i.putExtra("inf_callback", vnpayQr.infCallback);
            }

            // Intent Filter Action
            if (!TextUtils.isEmpty(vnpayQr.actionIntentFilter)) {
                i.putExtra("action_filter", vnpayQr.actionIntentFilter);
            }

            // QR data
            if (!TextUtils.isEmpty(vnpayQr.dataQR)) {
                i.putExtra(AppPreferences.getInstance().dataKey, vnpayQr.dataQR);
            }
            activity.startActivityForResult(i, 258);
        }
    }
}
