/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.telviren.idg.sdk;

public class EmptyPlaceholder {
}
