/*
 * Builds and parses payment QR strings made of tag-length-value fields: a two-character tag, a
 * two-digit length, then the value, with some values holding further fields. vietQrGenerate
 * assembles the fields from bank BIN, account, service code, initiation method, amount and a text,
 * then appends a CRC-16 of the whole string as four hex digits. qrSplit runs the reverse path:
 * qrValidation checks the prefix and the CRC, then splitEl breaks the string into tags, and again
 * inside tags 26, 38, 38_01, 62 and 64 under prefixed keys such as 38_01_00. The values are
 * printed and packed into a hand-built JSON string. crc16, getLen and padLeftZeros are shared by
 * both directions, and maxLenData holds per-key length limits used only for printed reports.
 */
package vn.cyrorel.mbanking.utility.qrCode;

import java.util.HashMap;
import java.util.Map;

public class VietQrClass {

    /**
     * Method "12" makes the generator include the amount tag 54 and tag 62 with the text; an empty
     * result from qrSplit means the prefix or CRC check failed.
     */
    public static void main(String[] args) {
        String qrCode = vietQrGenerate("970443", "0123456789", "QRIBFTTC", "12", "180000", "Hello anh em");
        System.out.println(qrCode + "\n");
        String qrSplit = qrSplit(qrCode);
        if (qrSplit.isEmpty())
            System.out.println("Invalid QrCode");
        else
            System.out.println(qrSplit);
    }

    // region QR Generate
    public static String vietQrGenerate(String BankBin, String AccountNo, String ServiceCode, String PointOfInitiationMethod, String Amount, String Code) {
        StringBuilder qrDataString;

        // Point of initiation method (tag 01)
        String tag38 = "0102" + PointOfInitiationMethod;

        // Beneficiary organization: bank BIN and account number
        String paymentNetworkSpecificTemplate = "00" + getLen(BankBin) + BankBin + "01" + getLen(AccountNo) + AccountNo;

        // Sub-tag 00 holds a fixed 10-character value, sub-tag 01 wraps the bank template and
        // sub-tag 02 holds the service code. With the main() inputs the template is "0006970443"
        // plus "01100123456789", 24 characters, so this value is 16 + 2 + 24 + 12 = 54 characters
        // and tag 38 starts "3854".
        String tag38SubValue = "0010A00000072701" + getLen(paymentNetworkSpecificTemplate) + paymentNetworkSpecificTemplate + "02" + getLen(ServiceCode) + ServiceCode;

        // "000201" is tag 00 with length 02 and value "01"; qrValidation rejects any string that
        // does not start with it.
        qrDataString = new StringBuilder("000201").append(tag38).append("38");
        qrDataString.append(getLen(tag38SubValue)).append(tag38SubValue)
                .append("5303704")
                .append("11".equals(PointOfInitiationMethod) ? "" : "54" + getLen(Amount) + Amount) // Tag 54
                .append("5802VN");

        // Additional data (tag 62), left out for static QR codes
        String optSeg = "";
        // Only method "11" drops tag 54 and tag 62; any other value keeps both.
        if (!"11".equals(PointOfInitiationMethod)) {
            // From main(): "Hello anh em" has 12 characters, so the sub-tag is "0812Hello anh em"
            // (16 characters) and the outer field becomes "62160812Hello anh em".
            String tag08Sub62 = "08" + getLen(Code) + Code;
            optSeg = "62" + getLen(tag08Sub62) + tag08Sub62;
        }
        // Tag 63 and its length "04" are appended before the checksum is computed, so the CRC
        // covers them; qrValidation likewise strips only the last four characters.
        qrDataString.append(optSeg).append("6304");

        // crc
        int crc16 = crc16(qrDataString.toString().getBytes());

        // %04X gives uppercase hex of at most four digits because crc16 masks to 16 bits;
        // qrValidation uppercases the received digits before comparing.
        return new StringBuilder(qrDataString.toString()).append(padLeftZeros(String.format("%04X", crc16), 4)).toString();
    }

    public static String getLen(String str) {
        // Values of 0 to 99 characters give exactly two digits, e.g. "VN" gives "02", which
        // matches the two-digit length splitEl reads back.
        return padLeftZeros(String.valueOf(str.length()), 2);
    }

