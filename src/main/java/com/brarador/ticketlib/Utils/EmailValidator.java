/*
 * Checks whether a whole string matches a regular expression compiled once per instance; validate
 * uses matches(), so a match on only part of the input fails.
 */
package com.brarador.ticketlib.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmailValidator {
    private static final String EMAIL_PATTERN = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    private Pattern pattern;
    private Matcher matcher;

    public EmailValidator() {
        pattern = Pattern.compile(EMAIL_PATTERN);
    }

    public boolean validate(final String hex) {
        matcher = pattern.matcher(hex);
        return matcher.matches();
    }

}
