/*
 * Declares an empty public class that has no fields or methods.
 */
package vn.cyrorel.mbanking.fragment.utils;

public class EmptyMarker {
}
