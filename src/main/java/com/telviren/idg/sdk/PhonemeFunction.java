/*
 * Picks a mapping by action code: 0 maps a Rule.Phoneme to its phoneme text, and any other value
 * passes a String to Rule.l.
 */
package com.telviren.idg.sdk;

import java.util.function.Function;

import org.apache.commons.codec.language.bm.Rule;

public final class PhonemeFunction implements Function {
    public final int action;

    public PhonemeFunction(int action) {
        this.action = action;
    }

    @Override
    public final Object apply(Object obj) {
        switch (action) {
            case 0:
                return ((Rule.Phoneme) obj).getPhonemeText();
            default:
                return Rule.l((String) obj);
        }
    }
}