    public static int crc16(byte[] bytes) {
        int crc = 0xFFFF;          // initial value
        int polynomial = 0x1021;   // poly value reversed 0x8408

        // Bits are fed most significant first: each step compares the incoming bit with bit 15 of
        // crc, shifts left, and XORs the polynomial when they differ.
        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= polynomial;
            }
        }

        // Bits pushed above bit 15 by the shifts never feed back into bit 15 or the XOR, so
        // dropping them once here leaves a result of 0 to 0xFFFF.
        crc &= 0xffff;

        return crc;
    }

    public static String padLeftZeros(String inputString, int length) {
        // Input already at or past the length is returned unchanged, never cut: ("5", 2) gives
        // "05", ("123", 2) gives "123".
        if (inputString.length() >= length) {
            return inputString;
        }
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length - inputString.length()) {
            sb.append('0');
        }
        sb.append(inputString);

        return sb.toString();
    }
    // End QR Generate

    // region QR Split
    public static String qrSplit(String QrCode) {
        // These stay empty when neither tag 26 nor tag 38 is present, so their JSON fields come
        // out as "".
        String aid = "";
        String bnk = "";
        String merchantId = "";
        String serviceCode = "";
        String method = "";
        String qrContent = QrCode;

        // Is QR Valid(check crc)
        if (qrValidation(QrCode)) {
            // Top-level tags
            Map<String, String> allTags = splitEl(qrContent, "");
            Map<String, String> allTagsTmp;
            Map<String, String> qrParseObj = new HashMap<>();
            qrParseObj.putAll(allTags);

            // Split sub tag from tag 26, 38, 62, 64
            for (Map.Entry<String, String> idx : allTags.entrySet()) {
                if (idx.getKey().equals("26")) {
                    qrParseObj.putAll(splitEl(idx.getValue(), "26_"));
                }

                if (idx.getKey().equals("38")) {
                    allTagsTmp = splitEl(idx.getValue(), "38_");
                    qrParseObj.putAll(allTagsTmp);

                    // Only sub-tag 01 of tag 38 goes one level deeper, giving "38_01_00" and
                    // "38_01_01", the BIN and account written by vietQrGenerate.
                    for (Map.Entry<String, String> subIdx : allTagsTmp.entrySet()) {
                        if (subIdx.getKey().equals("38_01")) {
                            qrParseObj.putAll(splitEl(subIdx.getValue(), "38_01_"));
                        }
                    }
                }

                if (idx.getKey().equals("62")) {
                    qrParseObj.putAll(splitEl(idx.getValue(), "62_"));
                }

                if (idx.getKey().equals("64")) {

                    qrParseObj.putAll(splitEl(idx.getValue(), "64_"));
                }
            }

            // Report tags longer than their maximum length
            for (Map.Entry<String, String> idx : qrParseObj.entrySet()) {

                // A value over its limit is only reported by printing its key; it still reaches
                // the JSON, and keys without a limit are not checked.
                if (maxLenData.containsKey(idx.getKey())) {
                    int maxLen = maxLenData.get(idx.getKey());
                    if (idx.getValue().length() > maxLen) {
                        System.out.println("" + idx.getKey());
                    }
                }

                System.out.println(idx.getKey() + ": " + idx.getValue());
            }


            // Point of initiation method (tag 01)
            String pointOfInitiationMethod = qrParseObj.get("01");
            // Tag 26 takes its type from which tag 62 sub-tags are present, and the first matching
            // case wins; in the third case a method other than "11" or "12" leaves the type empty.
            if (qrParseObj.get("26") != null) {
                aid = getValueOrDefault(qrParseObj.get("26_00"));
                merchantId = getValueOrDefault(qrParseObj.get("26_01"));

                Map<String, String> mp = qrParseObj;
                if (mp.containsKey("62_01") && mp.containsKey("62_03") && mp.containsKey("62_07") && mp.containsKey("62_08") && mp.containsKey("62_09")) {
                    serviceCode = "1";
                } else if (mp.containsKey("62_03") && mp.containsKey("62_06") && mp.containsKey("62_07") && mp.containsKey("62_08")) {
                    serviceCode = "2";
                } else if (mp.containsKey("62_03") && mp.containsKey("62_05") && mp.containsKey("62_07") && mp.containsKey("62_08") && mp.containsKey("62_09")) {
                    if ("11".equals(qrParseObj.get("01"))) {
                        serviceCode = "3";
                    } else if ("12".equals(qrParseObj.get("01"))) {
                        serviceCode = "4";
                    }
                }
            }

            // Checked after tag 26, so when both tags exist tag 38 overwrites aid and merchantId
            // and the type becomes "vietqr"; bnk and method are filled only here.
            if (qrParseObj.get("38") != null) {
                aid = getValueOrDefault(qrParseObj.get("38_00"));
                bnk = getValueOrDefault(qrParseObj.get("38_01_00"));
                merchantId = getValueOrDefault(qrParseObj.get("38_01_01"));
                method = getValueOrDefault(qrParseObj.get("38_02"));
                serviceCode = "vietqr";
            }

            String categoryCode = getValueOrDefault(qrParseObj.get("52"));
            String ccy = getValueOrDefault(qrParseObj.get("53"));
            String amount = getValueOrDefault(qrParseObj.get("54"));
            String countryCode = getValueOrDefault(qrParseObj.get("58"));
            String merchantName = getValueOrDefault(qrParseObj.get("59"));
            String merchantCity = getValueOrDefault(qrParseObj.get("60"));
            String additionalData = getValueOrDefault(qrParseObj.get("62"));
            String billNumber = getValueOrDefault(qrParseObj.get("62_01"));
            String mobileNumber = getValueOrDefault(qrParseObj.get("62_02"));
            String storeLabel = getValueOrDefault(qrParseObj.get("62_03"));
            String loyaltyNumber = getValueOrDefault(qrParseObj.get("62_04"));
            String referenceLabel = getValueOrDefault(qrParseObj.get("62_05"));
            String customerLabel = getValueOrDefault(qrParseObj.get("62_06"));
            String terminalLabel = getValueOrDefault(qrParseObj.get("62_07"));
            String purposeOfTransaction = getValueOrDefault(qrParseObj.get("62_08"));
            String addConsumerDataReq = getValueOrDefault(qrParseObj.get("62_09"));
            String languageTemplate = getValueOrDefault(qrParseObj.get("64"));

            // The "serviceCode" key carries sub-tag 38_02, "method" carries tag 01 and "type"
            // carries the serviceCode variable. Tag 01 skips getValueOrDefault, so it is written
            // as "null" when absent.
            StringBuilder jsonStr = new StringBuilder("{\"aid\":\"");
            jsonStr.append(jsonEscape(aid)).append("\", \"bnk\":\"").append(jsonEscape(bnk))
                    .append("\", \"merchantId\":\"").append(jsonEscape(merchantId))
                    .append("\", \"serviceCode\":\"").append(jsonEscape(method))
                    .append("\", \"method\":\"").append(jsonEscape(pointOfInitiationMethod))
                    .append("\", \"amount\":\"").append(jsonEscape(amount))
                    .append("\", \"ccy\":\"").append(jsonEscape(ccy))
                    .append("\", \"merchantCategoryCode\":\"").append(jsonEscape(categoryCode))
                    .append("\", \"countryCode\":\"").append(jsonEscape(countryCode))
                    .append("\", \"merchantName\":\"").append(jsonEscape(merchantName))
                    .append("\", \"merchantCity\":\"").append(jsonEscape(merchantCity))
                    .append("\", \"additionalData\":\"").append(jsonEscape(additionalData))
                    .append("\", \"billNumber\":\"").append(jsonEscape(billNumber))
                    .append("\", \"mobileNumber\":\"").append(jsonEscape(mobileNumber))
                    .append("\", \"storeLabel\":\"").append(jsonEscape(storeLabel))
                    .append("\", \"loyaltyNumber\":\"").append(jsonEscape(loyaltyNumber))
                    .append("\", \"referenceLabel\":\"").append(jsonEscape(referenceLabel))
                    .append("\", \"customerLabel\":\"").append(jsonEscape(customerLabel))
                    .append("\", \"terminalLabel\":\"").append(jsonEscape(terminalLabel))
                    .append("\", \"purposeOfTransaction\":\"").append(jsonEscape(purposeOfTransaction))
                    .append("\", \"addConsumerDataReq\":\"").append(jsonEscape(addConsumerDataReq))
                    .append("\", \"languageTemplate\":\"").append(jsonEscape(languageTemplate))
                    .append("\", \"type\":\"").append(jsonEscape(serviceCode)).append("\"}");

            return jsonStr.toString();
        } else {
            return "";
        }
    }

    // Escapes a value for use inside a JSON string literal; null becomes "null"
    private static String jsonEscape(String value) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(value).toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean qrValidation(String QrCode) {
        // Strings shorter than 11 characters or lacking the "000201" prefix return false without a
        // CRC being computed.
        int minLen = 11;
        byte[] bytes;
        int crcInt;
        String crcHexStr = "";

        if (QrCode.length() >= minLen) {
            if (QrCode.startsWith("000201")) {
                // The received CRC is the last four characters, uppercased so that lowercase hex
                // digits also match.
                crcHexStr = QrCode.substring(QrCode.length() - 4).toUpperCase();

                // CRC covers everything except the trailing 4 hex digits
                bytes = QrCode.substring(0, QrCode.length() - 4).getBytes();
                crcInt = crc16(bytes);

                String crcInt4 = padLeftZeros(String.format("%04X", crcInt), 4);
                crcHexStr = padLeftZeros(crcHexStr, 4);
                return crcInt4.equals(crcHexStr);
            }
        }

        return false;
    }

    /**
     * Reads repeated records of a two-character tag, a two-digit decimal length and that many
     * value characters, storing each under parentTag plus tag; a repeated tag keeps its last
     * value. Example: "5802VN6304ABCD" gives {"58": "VN", "63": "ABCD"}.
     */
    public static Map<String, String> splitEl(String qrcode, String parentTag) {
        splitEl tmp1;
        splitEl tmp2;
        String txt;
        Map<String, String> obj1 = new HashMap<>();

        // A non-numeric length, or text too short for a tag, length or value, throws here; the
        // catch ends the loop, so the malformed tail is dropped.
        try {
            txt = qrcode;
            while (txt.length() > 0) {
                tmp1 = separateStr(txt, 2);
                tmp2 = separateStr(tmp1.Second, 2);

                int valueLen = Integer.parseInt(tmp2.First);
                tmp2 = separateStr(tmp2.Second, valueLen);

                txt = tmp2.Second;
                obj1.put(parentTag + tmp1.First, tmp2.First);
            }
        } catch (Exception ex) {
            // Malformed data stops parsing; tags read so far are kept
        }

        return obj1;
    }

    public static splitEl separateStr(String txt, int n) {
        splitEl data = new splitEl();
        // When n exceeds txt's length, substring throws StringIndexOutOfBoundsException, which is
        // what stops splitEl. Example: ("5802VN", 2) gives First "58" and Second "02VN".
        data.First = txt.substring(0, n);
        data.Second = txt.substring(n);

        return data;
    }

    /**
     * Holder for the two parts returned by separateStr: First is the leading n characters, Second
     * the rest.
     */
    public static class splitEl {
        public String First;
        public String Second;
    }

    /**
     * Maximum value lengths keyed the same way as qrSplit's prefixed keys. The double-brace form
     * makes this an anonymous HashMap subclass, and the map is public and mutable.
     */
    public static Map<String, Integer> maxLenData = new HashMap<String, Integer>() {{
        put("00", 2);
        put("01", 2);
        put("26", 99);
        put("26_00", 32);
        put("38", 99);
        put("38_00", 32);
        put("38_01", 33);
        put("38_01_00", 6);
        put("38_01_01", 19);
        put("38_02", 10);
        put("52", 4);
        put("53", 3);
        put("54", 13);
        put("55", 2);
        put("56", 13);
        put("57", 5);
        put("58", 2);
        put("59", 100);
        put("60", 15);
        put("61", 10);
        put("62", 99);
        put("62_01", 25);
        put("62_02", 25);
        put("62_03", 25);
        put("62_04", 25);
        put("62_05", 25);
        put("62_06", 25);
        put("62_07", 25);
        put("62_08", 100);
        put("62_09", 3);
        put("63", 4);
        put("64", 99);
    }};

    /**
     * Turns an absent tag's null into "", so missing tags appear as empty JSON strings.
     */
    public static String getValueOrDefault(String amount) {
        return amount != null ? amount : "";
    }

    public static boolean vietQrValidation(String[] values) {
        return false;
    }

    // endregion QR Split

}
