package com.telviren.idg.sdk;

public abstract class AbstractRepository extends ApiClient {

    /**
     * Subclasses map an input string to an observable optional result.
     */
    public abstract Observable<OptionalValue<String>> request(String input);
}
