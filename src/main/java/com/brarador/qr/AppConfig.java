package com.brarador.qr;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Language and money format of the QR screens, taken from the "lang" and "currencyType" the host
 * passes to VNPayQR.
 */
class AppConfig {
    private static AppConfig instance;
    private String language = "vi";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void setLanguage(String language) {
        if (language != null && !language.isEmpty()) {
            this.language = language;
        }
    }

    public boolean isEnglish() {
        return language.toLowerCase(Locale.US).startsWith("en");
    }

    // one line, without surrounding spaces; "" for null
    public String formatText(String text) {
        return text == null ? "" : text.replaceAll("\\s+", " ").trim();
    }

    // "150000" -> "150,000"; text that is not a number comes back unchanged
    public String formatAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "0";
        }
        try {
            return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
