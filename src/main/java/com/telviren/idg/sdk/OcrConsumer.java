package com.telviren.idg.sdk;

/**
 * Maps one T to one R. SaveCallback uses it to set card-side OCR results.
 */
public interface OcrConsumer<T, R> extends ResultFunction<T, R>, Mapper<T, R> {
    R apply(T t);
}
