/*
 * Holds one payment QR payload and converts it to and from text. parse first asks
 * TlvCodec.loadFromCache for a filled instance, and otherwise accepts a pipe-separated form of
 * exactly 17 elements loaded by position. encode goes the other way: it writes each non-empty
 * @QRReader field as tag, two-digit length and value, in tag order, and ends with a checksum
 * entry. The isNew flag, cleared by the positional loaders, decides whether the type code comes
 * from statusCode or is derived from other fields. Several display getters cut the date and the
 * reference value out of referenceLabel at fixed offsets.
 */
package com.brarador.qr;

import android.text.TextUtils;

import com.telviren.idg.sdk.StringHelpers;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class QrPayload implements Validatable {

    private final transient String TYPE_STATIC = "10";
    private final transient String TYPE_DYNAMIC = "11";
    public final transient String TYPE_REUSABLE = "12";
    private final transient String NO_PARENT = "-00";
    private final transient String EMPTY_VALUE = "";
    public final transient String TYPE_01 = "01";
    public final transient String TYPE_02 = "02";
    public final transient String TYPE_03 = "03";
    public final transient String CURRENCY_VND = "704";

    @QRReader(tag = "00", tagParent = "")
    private String payloadFormat;
    @QRReader(tag = "01", tagParent = "")
    private String initiationMethod;

    @QRReader(tag = "02", tagParent = "")
    private String qrType;
    @QRReader(tag = "04", tagParent = "")
    private String merchantId;
    @QRReader(tag = "03", tagParent = "")
    private String transactionType;
    /**
     * beneficiary shares tag 03 with transactionType, so encode writes an 03 entry for each of the
     * two that is non-empty.
     */
    @QRReader(tag = "03", tagParent = "")
    private String beneficiary;
    @QRReader(tag = "05", tagParent = "")
    private String bankName;
    @QRReader(tag = "06", tagParent = "")
    private String merchantCity;
    @QRReader(tag = "07", tagParent = "")
    private String serviceFeeAmount;
    @QRReader(tag = "08", tagParent = "")
    private String convenienceFee;
    @QRReader(tag = "09", tagParent = "")
    private String transactionAmount;
    private String transactionNote;
    @QRReader(tag = "10", tagParent = "")
    private String currencyFallback;
    @QRReader(tag = "11", tagParent = "")
    private String transactionKind;
    /**
     * quantity starts at 1 and carries no tag, so it never appears in encode output.
     */
    private int quantity = 1;
    private String fallbackDate;
    private String walletTransactionId;
    private String cardIssuer;
    private String rawData;
    @QRReader(tag = "51", tagParent = "")
    private String merchantAccount;
    @QRReader(tag = "52", tagParent = "")
    private String merchantCategoryCode;
    @QRReader(tag = "53", tagParent = "")
    private String currencyCode;
    @QRReader(tag = "54", tagParent = "")
    private String amount;
    @QRReader(tag = "58", tagParent = "")
    private String countryCode;
    @QRReader(tag = "59", tagParent = "")
    private String merchantName;
    @QRReader(tag = "60", tagParent = "")
    private String locationCity;
    @QRReader(tag = "61", tagParent = "")
    private String postalCode;
    /**
     * isNew stays true until a positional loader runs, and resolveTypeCode and getNormalizedType
     * branch on it.
     */
    private boolean isNew = true;
    private String statusCode;
    @QRReader(tag = "62", tagParent = "-00")
    private String additionalData;

    @QRReader(tag = "26", tagParent = "-00")
    private String merchantAccountTemplate;
    /**
     * encode reads only tag(), not tagParent(). Fields under a parent tag such as 26, 62 or 80 are
     * therefore written at the top level, sorted by their own tag among the rest.
     */
    @QRReader(tag = "00", tagParent = "26")
    private String globalUid;
    @QRReader(tag = "01", tagParent = "26")
    private String serviceCode;

    @QRReader(tag = "63", tagParent = "")
    private String crc;
    @QRReader(tag = "80", tagParent = "-00")
    private String unreservedTemplate;
    @QRReader(tag = "00", tagParent = "80")
    private String unreservedGuid;
    @QRReader(tag = "01", tagParent = "80")
    private String unreservedValue;
    private String extraData;
    private String extraNote;
    private boolean completed;
    @QRReader(tag = "01", tagParent = "62")
    private String billNumber;
    @QRReader(tag = "03", tagParent = "62")
    private String mobileNumber;
    @QRReader(tag = "05", tagParent = "62")
    private String referenceLabel;
    @QRReader(tag = "06", tagParent = "62")
    private String customerLabel;
    @QRReader(tag = "07", tagParent = "62")
    private String terminalLabel;
    @QRReader(tag = "08", tagParent = "62")
    private String purposeOfTransaction;
    @QRReader(tag = "09", tagParent = "62")
    private String additionalConsumerData;
    /**
     * Compared with each annotation's tag in encode.
     */
    private final String crcTag = "63";

    public QrPayload() {
    }

    /**
     * Lengths under 10 go through concatInt with a "0" prefix. Lengths from 10 to 99 are written
     * as is, and a value of 100 or more characters gives a three-digit length.
     */
    private String twoDigitLength(int length) {
        return (length < 10) ? StringHelpers.concatInt("0", length) : String.valueOf(length);
    }

    /**
     * Loads a ten-element array by position. Setting statusCode to "05" and clearing isNew makes
     * resolveTypeCode report "05".
     */
    private void loadSimplePayload(String[] result) {
        statusCode = "05";
        merchantId = result[0];
        qrType = result[1];
        beneficiary = result[2];
        bankName = result[3];
        merchantCity = result[4];
        serviceFeeAmount = result[5];
        convenienceFee = result[6];
        transactionAmount = result[7];
        currencyFallback = result[8];
        transactionKind = result[9];
        isNew = false;
    }

    // writes every tagged field sorted by tag; the CRC tag goes last with a fixed length of 04
    public String encode() {
        // These three fields are overwritten on this object before writing, so a parsed payload's
        // own values for tags 00, 01 and 02 become "01", "10" and "01" and stay that way after
        // encode returns.
        payloadFormat = TYPE_01;
        initiationMethod = TYPE_STATIC;// default static
        qrType = TYPE_01;
        StringBuilder dataSb = new StringBuilder("");
        try {
            List<Field> allFields = Arrays.asList(this.getClass().getDeclaredFields());
            // Untagged fields sort after the tagged ones (the loop below skips them), which keeps
            // the order total.
            Collections.sort(allFields, new Comparator<Field>() {
                @Override
                public int compare(Field field1, Field field2) {
                    QRReader annotation1 = TlvCodec.getInstance().findTag(field1.getDeclaredAnnotations());
                    QRReader annotation2 = TlvCodec.getInstance().findTag(field2.getDeclaredAnnotations());
                    if (annotation1 != null && annotation2 != null) {
                        // Tags are two-digit strings, so string order matches numeric order: "26"
                        // sorts before "54".
                        return annotation1.tag().compareTo(annotation2.tag());
                    } else {
                        return (annotation1 == null ? 1 : 0) - (annotation2 == null ? 1 : 0);
                    }
                }
            });
            Field crcField = null;
            for (Field field : allFields) {
                QRReader annotation = TlvCodec.getInstance().findTag(field.getDeclaredAnnotations());
                if (annotation != null) {
                    // The checksum field is held back from the loop so that an earlier crc value
                    // is never part of the data the checksum covers.
                    if (annotation.tag().equals(crcTag)) {
                        crcField = field;
                    } else {
                        String value = (String) field.get(this);
                        // Null or empty values are left out entirely, tag included. A merchantName
                        // of "ABC" adds "5903ABC".
                        if (!TextUtils.isEmpty(value)) {
                            dataSb.append(annotation.tag());
                            dataSb.append(twoDigitLength(value.length()));
                            dataSb.append(value);
                        }
                    }
                }
            }

            if (crcField != null) {
                dataSb.append(TlvCodec.getInstance().findTag(crcField.getDeclaredAnnotations()).tag());
                dataSb.append("04");
                // The checksum covers everything written so far, including the "6304" header, and
                // is also stored in crc.
                crc = TlvCodec.getInstance().computeChecksum(dataSb.toString());
                dataSb.append(crc);
            }

        } catch (Exception e) {
            // After an exception, the partly built string is still returned.
            e.printStackTrace();
        }

        return dataSb.toString();
    }

    // parse string raw payload
    public static QrPayload parse(String payloadStr) {
        // A non-null result from the cache loader is kept as it is; only the raw text is added to
        // it.
        QrPayload qrPayload = (QrPayload) TlvCodec.getInstance().loadFromCache(payloadStr, new QrPayload());
        if (qrPayload != null) {
            qrPayload.rawData = payloadStr;
        } else {
            qrPayload = new QrPayload();
            qrPayload.rawData = payloadStr;
            // The −1 limit keeps trailing empty elements, so "a|b|" counts as 3. Any count other
            // than 17 makes parse return null.
            String[] elements = payloadStr.split("\\|", -1);
            if (elements.length == 17) {
                qrPayload.loadFullPayload(elements);
                qrPayload.rawData = payloadStr;
            } else {
                qrPayload = null;
            }
        }
        return qrPayload;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(resolveTypeCode());
    }

    /**
     * The raw date must have exactly the pattern's length, so a 10-character raw date matches only
     * "yyMMddHHmm". English settings give "HH:mm dd-MMM-yyyy" and other settings give "HH:mm
     * dd/MM/yyyy". A parse failure or a missing date gives null.
     */
    private String formatTimeWithPattern(String timePattern) {
        try {
            String pattern = timePattern;
            DateFormat dateFormat =
                    new SimpleDateFormat(pattern, Locale.getDefault());

            Calendar calendar = Calendar.getInstance();
            String dateString = getRawDate();
            if (TextUtils.isEmpty(dateString)
                    || dateString.length() != pattern.length()) {
                return null;
            }

            calendar.setTime(dateFormat.parse(dateString));

            if (AppConfig.getInstance().isEnglish()) {
                return new SimpleDateFormat("HH:mm dd-MMM-yyyy").format(calendar.getTime());
            } else {
                return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(calendar.getTime());
            }

        } catch (Exception e) {
            return null;
        }
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Reads elements 0 to 15 by position. Element 8 becomes statusCode, which resolveTypeCode
     * returns from then on because isNew is cleared.
     */
    private void loadFullPayload(String[] result) {
        merchantName = result[0];
        initiationMethod = result[1];
        qrType = result[2];
        mobileNumber = result[3];
        merchantId = result[4];
        merchantAccountTemplate = result[5];
        merchantCity = result[6];
        terminalLabel = result[7];
        statusCode = result[8];
        transactionAmount = result[9];
        currencyFallback = result[10];
        amount = result[11];
        transactionNote = result[12];
        currencyCode = result[13];
        fallbackDate = result[14];
        purposeOfTransaction = result[15];
        isNew = false;
    }

    public boolean isReusableInitiation() {
        return TYPE_REUSABLE.equals(initiationMethod);
    }

    /**
     * Tries the 12-, 10- and 14-character patterns in that order. If none fits, it returns the raw
     * date unformatted, which may be null.
     */
    public String getTransactionTime() {
        String result = formatTimeWithPattern("yyMMddHHmmss");
        if (TextUtils.isEmpty(result)) {
            result = formatTimeWithPattern("yyMMddHHmm");
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = formatTimeWithPattern("yyyyMMddHHmmss");
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
            result = getRawDate();
        }
        return result;
    }

    /**
     * For positional payloads, the stored codes "01", "02" and "03" map to "04", "03" and "01",
     * the same codes the reference prefixes give in resolveTypeCode. Any other code, and every
     * code of a tag-parsed payload, passes through unchanged.
     */
    public String getNormalizedType() {
        String type = resolveTypeCode();
        if (!isNew) {
            if (TYPE_01.equals(type)) {
                return "04";
            } else if (TYPE_02.equals(type)) {
                return "03";
            } else if (TYPE_03.equals(type)) {
                return "01";
            }
        }
        return type;
    }

    // derives the type code from the status, the reference prefix or the filled fields
    public String resolveTypeCode() {
        if (!isNew && !TextUtils.isEmpty(statusCode)) {
            return statusCode;
        }
        // A non-empty reference label decides on its own. Prefixes 01, 02 and 03 give 04, 03 and
        // 01, and any other prefix gives "" without checking the fields below.
        if (!TextUtils.isEmpty(referenceLabel)) {
            if (referenceLabel.startsWith("01")) {
                return "04";
            } else if (referenceLabel.startsWith("02")) {
                return "03";
            } else if (referenceLabel.startsWith("03")) {
                return "01";
            }
        } else {
            if (!TextUtils.isEmpty(customerLabel)) {
                return "02";
            }
            // Type 01 without a reference needs a global UID, a terminal label, no transaction
            // type, and initiation method 11 or 12.
            if (TextUtils.isEmpty(transactionType) && !TextUtils.isEmpty(globalUid)
                    && (TYPE_DYNAMIC.equals(initiationMethod) || TYPE_REUSABLE.equals(initiationMethod))
                    && !TextUtils.isEmpty(terminalLabel)) {
                return "01";
            }
            if (!TextUtils.isEmpty(serviceFeeAmount)) {
                return "05";
            }
        }
        return "";
    }

    /**
     * Skips the 2-character prefix and the 10-character date: "01", then ten digits, then "ABC"
     * gives "ABC", and a label of exactly 12 characters gives "". Labels whose trimmed length is 3
     * to 11 lose only the prefix. Shorter or empty labels fall back to transactionAmount.
     */
    public String getReferenceValue() {
        if (TextUtils.isEmpty(referenceLabel)) {
            return transactionAmount;
        }
        if (TextUtils.getTrimmedLength(referenceLabel) >= 12) {
            return referenceLabel.substring(12);
        }
        if (TextUtils.getTrimmedLength(referenceLabel) > 2) {
            return referenceLabel.substring(2);
        }
        return transactionAmount;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public String getTerminalLabel() {
        return terminalLabel;
    }

    /**
     * An empty currencyFallback is set to "0" on the object here. After that, getCurrency with no
     * currencyCode returns "0" instead of "VND". A bill number wins. Otherwise the reference
     * suffix is used only for normalized type "04", and the fallback value is used in all other
     * cases.
     */
    public String getDisplayId() {
        String firstData;
        if (!TextUtils.isEmpty(billNumber)) {
            firstData = billNumber;
        } else {
            if (TextUtils.isEmpty(currencyFallback)) {
                currencyFallback = "0";
            }
            firstData = currencyFallback;
            if (TextUtils.isEmpty(referenceLabel)) {
                return currencyFallback;
            } else {
                if ("04".equalsIgnoreCase(getNormalizedType())) {
                    if (TextUtils.getTrimmedLength(referenceLabel) >= 12) {
                        return referenceLabel.substring(12);
                    } else if (TextUtils.getTrimmedLength(referenceLabel) > 2) {
                        return referenceLabel.substring(2);
                    }
                }
            }
        }
        return firstData;
    }

    public String getRawData() {
        return rawData;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getPayloadFormat() {
        return payloadFormat;
    }

    public String getPurposeOfTransaction() {
        return purposeOfTransaction;
    }

    public String getCardIssuer() {
        return cardIssuer;
    }

    public String getConvenienceFee() {
        return convenienceFee;
    }

    public String getTransactionKind() {
        return transactionKind;
    }

    /**
     * Uses currencyCode, else currencyFallback. The code "704", or no value at all, is shown as
     * "VND".
     */
    public String getCurrency() {
        String currency = currencyCode;
        if (TextUtils.isEmpty(currency)) {
            currency = currencyFallback;
        }
        if (CURRENCY_VND.equalsIgnoreCase(currency) || TextUtils.isEmpty(currency)) {
            return "VND";
        }
        return currency;
    }

    /**
     * Returns characters 2 to 11 of a reference label that has at least 12 characters, or null
     * when they are all zeros. A shorter or empty label returns fallbackDate instead.
     */
    public String getRawDate() {
        if (!TextUtils.isEmpty(referenceLabel) && referenceLabel.length() >= 12) {
            String date = referenceLabel.substring(2, 12);
            if (!"0000000000".equals(date)) {
                return date;
            }
        } else {
            return fallbackDate;
        }
        return null;
    }

    public String getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public String getPurposeText() {
        return purposeOfTransaction;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setTerminalLabel(String terminalLabel) {
        this.terminalLabel = terminalLabel;
    }

    public String getUnreservedValue() {
        return unreservedValue;
    }

    public String getWalletTransactionId() {
        return walletTransactionId;
    }

    public String getTransactionNote() {
        return transactionNote;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCityCode() {
        return merchantCity;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrencyFallback(String currencyFallback) {
        this.currencyFallback = currencyFallback;
    }

    public void setWalletTransactionId(String walletTransactionId) {
        this.walletTransactionId = walletTransactionId;
    }

    public void setConvenienceFee(String convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public void setTransactionKind(String transactionKind) {
        this.transactionKind = transactionKind;
    }

    public void setCardIssuer(String cardIssuer) {
        this.cardIssuer = cardIssuer;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getBillNumber() {
        // A bill number of "0" is treated as absent, both here and in getOrderCode.
        if ("0".equals(billNumber)) {
            return null;
        }
        return billNumber;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    public String getGlobalUid() {
        return globalUid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getInitiationMethod() {
        return initiationMethod;
    }

    // the fields under the names the payment screens read them by (VnpayQRReturnEntity.populateFrom
    // fills the returned entity from the same fields)

    public String getOrderCode() {
        return getBillNumber();
    }

    public String getTerminalId() {
        return terminalLabel;
    }

    public String getTerminalName() {
        // The terminal name comes from mobileNumber (tag 03 under 62), and the merchant codes
        // below come from the tag-26 subfields.
        return mobileNumber;
    }

    public String getMerchantCode() {
        return serviceCode;
    }

    public String getMasterMerchantCode() {
        return globalUid;
    }

    /**
     * Returns the resolved type code, not the qrType field that encode sets.
     */
    public String getQrType() {
        return resolveTypeCode();
    }

    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * The payment term is the formatted transaction time, or the raw date when no pattern fits.
     */
    public String getPaymentTerm() {
        return getTransactionTime();
    }

    public String getDescription() {
        return purposeOfTransaction;
    }

    public String getProductId() {
        return getReferenceValue();
    }

    public String getProductIdValue() {
        return getReferenceValue();
    }

    public String getProductNameValue() {
        return purposeOfTransaction;
    }

    // the text of the product code line of a product QR
    public String getAmountText() {
        return getProductIdValue();
    }

    /**
     * The price is the tag-54 amount, as stored, without formatting.
     */
    public String getProductPrice() {
        return amount;
    }
}
