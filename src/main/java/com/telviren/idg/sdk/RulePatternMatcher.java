package com.telviren.idg.sdk;

import org.apache.commons.codec.language.bm.Rule;

/**
 * Adapts a string pattern to Rule.RPattern, with kind choosing which Rule matcher is used and
 * negate passed through to it unchanged.
 */
public final class RulePatternMatcher implements org.apache.commons.codec.language.bm.Rule.RPattern {
    public final boolean negate;
    public final String pattern;
    public final int kind;

    public RulePatternMatcher(String pattern, boolean negate, int kind) {
        this.kind = kind;
        this.pattern = pattern;
        this.negate = negate;
    }

    @Override
    public boolean isMatch(CharSequence input) {
        // Kinds other than 0 and 1 all use Rule.d.
        switch (kind) {
            case 0: return Rule.e(pattern, negate, input);
            case 1: return Rule.j(pattern, negate, input);
            default: return Rule.d(pattern, negate, input);
        }
    }
}
