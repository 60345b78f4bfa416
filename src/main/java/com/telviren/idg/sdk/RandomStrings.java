package com.telviren.idg.sdk;

import java.security.SecureRandom;

public class RandomStrings {
    public static SecureRandom RANDOM = new SecureRandom();

    /**
     * Each character is a letter or a digit with equal odds, and letters are upper or lower case
     * with equal odds. A count of 0 or less gives an empty string.
     */
    public static String randomAlphanumeric(int count) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < count; i++) {
            if (RANDOM.nextInt(2) % 2 == 0) {
                int intRandom = RANDOM.nextInt(2) % 2 == 0 ? 65 : 97;

                char randomAlphaNumeric =
                        (char) (intRandom + RANDOM.nextInt(26));
                stringBuilder.append(randomAlphaNumeric);
            } else {
                // Appends the int itself, so this always adds a single digit, 0 to 9.
                stringBuilder.append(RANDOM.nextInt(10));
            }
        }

        return stringBuilder.toString();
    }
}
