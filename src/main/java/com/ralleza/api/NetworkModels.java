/*
 * Declares two empty nested model classes with no fields or methods.
 */
package com.ralleza.api;

public class NetworkModels {
    public static class RequestModel {
    }

    public static class ResponseModel {
    }
}
