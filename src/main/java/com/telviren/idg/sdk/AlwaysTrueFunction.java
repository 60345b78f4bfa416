/*
 * Single-instance function that ignores its argument and always yields Boolean.TRUE.
 */
package com.telviren.idg.sdk;

public enum AlwaysTrueFunction implements OcrConsumer {

    INSTANCE;


    @Override
    public Object apply(Object o) {

        return Boolean.TRUE;
    }

}
