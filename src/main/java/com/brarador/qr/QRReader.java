/*
 * Runtime-retained field annotation carrying a required tag and a nullable tagParent, so
 * reflection can read them from annotated fields.
 */
package com.brarador.qr;

import androidx.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where to read validator
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface QRReader {
    String tag();

    @Nullable
    String tagParent();
}
